package container;

/** Base for byte holders; records whether the held bytes are sensitive. */
public abstract class ByteContainer {
    private final boolean sensitive;

    protected ByteContainer(boolean sensitive) {
        this.sensitive = sensitive;
    }

    public boolean isSensitive() {
        return sensitive;
    }
}
