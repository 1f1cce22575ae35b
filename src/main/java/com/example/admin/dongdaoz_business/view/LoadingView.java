/*
 * Draws a stroked 270-degree arc centred in the padded area and turns it 12 degrees every 30 ms
 * while the view is visible. onDraw paints the current angle and also posts the next frame, so the
 * animation is a chain of redraws. onVisibilityChanged restarts that chain when the view becomes
 * visible again, because onDraw stops posting once the view is hidden.
 */
package com.example.admin.dongdaoz_business.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A small spinning arc, centred in the view, shown while a page loads. It only redraws while
 * visible.
 */
public class LoadingView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Rotation in degrees, carried from one frame to the next and kept in [0, 360) by the modulo
     * in onDraw.
     */
    private int startAngle = 0;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.parseColor("#ff7e00"));
        // The stroke is 3 dp wide, so at density 2.0 it is 6 px.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        // The stroke width is subtracted twice so the stroke, which is centred on the oval's edge,
        // stays inside the box. For example, a 100x60 content area with a 6 px stroke gives a size
        // of 48.
        float size = Math.min(w, h) - paint.getStrokeWidth() * 2;
        // When padding and stroke leave no room, nothing is drawn and no next frame is posted.
        if (size <= 0) {
            return;
        }
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        oval.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        canvas.drawArc(oval, startAngle, 270, false, paint);
        if (getVisibility() == VISIBLE) {
            // At 12 degrees per 30 ms frame, a full turn takes 30 frames, about 0.9 s. An angle of
            // 348 plus 12 wraps to 0.
            startAngle = (startAngle + 12) % 360;
            postInvalidateDelayed(30);
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            invalidate();
        }
    }
}
