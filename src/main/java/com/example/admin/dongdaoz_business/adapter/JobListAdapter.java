package com.example.admin.dongdaoz_business.adapter;

import android.app.Activity;

import com.example.admin.dongdaoz_business.R;

import java.util.ArrayList;

/**
 * Plain labels for JobPopWindow. flag 1 draws the left (category) column, flag 2 the right one.
 * No row is marked as selected.
 */
public class JobListAdapter extends CommonAdapter2<String> {
    private final int flag;

    public JobListAdapter(Activity activity, ArrayList<String> datas, int flag) {
        super(activity, datas, R.layout.item_area_left);
        this.flag = flag;
    }

    @Override
    public void convert(ViewHolder holder, String item, int position) {
        if (flag == 1) {
            AreaLeftAdapter.showRow(holder, item, false);
        } else {
            AreaRightAdapter.showRow(holder, item, false);
        }
    }
}
