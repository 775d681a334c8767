/*
 * Animates a row of 30 vertical bars as a travelling wave. A looping ValueAnimator advances a
 * phase each frame and eases every bar's amplitude towards a sine target weighted by per-bar
 * factors from onSizeChanged, and onDraw turns amplitudes into centred lines. Idle mode,
 * visibility and detachment start or stop the animator, and stopping through visibility or
 * setIdleMode leaves the bars flat.
 */
package com.ralnevan.miuzhenppbcf.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import kotlin.random.XorWowRandom;
import kotlin.ranges.RangesKt;

public final class VoiceWaveView extends View {
    public static final int DEFAULT_STATE = 0;

    /**
     * While true the animator runs; setIdleMode(false) stops it and flattens the bars.
     */
    public boolean idleMode;

    /**
     * Fraction of the remaining gap closed per frame: from 0 towards a target of 0.8, an amplitude
     * becomes 0.12, then 0.222.
     */
    public final float smoothing;

    public final int barCount;
    public float center;
    public final float[] amplitudes;
    public final Paint barPaint;
    public final float[] barShape;
    public final float[] edgeFactors;
    public ValueAnimator animator;
    public float phase;

    public VoiceWaveView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.barCount = 30;
        this.amplitudes = new float[30];
        this.barShape = new float[30];
        this.edgeFactors = new float[30];
        this.idleMode = true;
        this.smoothing = 0.15f;
        Paint paint = new Paint(1);
        paint.setColor(Color.parseColor("#0D54FF"));
        paint.setStrokeWidth(2.0f * getResources().getDisplayMetrics().density);
        paint.setStrokeCap(Paint.Cap.ROUND);
        this.barPaint = paint;
        long currentTimeMillis = System.currentTimeMillis();
        // time-seeded generator; the instance is not kept
        new XorWowRandom((int) currentTimeMillis, (int) (currentTimeMillis >> 32));
        // Started before onSizeChanged fills barShape and edgeFactors, so every target is 0 and
        // the bars stay flat until then.
        startAnimator();
    }

    public final void startAnimator() {
        // Cancelling any running animator first keeps at most one active, however often this is
        // called.
        ValueAnimator previous = this.animator;
        if (previous != null) {
            previous.cancel();
        }
        ValueAnimator newAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        newAnimator.setDuration(2500L);
        // -1 is ValueAnimator.INFINITE; each 2.5-second cycle sweeps the phase once from 0 to 2π.
        newAnimator.setRepeatCount(-1);
        newAnimator.setInterpolator(new LinearInterpolator());
        // Each frame moves a sine wave along the bars, shaped by barShape and edgeFactors, and eases
        // every amplitude towards it by smoothing.
        newAnimator.addUpdateListener(animation -> {
            this.phase = animation.getAnimatedFraction() * 2.0f * (float) Math.PI;
            for (int i = 0; i < this.barCount; i++) {
                // Neighbouring bars differ in phase by 0.4 radians; the sine term spans 0 to 1, so
                // a bar's target peaks at barShape times edgeFactors.
                float target = (0.5f + 0.5f * (float) Math.sin(this.phase + i * 0.4f)) * this.barShape[i] * this.edgeFactors[i];
                this.amplitudes[i] += (target - this.amplitudes[i]) * this.smoothing;
            }
            invalidate();
        });
        newAnimator.start();
        this.animator = newAnimator;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After detach, animation resumes only through startAnimator, called from
        // onVisibilityChanged and setIdleMode(true).
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        this.animator = null;
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // 0 is View.VISIBLE, 4 INVISIBLE and 8 GONE; becoming visible restarts the animator only
        // in idle mode.
        if (visibility != 0) {
            if (visibility == 4 || visibility == 8) {
                ValueAnimator valueAnimator = this.animator;
                if (valueAnimator != null) {
                    valueAnimator.cancel();
                }
                this.animator = null;
                // Both loops run before any redraw, so the bars end at zero.
                float[] values = this.amplitudes;
                int length = values.length;
                for (int index = 0; index < length; index++) {
                    values[index] = values[index] * 0.9f;
                }
                invalidate();
                float[] cleared = this.amplitudes;
                int clearedLength = cleared.length;
                for (int index = 0; index < clearedLength; index++) {
                    cleared[index] = 0.0f;
                }
                invalidate();
            }
        } else if (this.idleMode) {
            startAnimator();
        }
    }

    public final void setIdleMode(boolean idle) {
        // Only a real change of mode acts; repeating the current mode does nothing.
        if (idle && !this.idleMode) {
            this.idleMode = true;
            startAnimator();
        } else if (!idle && this.idleMode) {
            this.idleMode = false;
            ValueAnimator valueAnimator = this.animator;
            if (valueAnimator != null) {
                valueAnimator.cancel();
            }
            this.animator = null;
            float[] values = this.amplitudes;
            int length = values.length;
            for (int index = 0; index < length; index++) {
                values[index] = 0.0f;
            }
            invalidate();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each bar sits in the middle of its width/30 slot; a width of 300 puts bar 0 at x 5 and
        // bar 1 at x 15.
        float barWidth = ((float) getWidth()) / ((float) this.barCount);
        float centerY = ((float) getHeight()) / 2.0f;
        float[] values = this.amplitudes;
        int length = values.length;
        for (int i = 0; i < length; i++) {
            float offset = ((float) i) * barWidth;
            float half = 2;
            float x = (barWidth / half) + offset;
            // Full amplitude spans 80% of the height: height 100 with amplitude 0.5 draws from y
            // 30 to 70.
            float halfBarHeight = ((values[i] * ((float) getHeight())) * 0.8f) / half;
            canvas.drawLine(x, centerY - halfBarHeight, x, centerY + halfBarHeight, this.barPaint);
        }
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // center is 15 for 30 bars and does not depend on the size.
        this.center = ((float) this.barCount) / 2.0f;
        int count = this.barCount;
        for (int index = 0; index < count; index++) {
            float abs = Math.abs(((float) index) - this.center);
            float centerValue = this.center;
            // barShape falls linearly from 1 at bar 15 to 0.6 at bar 0, and edgeFactors drops to
            // 0.5 once a bar is 7.5 or more bars from the centre, so bar 0 peaks at 0.3 and bar 15
            // at 1.
            this.barShape[index] = 1.0f - ((abs / centerValue) * 0.4f);
            this.edgeFactors[index] = 1.0f - RangesKt.coerceIn(Math.abs(((float) index) - centerValue) / this.center, 0.0f, 0.5f);
        }
    }

    public final void setMaxAmplitude(float maxAmplitude) {
        RangesKt.coerceIn(maxAmplitude, 0.1f, 1.0f);
    }
}
