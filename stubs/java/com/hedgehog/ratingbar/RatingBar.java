// Stand-in for the hedgehog RatingBar library (no package served here): a row of 5 star views,
// drawn as shapes (orange filled, grey empty, half stars clipped). Tapping the i-th star (child
// i-1, e.g. getChildAt(2).performClick() for 3 stars) sets i stars and calls the listener;
// setStar alone does not call it.
package com.hedgehog.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

public class RatingBar extends LinearLayout {
    public interface OnRatingChangeListener {
        void onRatingChange(float RatingCount);
    }

    private static final int STARS = 5;
    private float star;
    private OnRatingChangeListener listener;

    public RatingBar(Context context) {
        this(context, null);
    }

    /**
     * This stub ignores the XML attributes in attrs and always shows five stars of a fixed size
     * and spacing, while the library reads its own attributes, such as starCount, from the layout.
     */
    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < STARS; i++) {
            final int count = i + 1;
            StarView v = new StarView(context, i);
            v.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    setStar(count);
                    if (listener != null) {
                        listener.onRatingChange(count);
                    }
                }
            });
            LayoutParams lp = new LayoutParams(size, size);
            lp.rightMargin = size / 4;
            addView(v, lp);
        }
    }

    public void setStar(float star) {
        this.star = Math.max(0f, Math.min(STARS, star));
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).invalidate();
        }
    }

    public float getStar() {
        return star;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    private class StarView extends View {
        private final int index;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        StarView(Context context, int index) {
            super(context);
            this.index = index;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth();
            float h = getHeight();
            path.reset();
            for (int k = 0; k < 10; k++) {
                double a = -Math.PI / 2 + k * Math.PI / 5;
                float r = (k % 2 == 0 ? 0.5f : 0.2f) * Math.min(w, h);
                float x = (float) (w / 2 + r * Math.cos(a));
                float y = (float) (h / 2 + r * Math.sin(a));
                if (k == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
            paint.setColor(Color.rgb(204, 204, 204));
            canvas.drawPath(path, paint);
            float fill = Math.max(0f, Math.min(1f, star - index));
            if (fill > 0f) {
                canvas.save();
                canvas.clipRect(0, 0, w * fill, h);
                paint.setColor(Color.rgb(255, 152, 0));
                canvas.drawPath(path, paint);
                canvas.restore();
            }
        }
    }
}
