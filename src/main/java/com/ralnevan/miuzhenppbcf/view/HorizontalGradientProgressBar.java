/*
 * Draws a rounded progress bar: a fixed-colour track across the full width, then a gradient-filled
 * bar whose width is the progress share of the view width. Progress is held as a float clamped to
 * 0 to 100 and every change invalidates the view; onSizeChanged rebuilds the gradient across the
 * full width and resets the corner radius to half the height.
 */
package com.ralnevan.miuzhenppbcf.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import kotlin.ranges.RangesKt;

public final class HorizontalGradientProgressBar extends View {
    public float cornerRadius;
    public final Paint progressPaint;
    public final Paint backgroundPaint;
    public float progress;

    public HorizontalGradientProgressBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, used for both paints.
        Paint paint = new Paint(1);
        paint.setColor(Color.parseColor("#1AFFFFFF"));
        paint.setStyle(Paint.Style.FILL);
        this.backgroundPaint = paint;
        Paint gradientPaint = new Paint(1);
        gradientPaint.setStyle(Paint.Style.FILL);
        this.progressPaint = gradientPaint;
        // Starts from the framework android:progress attribute in XML, or 0 when it is absent.
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, new int[]{android.R.attr.progress});
        setProgress(attributes.getFloat(0, 0.0f));
        attributes.recycle();
    }

    private final void applyProgress(float value) {
        // Out-of-range input is clamped, so 150 becomes 100 and -5 becomes 0.
        this.progress = RangesKt.coerceIn(value, 0.0f, 100.0f);
        invalidate();
    }

    public final float getProgress() {
        return this.progress;
    }

    public final void resetProgress() {
        setProgress(0);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        float radius = this.cornerRadius;
        canvas.drawRoundRect(0.0f, 0.0f, width, height, radius, radius, this.backgroundPaint);
        // Example: progress 25 on a 400-pixel-wide view fills 100 pixels.
        float progressWidth = this.progress / 100.0f * width;
        // At zero progress only the track is drawn.
        if (progressWidth > 0.0f) {
            float progressRadius = this.cornerRadius;
            canvas.drawRoundRect(0.0f, 0.0f, progressWidth, height, progressRadius, progressRadius, this.progressPaint);
        }
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // The gradient spans the whole width rather than the filled part, so a short bar shows
        // only the start of the colour range.
        LinearGradient gradient = new LinearGradient(0.0f, 0.0f, width, 0.0f, Color.parseColor("#ff0d53ff"),
                Color.parseColor("#ff08bffc"), Shader.TileMode.CLAMP);
        this.progressPaint.setShader(gradient);
        // Overrides any value from setCornerRadius each time the size changes.
        this.cornerRadius = height / 2.0f;
    }

    public final void setCornerRadius(float radius) {
        this.cornerRadius = radius;
        invalidate();
    }

    public final void setProgress(int value) {
        applyProgress(value);
    }

    public final void setProgress(float value) {
        applyProgress(value);
    }
}
