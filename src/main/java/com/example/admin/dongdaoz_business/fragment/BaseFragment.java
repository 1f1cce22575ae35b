package com.example.admin.dongdaoz_business.fragment;

import android.support.v4.app.Fragment;

/**
 * Lazy-loading base for pager fragments (BaseFragmentNew2 adds its init template). isVisible follows
 * the user-visible hint, and becoming visible calls lazyLoad, so subclasses guard lazyLoad with their
 * own prepared/loaded flags.
 */
public abstract class BaseFragment extends Fragment {

    protected boolean isVisible;

    /**
     * This runs on every visibility change, not once, so lazyLoad repeats each time the page is
     * shown. It can also run before onAttach and onCreateView, while app and the views are still
     * null.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    protected void onVisible() {
        lazyLoad();
    }

    protected void onInvisible() {
    }

    protected abstract void lazyLoad();
}
