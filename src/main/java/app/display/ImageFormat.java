package app.display;

/**
 * Image formats under the codes probeImageFormat gives (1 to 5), each with the extension its cache
 * file takes.
 */
public enum ImageFormat {
    WEBP("webp"),
    GIF("gif"),
    JPEG("jpg"),
    PNG("png"),
    UNKNOWN("img");

    public final String extension;

    ImageFormat(String extension) {
        this.extension = extension;
    }

    /** Code 1 is WEBP and 5 is UNKNOWN; any other code counts as UNKNOWN. */
    public static ImageFormat of(int code) {
        return code >= 1 && code <= 5 ? values()[code - 1] : UNKNOWN;
    }
}
