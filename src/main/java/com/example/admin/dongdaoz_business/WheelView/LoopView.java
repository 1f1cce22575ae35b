/*
 * Draws a vertical picker from a list of strings. Touch drags and flings become a pixel offset,
 * totalScrollY, from which onDraw derives the centred item and its neighbours. On release it
 * starts either a fling or a short snap on the OverScroller. computeScroll advances the scroller
 * each frame and, once it stops, snaps to the nearest row and then calls notifySelected.
 * notifySelected reduces the offset to a row index and reports it only if it changed. The row
 * height follows the text size, and the measured height is five rows.
 */
package com.example.admin.dongdaoz_business.WheelView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel picker. The selected item sits in the middle between two lines with its
 * neighbours above and below in grey. A drag or fling moves the wheel; when it settles on a new
 * item the listener receives its index. By default the items wrap around; setNotLoop stops at the
 * first and last item.
 */
public class LoopView extends View {
    /**
     * The number of rows the measured height is sized for; onDraw draws one extra row beyond each
     * edge.
     */
    private static final int VISIBLE_ITEMS = 5;
    private static final int CENTER_COLOR = Color.parseColor("#333333");
    private static final int OUTER_COLOR = Color.parseColor("#afafaf");
    private static final int LINE_COLOR = Color.parseColor("#e5e5e5");

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final OverScroller scroller;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private VelocityTracker velocityTracker;

