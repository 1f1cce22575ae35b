/*
 * Shows each history string in the tv_search_history2 view of its own row.
 */
package com.example.admin.dongdaoz_business.adapter;

import android.content.Context;

import com.example.admin.dongdaoz_business.R;

import java.util.Arrays;

/**
 * Search history words, one per row, in array order.
 */
public class SearchHistoryAdapter2 extends CommonAdapter2<String> {

    public SearchHistoryAdapter2(Context context, String[] history) {
        // Arrays.asList wraps the array without copying it, so later writes to the array show in
        // the rows. A null array throws here.
        super(context, Arrays.asList(history), R.layout.item_search_history2);
    }

    @Override
    public void convert(ViewHolder holder, String item, int position) {
        holder.setText(R.id.tv_search_history2, item);
    }
}
