/*
 * Receives the file that another request produced for the same image, or null. It acts only while
 * MediaCache still reports requestKey as active on the view, so a view already rebound to another
 * image is left alone. A file is shown through displayFile with the stored placeholder, error and
 * corner radius, after the shimmer is hidden. A null result shows the error resource when one is
 * set.
 */
package app.display;

import android.widget.ImageView;
import java.io.File;

/**
 * 图片复用下载回调
 *
 * <p>等待其他请求的下载结果返回，并在视图仍处于同一请求时更新图片或设置占位图。</p>
 */
public final class ImageReuseCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final ImageView view;
    public final String requestKey;
    public final String group;
    public final String imageId;
    /**
     * placeholder and cornerRadius are only forwarded to displayFile, while error is also used
     * directly when the result is null.
     */
    public final int placeholder;
    public final int error;
    public final int cornerRadius;

    public ImageReuseCallback(final ImageView view, final String requestKey, final String group, final String imageId, final int placeholder, final int error, final int cornerRadius) {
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
     * 等待其他请求的下载结果
     *
     * <p>下载结果返回后，只有视图仍处于当前请求时才更新显示或设置占位图。</p>
     *
     * @param result 下载或缓存得到的图片文件
     * @return Unit
     */
    @Override
    public Object invoke(final Object result) {
        // The cast accepts null, which takes the error branch below.
        final File file = (File) result;
        final ImageView targetView = this.view;
        final String requestKey = this.requestKey;

        // A stale result is dropped without touching the view, for example when the view has been
        // given a new request key for another id.
        if (MediaCache.INSTANCE.isRequestActive(targetView, requestKey)) {
            if (file != null) {
                ImageLoaderKt.hideShimmer(this.view);
                MediaCache.INSTANCE.log("图片复用下载结果：group=" + this.group + "，id=" + this.imageId);
                // The shimmer is hidden before displayFile is called, so the loading indicator is
                // gone before the new image appears.
                ImageLoaderKt.displayFile(this.view, this.requestKey, file, this.placeholder, this.error, this.cornerRadius);
            } else {
                // The resource id comes from the error field. A zero id leaves the current
                // drawable and only hides the shimmer.
                final int errorResId = this.error;
                if (errorResId != 0) {
                    ImageLoaderKt.hideShimmer(this.view);
                    this.view.setImageResource(errorResId);
                } else {
                    ImageLoaderKt.hideShimmer(this.view);
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
