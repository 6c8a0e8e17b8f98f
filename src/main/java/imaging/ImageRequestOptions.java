package imaging;

/** Glide request options under the name the adapters import: new ImageRequestOptions().transform(...), handed to apply(). */
public class ImageRequestOptions extends ImageOptionsBuilder<ImageRequestOptions> {
}
