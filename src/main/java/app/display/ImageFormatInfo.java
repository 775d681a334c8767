package app.display;

/**
 * What probeImageFormat found: the format code (see ImageFormat) and whether the file animates.
 */
public final class ImageFormatInfo {
    public final int format;
    public final boolean animatedWebp;
    public final boolean animatedGif;

    /** Unknown format, not animated: the answer when a file can't be read. */
    public ImageFormatInfo() {
        this(5, false, false);
    }

    public ImageFormatInfo(int format, boolean animatedWebp, boolean animatedGif) {
        this.format = format;
        this.animatedWebp = animatedWebp;
        this.animatedGif = animatedGif;
    }
}