    private List<String> items = new ArrayList<>();
    private boolean loop = true;
    private boolean canScroll = true;
    /**
     * In pixels, converted from sp.
     */
    private float textSize;
    /**
     * Row height in pixels: 2.2 times textSize, cut to an int. Every offset-to-index step divides
     * by it, so onDraw and onTouchEvent do nothing while it is zero.
     */
    private int itemHeight;
    /**
     * Scroll position in pixels: item i is centred at i * itemHeight.
     */
    private int totalScrollY;
    /**
     * The index last reported to the listener or set through setInitPosition; setItems and
     * setTextSize rebuild the offset from it.
     */
    private int selectedIndex;
    /**
     * The finger's position at the previous touch event, so each move scrolls only by the
     * difference.
     */
    private float lastY;
    /**
     * True while the scroller is moving the wheel after a touch.
     */
    private boolean settling;
    private OnItemSelectedListener listener;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(LINE_COLOR);
        linePaint.setStrokeWidth(1);
        // Gives itemHeight a value before any items arrive or any measuring, e.g. 16 sp at density
        // 2 makes textSize 32 and itemHeight 70.
        setTextSize(16);
    }

    public void setItems(List<String> items) {
        // The list is kept by reference and a null list becomes empty; the selection survives only
        // if it is still in range.
        this.items = items == null ? new ArrayList<String>() : items;
        if (selectedIndex >= this.items.size()) {
            selectedIndex = 0;
        }
        // Puts the kept selection in the centre without telling the listener.
        totalScrollY = selectedIndex * itemHeight;
        requestLayout();
        invalidate();
    }

    public void setNotLoop() {
        loop = false;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    /**
     * Text size in sp; the row height follows it.
     */
    public void setTextSize(float size) {
        if (size <= 0) {
            return;
        }
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        itemHeight = (int) (textSize * 2.2f);
        // Keeps the same item centred when the row height changes.
        totalScrollY = selectedIndex * itemHeight;
        requestLayout();
        invalidate();
    }

    /**
     * Shows the item at position without telling the listener.
     */
    public void setInitPosition(int position) {
        // A position out of range falls back to 0. With no items yet, any non-negative position is
        // accepted, so it can be set before setItems.
        if (position < 0 || (!items.isEmpty() && position >= items.size())) {
            position = 0;
        }
        // Stopping the scroller keeps computeScroll from overwriting the new offset or reporting a
        // selection afterwards.
        scroller.forceFinished(true);
        settling = false;
        selectedIndex = position;
        totalScrollY = position * itemHeight;
        invalidate();
    }

    public void setViewPadding(int left, int top, int right, int bottom) {
        setPadding(left, top, right, bottom);
        invalidate();
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Asks for five rows plus padding, e.g. 350 px for itemHeight 70, but the parent's spec
        // can give less.
        int h = resolveSize(itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(),
                heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = items.size();
        if (count == 0 || itemHeight == 0) {
            return;
        }
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);

        // Trace with itemHeight 70 and totalScrollY 105: base is 1 and fraction 0.5, so item 1
        // sits 35 px above the centre and item 2 sits 35 px below it. Floor, not a cast, keeps
        // base right for negative offsets in loop mode: -35 gives base -1.
        int base = (int) Math.floor(totalScrollY / (float) itemHeight);
        float fraction = totalScrollY / (float) itemHeight - base;
        // Three rows each side: two visible rows plus one that slides in while scrolling.
        int half = VISIBLE_ITEMS / 2 + 1;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Shifts the baseline so the glyphs' ascent-to-descent box is centred on y.
        float baselineShift = -(fm.ascent + fm.descent) / 2;
        for (int k = -half; k <= half; k++) {
            int index = base + k;
            if (loop) {
                // Wraps negative indices too, e.g. -1 with four items becomes 3.
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                // Without looping, rows before the first item and after the last are left blank.
                continue;
            }
            float y = centerY + (k - fraction) * itemHeight;
            float distance = Math.abs(y - centerY);
            // Only a row within half a row of the centre gets the dark colour; at a fraction of
            // exactly 0.5, both rows are grey.
            textPaint.setColor(distance < itemHeight / 2f ? CENTER_COLOR : OUTER_COLOR);
            String text = items.get(index);
            canvas.drawText(text == null ? "" : text, centerX, y + baselineShift, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canScroll || items.isEmpty() || itemHeight == 0) {
            // A disabled or empty wheel does not consume touches; they fall through to the default
            // handling.
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                settling = false;
                lastY = event.getY();
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - lastY;
                lastY = event.getY();
                // Moving the finger down lowers the offset, which brings earlier items to the
                // centre.
                totalScrollY = clamp(totalScrollY - (int) dy);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // In pixels per second, capped at the system maximum; the tracker is released
                // after each gesture.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocityY = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocityY) > minFlingVelocity) {
                    // In loop mode, half the int range leaves room for the scroller's arithmetic;
                    // otherwise the fling stops at the first and last rows.
                    int min = loop ? Integer.MIN_VALUE / 2 : 0;
                    int max = loop ? Integer.MAX_VALUE / 2 : (items.size() - 1) * itemHeight;
                    // The velocity is negated because the offset grows as the finger moves up.
                    scroller.fling(0, totalScrollY, 0, -velocityY, 0, 0, min, max);
                    settling = true;
                    postInvalidateOnAnimation();
                } else if (!snapToNearest()) {
                    // A slow release that is already on a row reports at once; otherwise
                    // computeScroll reports when the snap ends.
                    notifySelected();
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            totalScrollY = scroller.getCurrY();
            postInvalidateOnAnimation();
        } else if (settling) {
            settling = false;
            if (!snapToNearest()) {
                notifySelected();
            }
        }
    }

    /**
     * Starts a short scroll to the nearest item; false when already on it.
     */
    private boolean snapToNearest() {
        // With itemHeight 70 and offset 100, 100/70 rounds to 1, so the wheel scrolls -30 px to 70
        // over 200 ms; without looping, the target is clamped into range.
        int target = clamp(Math.round(totalScrollY / (float) itemHeight) * itemHeight);
        if (target == totalScrollY) {
            return false;
        }
        scroller.startScroll(0, totalScrollY, 0, target - totalScrollY, 200);
        settling = true;
        postInvalidateOnAnimation();
        return true;
    }

    /**
     * Loop mode has no bounds; otherwise the offset runs from 0 to the last row's offset, e.g. 210
     * for four items of 70 px.
     */
    private int clamp(int scrollY) {
        if (loop) {
            return scrollY;
        }
        int max = (items.size() - 1) * itemHeight;
        return Math.max(0, Math.min(max, scrollY));
    }

    private void notifySelected() {
        int count = items.size();
        int index = Math.round(totalScrollY / (float) itemHeight);
        // An offset of -140 with itemHeight 70 and four items gives -2, which wraps to 2.
        index = loop ? ((index % count) + count) % count : Math.max(0, Math.min(count - 1, index));
        // In loop mode the position may have wandered many turns; bring it back to the same item.
        totalScrollY = index * itemHeight;
        // The listener hears only real changes; landing back on the same item is silent.
        if (index != selectedIndex) {
            selectedIndex = index;
            if (listener != null) {
                listener.onItemSelected(index);
            }
        }
    }
}
