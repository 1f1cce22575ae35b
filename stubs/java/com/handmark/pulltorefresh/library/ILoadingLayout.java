// Stand-in for the Android-PullToRefresh library (no package served here): the texts of the
// refresh header.
package com.handmark.pulltorefresh.library;

public interface ILoadingLayout {
    void setLastUpdatedLabel(CharSequence label);
}
