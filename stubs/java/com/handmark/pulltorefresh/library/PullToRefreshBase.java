// Stand-in for the Android-PullToRefresh library (no package served here): a vertical
// LinearLayout that holds one refreshable view. There is no drag animation; the gestures are
// pullDownToRefresh() and pullUpToRefresh(), which the host or a test calls (the device side).
// As with the real gesture, they do nothing when the Mode does not allow that direction or while
// a refresh is still running (until onRefreshComplete()).
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean allowsStart() { return this == PULL_FROM_START || this == BOTH; }
        boolean allowsEnd() { return this == PULL_FROM_END || this == BOTH; }
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);
        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnLastItemVisibleListener {
        void onLastItemVisible();
    }

    private final T refreshableView;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> refreshListener;
    private boolean refreshing;
    private CharSequence lastUpdatedLabel;
    private final ILoadingLayout loadingLayout = new ILoadingLayout() {
        @Override
        public void setLastUpdatedLabel(CharSequence label) {
            lastUpdatedLabel = label;
        }
    };

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public final T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode == null ? Mode.PULL_FROM_START : mode;
    }

    public Mode getMode() {
        return mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.refreshListener = listener;
    }

    public ILoadingLayout getLoadingLayoutProxy() {
        return loadingLayout;
    }

    public void onRefreshComplete() {
        refreshing = false;
    }

    // ---- the device side ----

    /** Whether a refresh was started and onRefreshComplete() has not yet been called. */
    public boolean isRefreshing() {
        return refreshing;
    }

    /** The label last given through getLoadingLayoutProxy(). */
    public CharSequence getLastUpdatedLabel() {
        return lastUpdatedLabel;
    }

    /** The user pulls down from the top. Returns whether a refresh started. */
    public boolean pullDownToRefresh() {
        if (!mode.allowsStart() || refreshing) {
            return false;
        }
        refreshing = true;
        if (refreshListener != null) {
            refreshListener.onPullDownToRefresh(this);
        }
        return true;
    }

    /** The user pulls up from the bottom. Returns whether a refresh started. */
    public boolean pullUpToRefresh() {
        if (!mode.allowsEnd() || refreshing) {
            return false;
        }
        refreshing = true;
        if (refreshListener != null) {
            refreshListener.onPullUpToRefresh(this);
        }
        return true;
    }
}
