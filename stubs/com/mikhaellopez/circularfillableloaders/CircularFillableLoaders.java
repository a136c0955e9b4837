// Stand-in for the maker's CircularFillableLoaders widget, which may not be used: a View drawing a
// circle filled from the bottom to its level (0 to 100) in its colour.
package com.mikhaellopez.circularfillableloaders;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import app.attrs.GameViewAttrs;

public class CircularFillableLoaders extends View {
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path circle = new Path();
    private float level;
    private ValueAnimator animator;

    public CircularFillableLoaders(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray values = context.obtainStyledAttributes(attrs, GameViewAttrs.attrs);
        // Index 0: the colour
        setColor(values.getColor(0, Color.GRAY));
        values.recycle();
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(4f);
    }

    public void setColor(int color) {
        fill.setColor(color);
        ring.setColor(color);
        invalidate();
    }

    // Moves the level to progress over durationMs, at once when it is 0
    public void setProgress(int progress, int durationMs) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (durationMs <= 0) {
            level = progress;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(level, progress);
        animator.setDuration(durationMs);
        animator.addUpdateListener(animation -> {
            level = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float radius = size / 2f;
        circle.reset();
        circle.addCircle(radius, radius, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(circle);
        // A flat fill is drawn. The real widget draws an animated wave over its image, and this
        // stub has neither.
        canvas.drawRect(0f, size * (1f - level / 100f), size, size, fill);
        canvas.restore();
        canvas.drawCircle(radius, radius, radius - ring.getStrokeWidth() / 2f, ring);
    }
}
