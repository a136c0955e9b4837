// Stand-in for the maker's CircleView widget, which may not be used: a View drawing a circle filled
// with its colour, outlined by the project's CircleOutlineProvider.
package com.mikhaellopez.circleview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.view.circle.CircleOutlineProvider;
import app.view.circle.CircleViewAttrs;

public class CircleView extends View {
    public int diameter;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the colour is read, so the real widget's other attributes, such as its border, have
        // no effect here.
        TypedArray values = context.obtainStyledAttributes(attrs, CircleViewAttrs.attrs);
        // Index 0: the circle's colour
        paint.setColor(values.getColor(0, Color.LTGRAY));
        values.recycle();
        setOutlineProvider(new CircleOutlineProvider(this));
    }

    public void setCircleColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        diameter = Math.min(w, h);
        invalidateOutline();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = diameter / 2f;
        canvas.drawCircle(radius, radius, radius, paint);
    }
}
