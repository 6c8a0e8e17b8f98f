package imaging;

import com.bumptech.glide.request.BaseRequestOptions;

/** Glide's BaseRequestOptions under the name the adapters import (transform, placeholder, fallback). */
public abstract class ImageOptionsBuilder<T extends ImageOptionsBuilder<T>> extends BaseRequestOptions<T> {
}
