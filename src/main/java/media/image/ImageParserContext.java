/*
 * Bundles the image header parsers, the array and bitmap pools and a content resolver into one
 * object, each held in a final field.
 */
package media.image;

import common.util.GlideImageEngine;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import media.pool.BitmapPool;

import java.util.List;

public final class ImageParserContext {
    public final BitmapPool bitmapPool;
    public final ArrayPool arrayPool;
    public final ContentResolver contentResolver;
    public final List<ImageHeaderParser> parsers;

    static {
        // Runs once, when the class is first loaded; the constructed engine is not kept.
        new GlideImageEngine();
    }

    public ImageParserContext(List<ImageHeaderParser> _parsers, ArrayPool _arrayPool, BitmapPool _bitmapPool, ContentResolver _contentResolver) {
        this.arrayPool = _arrayPool;
        this.bitmapPool = _bitmapPool;
        this.contentResolver = _contentResolver;
        this.parsers = _parsers;
    }
}
