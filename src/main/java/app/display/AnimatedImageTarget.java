package app.display;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import java.io.File;

/**
 * 动图展示 Target
 *
 * <p>Glide 已将图片解码为 Drawable，Target 负责绑定到 ImageView 并启动动画。</p>
 */
public final class AnimatedImageTarget extends DrawableImageViewTarget {


    public final File file;
    public final ImageView view;

    public AnimatedImageTarget(final ImageView view, final File file) {
        super(view);
        this.view = view;
        this.file = file;
    }

    /**
     * 动图资源就绪时调用
     *
     * <p>绑定 Drawable、启动动画，并在 1500ms 后投递延迟任务。</p>
     *
     * @param o          动图 Drawable
     * @param transition 资源就绪转场动画
     */
    @Override
    public void onResourceReady(final Drawable resource, final Transition<? super Drawable> transition) {
        Log.d("PersistentWebp", "onResourceReady animated file=" + this.file.getName() + " resource=" + resource.getClass().getName() + " view=" + view.hashCode() + " attached=" + view.isAttachedToWindow() + " shown=" + view.isShown());
        // super.onResourceReady runs before startAnimation, so the base target gets the drawable
        // before animation starts.
        super.onResourceReady(resource, transition);
        final String logKey1 = this.file.getName();
        // The file name is passed only as a log key.
        ImageLoaderKt.startAnimation(resource, logKey1);
        final String logKey2 = this.file.getName();
        ImageLoaderKt.logDrawableState("animated-ready-after-start", view, logKey2, resource);

        // The animation is checked again 1500 ms after it starts.
        ImageLoaderKt.checkAnimationLater(view, this.file.getName());
    }

    /**
     * 清理已加载资源时调用
     *
     * @param placeholder 清理时显示的占位图
     */
    @Override
    public void onLoadCleared(final Drawable placeholder) {
        // placeholder may be null, so its class name is logged only when one is given.
        Log.d("PersistentWebp", "onLoadCleared animated file=" + this.file.getName() + " placeholder=" + (placeholder == null ? null : placeholder.getClass().getName())
                + " view=" + view.hashCode() + " attached=" + view.isAttachedToWindow() + " shown=" + view.isShown());
        super.onLoadCleared(placeholder);
    }
}
