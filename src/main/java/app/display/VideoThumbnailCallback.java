/*
 * Receives the downloaded video file, or null. Null delivers null under requestKey. A file instead
 * submits a MediaCache task that saves a frame from the video into the stored file, marks that
 * file cached, and delivers it. If saving the frame throws, the error is logged and null is
 * delivered. group and imageId appear only in the log for a missing video, while groupKey and
 * idKey serve as the cache record's keys and appear in the other logs.
 */
package app.display;

import android.widget.ImageView;
import java.io.File;

/**
 * 视频缩略图生成回调
 *
 * <p>视频文件就绪后提交缩略图生成任务，生成结果按请求 key 投递。</p>
 */
public final class VideoThumbnailCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final String group;
    public final String imageId;
    public final String requestKey;
    /**
     * groupKey and idKey, not group and imageId, are the keys that markCached records the
     * thumbnail under.
     */
    public final String groupKey;
    public final String idKey;
    public final ImageView view;
    public final File file;

    public VideoThumbnailCallback(final String group, final String imageId, final String requestKey, final String groupKey, final String idKey, final ImageView view, final File file) {
        super(1);
        this.group = group;
        this.imageId = imageId;
        this.requestKey = requestKey;
        this.groupKey = groupKey;
        this.idKey = idKey;
        this.view = view;
        this.file = file;
    }

    /**
     * 提交视频缩略图生成任务
     *
     * <p>视频文件不存在时投递空结果；文件就绪后提交缩略图生成任务，并投递生成结果。</p>
     *
     * @param result 已下载到磁盘的视频文件
     * @return Unit
     */
    @Override
    public Object invoke(final Object result) {
        final File videoFile = (File) result;
        // A missing video file ends the request at once, and no task is submitted.
        if (videoFile == null) {
            MediaCache.INSTANCE.log("视频缩略图生成失败：视频文件为空，group=" + this.group + "，id=" + this.imageId);
            MediaCache.INSTANCE.deliver(null, this.requestKey);
        } else {
            MediaCache.INSTANCE.log("视频缩略图开始生成：group=" + this.groupKey + "，id=" + this.idKey);
            MediaCache.INSTANCE.submit(() -> {
                // The result starts as the thumbnail output file, so success delivers the
                // thumbnail and not the video.
                Object extractResult = this.file;
                try {
                    // saveVideoFrame reads videoFile and writes into this.file; anything it throws
                    // is caught below.
                    ImageLoaderKt.saveVideoFrame(videoFile, this.file);
                } catch (Throwable e) {
                    extractResult = kotlin.ResultKt.createFailure(e);
                }
                final boolean failed = extractResult instanceof kotlin.Result.Failure;
                if (!failed) {
                    // The cast holds because on success extractResult is still the File it started
                    // as.
                    MediaCache.INSTANCE.markCached(this.idKey, (File) extractResult, this.groupKey);
                    MediaCache.INSTANCE.log("视频缩略图生成成功：group=" + this.groupKey + "，id=" + this.idKey);
                }
                final Throwable extractError = failed ? ((kotlin.Result.Failure) extractResult).exception : null;
                if (extractError != null) {
                    MediaCache.INSTANCE.log("视频缩略图生成失败：group=" + this.groupKey + "，id=" + this.idKey + "，原因=" + extractError.getMessage());
                }
                final File savedFile = (File) (failed ? null : extractResult);
                // Delivery happens on both outcomes, under the same requestKey that the
                // missing-video branch uses.
                MediaCache.INSTANCE.deliver(savedFile, this.requestKey);
                return kotlin.Unit.INSTANCE;
            });
        }
        return kotlin.Unit.INSTANCE;
    }
}
