/*
 * Receives the file Glide downloaded for a video and, in a task submitted to MediaCache, copies it
 * to the targetFile chosen by the caller. It then records that file as cached and delivers it
 * under requestKey. If the copy or the marking throws, the exception is logged and null is
 * delivered instead; a failed download delivers null directly from the callback. This path runs no
 * format check or compression and does not touch any view.
 */
package app.display;

import android.graphics.drawable.Drawable;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import java.io.File;
import kotlin.Result;
import kotlin.ResultKt;

/**
 * 视频下载结果 Target
 *
 * <p>Glide 下载得到临时文件后，在 MediaCache 提交的任务中复制到目标缓存文件，处理完成后通知上层。</p>
 */
public final class VideoDownloadTarget extends CustomTarget<File> {

    public final String requestKey;
    /**
     * targetFile is fixed at construction; the download is copied into it, and it is also the file
     * delivered on success.
     */
    public final File targetFile;
    public final String imageId;
    public final String group;

    public VideoDownloadTarget(final String requestKey, final File targetFile, final String imageId, final String group) {
        super();
        this.requestKey = requestKey;
        this.targetFile = targetFile;
        this.imageId = imageId;
        this.group = group;
    }

    /**
     * 下载资源就绪时调用
     *
     * @param resource   下载得到的文件
     * @param transition 资源就绪转场动画
     */
    @Override
    public void onResourceReady(final File resource, final Transition<? super File> transition) {
        final File targetFile = this.targetFile;
        final String targetImageId = this.imageId;
        final String targetGroup = this.group;
        final String targetRequestKey = this.requestKey;
        final File sourceFile = resource;

        MediaCache.INSTANCE.submit(() -> {
            // The result starts as targetFile, so success needs no assignment; only the catch
            // replaces it with a Result.Failure.
            Object persistentResult = targetFile;
            try {
                MediaCache.INSTANCE.copyFile(sourceFile, targetFile);
                // Marking runs only after copyFile has returned, so a copy that throws is never
                // recorded as cached.
                MediaCache.INSTANCE.markCached(targetImageId, targetFile, targetGroup);
                MediaCache.INSTANCE.log("视频下载成功：group=" + targetGroup + "，id=" + targetImageId + "，file=" + targetFile.getAbsolutePath());
            } catch (Throwable e) {
                persistentResult = ResultKt.createFailure(e);
            }
            final Throwable persistentError = persistentResult instanceof Result.Failure ? ((Result.Failure) persistentResult).exception : null;
            if (persistentError != null) {
                MediaCache.INSTANCE.log("视频保存失败：group=" + targetGroup + "，id=" + targetImageId + "，原因=" + persistentError.getMessage());
            }
            // A Result.Failure turns into null, so deliver receives either targetFile or
            // null.
            final File persistentFile = (File) (persistentResult instanceof Result.Failure ? null : persistentResult);

            // Delivery happens inside the task for both outcomes, after the copy has finished or
            // failed.
            MediaCache.INSTANCE.deliver(persistentFile, targetRequestKey);
            return kotlin.Unit.INSTANCE;
        });
    }

    /**
     * 下载失败时调用
     *
     * <p>通知上层视频下载失败。</p>
     *
     * @param errorDrawable 错误占位图
     */
    @Override
    public void onLoadFailed(final Drawable errorDrawable) {
        MediaCache.INSTANCE.log("视频下载失败：group=" + this.group + "，id=" + this.imageId);
        // Here null is delivered straight from the Glide callback, without going through submit.
        MediaCache.INSTANCE.deliver(null, this.requestKey);
    }

    /**
     * 清理已加载资源时调用
     *
     * @param placeholder 清理时显示的占位图
     */
    @Override
    public void onLoadCleared(final Drawable placeholder) {

    }
}
