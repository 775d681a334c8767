/*
 * A one-argument function that takes a download address and does its work on the view's message
 * queue. A null or blank address ends the request with a null result under the in-flight key. Any
 * other address starts a Glide download-only request, and ImageLoadTarget delivers the outcome
 * under that same key. The shimmer and the image are changed only while MediaCache still reports
 * requestKey as active on this view.
 */
package app.display;

import android.content.Context;
import android.widget.ImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import java.io.File;
import kotlin.text.StringsKt;

/**
 * 图片下载提交后续处理
 *
 * <p>接收图片地址后，在 View.post 中切换到主线程发起 Glide
 * File 下载；下载结果由 ImageLoadTarget 继续处理。</p>
 */
public final class ImageLoadPostAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final ImageView view;
    public final String group;
    public final String imageId;
    public final String requestKey;
    public final int reuseFlag;
    public final String inFlightKey;

    public ImageLoadPostAction(final ImageView view, final String group, final String imageId, final String requestKey, final int reuseFlag, final String inFlightKey) {
        super(1);
        this.view = view;
        this.group = group;
        this.imageId = imageId;
        this.requestKey = requestKey;
        this.reuseFlag = reuseFlag;
        this.inFlightKey = inFlightKey;
    }

    /**
     * 发起 Glide 文件下载
     *
     * <p>地址为空时隐藏 shimmer、按需清除旧图并投递空结果；地址存在时交给 ImageLoadTarget 处理。</p>
     *
     * @param o 待缓存图片原始地址
     * @return Unit
     */
    @Override
    public Object invoke(final Object o) {
        final String url = (String) o;
        // The body runs later through view.post, so invoke returns Unit before any loading has
        // started.
        this.view.post(() -> {
            final String group = this.group;
            final ImageView imageView = this.view;
            final String imageId = this.imageId;
            final String requestKey = this.requestKey;
            final int reuseFlag = this.reuseFlag;
            final String inFlightKey = this.inFlightKey;
            final String downloadUrl = url;

            final String type = "图片";
            // A null URL, or a blank one, skips the download.
            final boolean isEmpty = downloadUrl == null || StringsKt.isBlank(downloadUrl);
            if (isEmpty) {
                MediaCache.INSTANCE.log(type + "下载地址为空：group=" + group + "，id=" + imageId);
                // reuseFlag 0 also clears the drawable; any other value keeps the current image
                // and only hides the shimmer. If the view has moved on to another request, neither
                // change is made.
                if (MediaCache.INSTANCE.isRequestActive(view, requestKey) && reuseFlag == 0) {
                    ImageLoaderKt.hideShimmer(view);
                    view.setImageDrawable(null);
                } else if (MediaCache.INSTANCE.isRequestActive(view, requestKey)) {
                    ImageLoaderKt.hideShimmer(view);
                }
                // The null result is delivered whether or not the view is still active, so every
                // waiter on inFlightKey still gets an answer.
                MediaCache.INSTANCE.deliver(null, inFlightKey);
            } else {
                MediaCache.INSTANCE.log(type + "开始下载：group=" + group + "，id=" + imageId);

                // The application context ties the Glide request to the application rather than to
                // the view's screen.
                final Context appContext = imageView.getContext().getApplicationContext();
                // downloadOnly yields the downloaded File rather than a decoded image, and DATA
                // keeps the original fetched bytes in Glide's disk cache.
                final RequestBuilder<File> target = Glide.with(appContext).downloadOnly()
                        .load(downloadUrl)
                        .diskCacheStrategy(DiskCacheStrategy.DATA);
                // The target gets inFlightKey as its request key, so its later delivery reaches
                // the same waiters that the blank branch serves.
                target.into(new ImageLoadTarget(inFlightKey, view, imageId, group, appContext));
            }
        });
        return kotlin.Unit.INSTANCE;
    }
}
