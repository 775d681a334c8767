/*
 * Receives the thumbnail file delivered to a duplicate video-thumbnail request, or null. It acts
 * only while MediaCache still reports requestKey as active on the view. A file goes to displayFile
 * with the stored placeholder, error and corner radius; null sets the error resource when that
 * resource is non-zero. Unlike ImageReuseCallback, it never hides the shimmer itself.
 */
package app.display;

import android.widget.ImageView;
import java.io.File;

/**
 * 视频缩略图复用生成回调
 *
 * <p>等待重复请求中的视频缩略图返回；若 View 仍处于同一请求，使用结果或占位资源更新显示。</p>
 */
public final class ThumbnailReuseCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final ImageView view;
    public final String requestKey;
    public final String group;
    public final String imageId;
    public final int placeholder;
    public final int error;
    public final int cornerRadius;

    public ThumbnailReuseCallback(final ImageView view, final String requestKey, final String group, final String imageId, final int placeholder, final int error, final int cornerRadius) {
        super(1);
        this.view = view;
        this.requestKey = requestKey;
        this.group = group;
        this.imageId = imageId;
        this.placeholder = placeholder;
        this.error = error;
        this.cornerRadius = cornerRadius;
    }

    /**
     * 等待重复请求的视频缩略图生成结果
     *
     * <p>若当前 View 仍处于同一缩略图请求，则使用缓存文件或占位资源更新显示；请求已过期时忽略结果。</p>
     *
     * @param result 重复请求中已生成的缩略图文件
     * @return Unit
     */
    @Override
    public Object invoke(final Object result) {
        // Null is an accepted input and leads to the error branch.
        final File thumbnailFile = (File) result;
        // Once the view carries a different request key, the result is ignored and the view keeps
        // whatever the newer request shows.
        if (MediaCache.INSTANCE.isRequestActive(this.view, this.requestKey)) {
            if (thumbnailFile != null) {
                MediaCache.INSTANCE.log("视频缩略图复用生成结果：group=" + this.group + "，id=" + this.imageId);
                // The requestKey is passed along with the file, so the display is made under the
                // same request that was just checked.
                ImageLoaderKt.displayFile(this.view, this.requestKey, thumbnailFile, this.placeholder, this.error, this.cornerRadius);
            } else {
                // The resource id comes from the error field. A zero id leaves the view as it is.
                final int errorResId = this.error;
                if (errorResId != 0) {
                    this.view.setImageResource(errorResId);
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
