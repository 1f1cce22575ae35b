/*
 * Custom-drawn switch that keeps a boolean and repaints from it. The click listener set in the
 * constructor flips the value, invalidates so onDraw repaints track and knob, and then notifies
 * the registered listener. onMeasure asks for a default size of 50 by 28 dp. onDraw fits a 2:1
 * track against the right padding edge, centred vertically.
 */
package com.example.admin.dongdaoz_business.togglebutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch: a rounded track (orange when on, grey when off) with a white knob at the right or
 * left end. A tap toggles it and tells the listener; setToggleOn/setToggleOff change it silently.
 */
public class ToggleButton extends View {
    private static final int ON_COLOR = Color.parseColor("#ff7e00");
    private static final int OFF_COLOR = Color.parseColor("#dadbda");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean toggleOn = false;
    /**
     * Optional; a null listener means taps still toggle and redraw but nobody is told.
     */
    private OnToggleChanged listener;

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag changes before invalidate and the callback, so the listener receives
                // the new state.
                toggleOn = !toggleOn;
                invalidate();
                if (listener != null) {
                    listener.onToggle(toggleOn);
                }
            }
        });
    }

    public void setOnToggleChanged(OnToggleChanged onToggleChanged) {
        this.listener = onToggleChanged;
    }

    public void setToggleOn() {
        toggleOn = true;
        invalidate();
    }

    public void setToggleOff() {
        toggleOn = false;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize uses the 50 dp default only when the parent's spec allows it; at density 2.0
        // a wrap_content switch measures 100 by 56 px.
        int w = resolveSize((int) (50 * density), widthMeasureSpec);
        int h = resolveSize((int) (28 * density), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    /**
     * The switch keeps a 2:1 shape at the right end of the view, as high as the view allows.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // Width is capped at twice the height. For a 60 by 40 px view with no padding, w = min(60,
        // 80) = 60 and h then becomes min(40, 30) = 30, so the track is 60 by 30 and sits 5 px
        // below the top.
        float w = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), h * 2);
        if (w <= 0 || h <= 0) {
            return;
        }
        h = Math.min(h, w / 2);
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - h) / 2;
        rect.set(right - w, top, right, top + h);
        float radius = h / 2;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(toggleOn ? ON_COLOR : OFF_COLOR);
        canvas.drawRoundRect(rect, radius, radius, paint);

        // The knob is inset 2 dp from the track edge. For a 40 px high track at density 2.0, the
        // radius is 20 - 4 = 16 px.
        float knobRadius = radius - 2 * getResources().getDisplayMetrics().density;
        // The knob centre sits one radius in from the right end when on, or from the left end when
        // off.
        float cx = toggleOn ? rect.right - radius : rect.left + radius;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, rect.centerY(), knobRadius, paint);
    }

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }
}
