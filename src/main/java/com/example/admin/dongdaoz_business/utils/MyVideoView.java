/*
 * VideoView subclass with no behaviour of its own. Its three constructors pass their arguments
 * straight to VideoView, so it can be created in code or inflated from layout XML.
 */
package com.example.admin.dongdaoz_business.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * VideoView for layouts (the résumé video on the candidate screens).
 */
public class MyVideoView extends VideoView {

    public MyVideoView(Context context) {
        super(context);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
