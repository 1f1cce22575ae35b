// Stand-in for the Android-PullToRefresh library (no package served here): PullToRefreshBase
// around a ListView that fills it. The list calls are passed to the ListView. The last-item
// listener is called when a scroll of the list comes to rest with its last item showing, or when
// the host or a test calls scrollToLastItem() (the device side).
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {
    private AbsListView.OnScrollListener scrollListener;
    private OnLastItemVisibleListener lastItemListener;
    private boolean lastItemShowing;

    public PullToRefreshListView(Context context) {
        super(context);
        watchScroll();
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        watchScroll();
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        return new ListView(context);
    }

    private void watchScroll() {
        getRefreshableView().setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int state) {
                if (state == SCROLL_STATE_IDLE && lastItemShowing && lastItemListener != null) {
                    lastItemListener.onLastItemVisible();
                }
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(view, state);
                }
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                lastItemShowing = total > 0 && first + visible >= total - 1;
                if (scrollListener != null) {
                    scrollListener.onScroll(view, first, visible, total);
                }
            }
        });
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        this.scrollListener = listener;
    }

    public void setEmptyView(View emptyView) {
        getRefreshableView().setEmptyView(emptyView);
    }

    public void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
        this.lastItemListener = listener;
    }

    /** The user scrolls to the end of the list: shows the last item and tells the listener. */
    public void scrollToLastItem() {
        ListView list = getRefreshableView();
        if (list.getCount() > 0) {
            list.setSelection(list.getCount() - 1);
        }
        if (lastItemListener != null) {
            lastItemListener.onLastItemVisible();
        }
    }
}
