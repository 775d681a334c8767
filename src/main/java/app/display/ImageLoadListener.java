/*
 * Glide request listener for drawable loads of one file into one view. A resource that implements
 * Animatable has its animation started and its state logged under the file name; any other
 * resource only has its class logged. Both callbacks return false, so Glide goes on to handle
 * setting the drawable or the failure itself.
 */
package app.display;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import java.io.File;

/**
 * 动图展示监听器
 *
 * <p>Glide 资源就绪或展示失败时接收回调，用于启动动图和输出状态日志。</p>
 */
public final class ImageLoadListener implements RequestListener<Drawable> {

    /**
     * The file is read only for its name, which serves as the log key.
     */
    public final File file;
    public final ImageView view;

    public ImageLoadListener(final ImageView view, final File file) {
        this.file = file;
        this.view = view;
    }

    /**
     * 资源就绪时调用
     *
     * <p>动图启动动画，静态资源只记录类型。</p>
     *
     * @param o          当前展示资源
     * @param model      请求模型
     * @param dataSource 数据来源
     */
    @Override
    public boolean onResourceReady(final Drawable resource, final Object model, final Target<Drawable> target, final DataSource dataSource, final boolean isFirstResource) {
        // Only Animatable drawables are started here; every other resource is treated as static.
        if (!(resource instanceof Animatable)) {
            MediaCache.INSTANCE.log("资源就绪: 静态资源, 类型=" + resource.getClass().getName());
        } else {
            MediaCache.INSTANCE.log("资源就绪: 动图类型=" + resource.getClass().getName() + ", 正在启动...");
            final String logKey1 = this.file.getName();
            ImageLoaderKt.startAnimation(resource, logKey1);
            final String logKey2 = this.file.getName();
            ImageLoaderKt.logDrawableState("listener-animated-after-start", view, logKey2, resource);
        }
        // False lets Glide set the drawable on the view.
        return false;
    }

    /**
     * 展示失败时调用
     *
     * <p>输出失败文件和错误信息，供页面定位持久化图片展示问题。</p>
     *
     * @param error  展示失败原因
     * @param target 图片展示目标
     */
    @Override
    public boolean onLoadFailed(final GlideException error, final Object model, final Target<Drawable> target, final boolean isFirstResource) {
        // A null error is logged as null rather than dereferenced.
        MediaCache.INSTANCE.log("展示失败: file=" + this.file.getName() + ", error=" + (error == null ? null : error.getMessage()));
        // Returning false leaves the failure to Glide, so the target's own failure handling still
        // runs.
        return false;
    }
}
