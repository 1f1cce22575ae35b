/*
 * Registers one global-layout callback on the activity's decor view and compares each new
 * visible-frame height with the stored one. It reports a large drop as the keyboard showing and a
 * large rise as it hiding, passing the size of the change. setListener builds the watcher and then
 * assigns the callback.
 */
package com.example.admin.dongdaoz_business.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Reports the soft keyboard opening and closing by watching the visible height of the decor view.
 */
public class SoftKeyBoardListener {
    /**
     * A drop in visible height larger than this (px) counts as the keyboard.
     */
    private static final int MIN_KEYBOARD_HEIGHT = 200;

    private final View rootView;
    /**
     * Last accepted visible height in px. It is 0 until the first layout pass, which only records
     * it.
     */
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    private SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                // The first pass has nothing to compare against, so it sets the baseline and
                // reports nothing.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                if (rootViewVisibleHeight == visibleHeight) {
                    return;
                }
                // Example: a stored 1800 and a new 1000 give a drop of 800 > 200, so
                // keyBoardShow(800) fires and 1000 becomes the baseline. A later 1800 then gives
                // keyBoardHide(800).
                if (rootViewVisibleHeight - visibleHeight > MIN_KEYBOARD_HEIGHT) {
                    if (listener != null) {
                        listener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                } else if (visibleHeight - rootViewVisibleHeight > MIN_KEYBOARD_HEIGHT) {
                    if (listener != null) {
                        listener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                    }
                    // A change of 200 px or less takes neither branch and leaves the stored height
                    // as it was.
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    /**
     * Starts watching the activity's window; the listener stays registered for the window's life.
     */
    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        // Each call registers a further layout listener on the window.
        SoftKeyBoardListener keyBoardListener = new SoftKeyBoardListener(activity);
        keyBoardListener.listener = listener;
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
