/*
 * Receives the file Glide downloaded and, in a task submitted to MediaCache, probes the file's
 * format and picks a cache file in the group. It then copies either the original file or a
 * compressed copy into the cache file, records it as cached, and delivers it under requestKey.
 * Animated WebP, GIF and still WebP are kept unchanged; every other format is compressed first,
 * and a temporary compressed file may be deleted afterwards. If any step throws, the task delivers
 * null instead; a failed download hides the shimmer and also delivers null.
 */
package app.display;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import app.imagepicker.ImageCompressor;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import java.io.File;
import kotlin.Result;
import kotlin.ResultKt;

/**
 * 统一普通图片缓存目标
 *
 * <p>下载结果提交到 MediaCache 任务中进行持久化处理，处理完成后按请求 key 投递结果。</p>
 */
public final class ImageLoadTarget extends CustomTarget<File> {

    /**
     * Stored as given; onResourceReady and onLoadFailed read these fields and deliver under
     * requestKey.
     */
    public final String requestKey;
    public final ImageView view;
    public final String imageId;
    public final String group;
    public final Context context;

    public ImageLoadTarget(final String requestKey, final ImageView view, final String imageId, final String group, final Context context) {
        super();
        this.requestKey = requestKey;
        this.view = view;
        this.imageId = imageId;
        this.group = group;
        this.context = context;
    }

    /**
     * 下载资源就绪时调用
     *
     * @param resource   下载得到的文件
     * @param transition 资源就绪转场动画
     */
    @Override
    public void onResourceReady(final File resource, final Transition<? super File> transition) {
        final ImageView targetView = this.view;
        final String targetImageId = this.imageId;
        final String targetGroup = this.group;
        final String targetRequestKey = this.requestKey;
        final Context appContext = this.context;
        final File sourceFile = resource;

        // Probing, compression, copying and delivery all run inside the submitted task, not in the
        // Glide callback itself.
        MediaCache.INSTANCE.submit(() -> {
            Object persistentResult;
            try {
                final ImageFormatInfo formatInfo = ImageLoaderKt.probeImageFormat(sourceFile);
                final boolean animatedWebp = formatInfo.animatedWebp;
                final int format = formatInfo.format;
                final Context targetContext = targetView.getContext();
                final File outputFile;
                // Animated WebP is placed through cacheFileWithExtension with the extra
                // "animated_webp" argument and the webp extension. Every other format takes the
                // extension that ImageFormat.of(format) gives it.
                if (animatedWebp) {
                    outputFile = MediaCache.cacheFileWithExtension(targetContext, targetImageId, targetGroup, "animated_webp", "webp");
                } else {
                    outputFile = MediaCache.cacheFile(targetContext, targetImageId, targetGroup, ImageFormat.of(format).extension);
                }
                final File persistentFile;
                if (animatedWebp) {
                    MediaCache.INSTANCE.log("检测到 WebP 动图，保存至动图目录并保留原样: " + targetImageId);
                    persistentFile = sourceFile;
                } else if (format == 2) {
                    MediaCache.INSTANCE.log("检测到 GIF，保留原样: " + targetImageId);
                    persistentFile = sourceFile;
                } else if (format == 1) {
                    MediaCache.INSTANCE.log("检测到 WebP 静图，保留原样: " + targetImageId);
                    persistentFile = sourceFile;
                } else {
                    MediaCache.INSTANCE.log("普通静图，使用 Luban 压缩: " + targetImageId + ", format=" + ImageFormat.of(format).name());
                    // Every remaining format, including any the probe could not classify, goes
                    // through ImageCompressor with 100 as its third argument. The file it returns
                    // may differ from the source.
                    persistentFile = ImageCompressor.INSTANCE.compressFile(appContext, sourceFile, 100);
                }
                MediaCache.INSTANCE.copyFile(persistentFile, outputFile);
                // Cleanup happens only when compression produced a different file whose parent
                // directory is named hw_image_compress. The downloaded source file is never
                // deleted here.
                if (!java.util.Objects.equals(persistentFile, sourceFile)) {
                    final File parentFile = persistentFile.getParentFile();
                    if ("hw_image_compress".equals(parentFile != null ? parentFile.getName() : null)) {
                        persistentFile.delete();
                    }
                }
                // Marking follows the copy, so a copy that throws leaves no cache record.
                MediaCache.INSTANCE.markCached(targetImageId, outputFile, targetGroup);
                MediaCache.INSTANCE.log("图片持久化成功：id=" + targetImageId
                        + ", format=" + ImageFormat.of(format).name()
                        + ", animatedWebp=" + animatedWebp
                        + ", size=" + outputFile.length()
                        + ", path=" + outputFile.getAbsolutePath());
                persistentResult = outputFile;
            } catch (Throwable e) {
                persistentResult = ResultKt.createFailure(e);
            }
            // Example: if copyFile throws, persistentResult holds a Result.Failure, its message is
            // logged here, and null is delivered below.
            final Throwable persistentError = persistentResult instanceof Result.Failure ? ((Result.Failure) persistentResult).exception : null;
            if (persistentError != null) {
                MediaCache.INSTANCE.log("图片保存失败：group=" + targetGroup + "，id=" + targetImageId + "，原因=" + persistentError.getMessage());
            }
            // A Result.Failure becomes null, so waiters get either the cache file or
            // null.
            final File persistentFile = (File) (persistentResult instanceof Result.Failure ? null : persistentResult);

            // Both outcomes are delivered under the same key from inside the task, after all file
            // work has finished.
            MediaCache.INSTANCE.deliver(persistentFile, targetRequestKey);
            return kotlin.Unit.INSTANCE;
        });
    }

    /**
     * 下载失败时调用
     *
     * <p>隐藏 shimmer 后向当前请求投递空结果。</p>
     *
     * @param errorDrawable 错误占位图
     */
    @Override
    public void onLoadFailed(final Drawable errorDrawable) {
        // Only this failure path changes the view; the success path leaves the shimmer to whoever
        // receives the delivered file.
        ImageLoaderKt.hideShimmer(this.view);
        MediaCache.INSTANCE.log("图片下载失败：group=" + this.group + "，id=" + this.imageId);
        // Delivering null under the same key lets waiters treat a failed download the same way as
        // a failed save.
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
