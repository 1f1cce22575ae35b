/*
 * Adapts CommonAdapter2 for rows that are filled from the item alone.
 */
package com.example.admin.dongdaoz_business.adapter;

import android.content.Context;

import java.util.List;

/**
 * CommonAdapter2 for rows that do not need their index.
 */
public abstract class CommonAdapter<T> extends CommonAdapter2<T> {

    public CommonAdapter(Context context, List<T> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, T item, int position) {
        // Drops the index and forwards to the two-argument convert, which subclasses implement.
        convert(holder, item);
    }

    public abstract void convert(ViewHolder holder, T item);
}
