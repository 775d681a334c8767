/*
 * A no-argument function that starts a video download. A null or blank URL delivers null under
 * requestKey at once. Any other URL starts a Glide download-only request with DATA disk caching,
 * sent into a VideoDownloadTarget that later copies the result to targetFile. The function runs on
 * whatever thread calls invoke, whereas ImageLoadPostAction posts its work to the view.
 */
package app.display;

import android.content.Context;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import java.io.File;
import kotlin.text.StringsKt;

/**
 * 视频下载任务
 *
 * <p>地址为空时直接投递空结果；否则通过 Glide 下载为文件并交给 VideoDownloadTarget 处理。</p>
 */
public final class VideoDownloadTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final String url;
    public final String group;
    public final String imageId;
    public final String requestKey;
    public final Context context;
    public final File targetFile;

    public VideoDownloadTask(final String url, final String group, final String imageId, final String requestKey, final Context context, final File targetFile) {
        super(0);
        this.url = url;
        this.group = group;
        this.imageId = imageId;
        this.requestKey = requestKey;
        this.context = context;
        this.targetFile = targetFile;
    }

    /**
     * 构造视频下载请求
     *
     * <p>地址为空时通知上层下载完成并传空；地址存在时通过 Glide 下载为文件并交给 VideoDownloadTarget。</p>
     *
     * @return Unit
     */
    @Override
    public Object invoke() {
        final String type = "视频";
        final String videoUrl = this.url;
        // A null URL, or a blank one, never reaches Glide.
        final boolean isEmpty = videoUrl == null || StringsKt.isBlank(videoUrl);
        final String requestKey = this.requestKey;
        final String id = this.imageId;
        final String group = this.group;

        if (isEmpty) {
            MediaCache.INSTANCE.log(type + "下载地址为空：group=" + group + "，id=" + id);
            // The null delivery still completes the request, so waiters on requestKey receive an
            // answer even when there is no address.
            MediaCache.INSTANCE.deliver(null, requestKey);
        } else {
            MediaCache.INSTANCE.log(type + "开始下载：group=" + group + "，id=" + id);

            // With no view involved, the application context ties the download to the application
            // instead of to a screen.
            final Context appContext = context.getApplicationContext();
            final RequestBuilder<File> target = Glide.with(appContext).downloadOnly()
                    .load(videoUrl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA);
            // targetFile is passed through unchanged; the copy into it happens later in the
            // target's submitted task.
            target.into(new VideoDownloadTarget(requestKey, targetFile, id, group));
        }

        // Returning Unit means only that the request was started; the outcome arrives later
        // through deliver.
        return kotlin.Unit.INSTANCE;
    }
}
