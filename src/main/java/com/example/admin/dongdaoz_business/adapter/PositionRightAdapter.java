/*
 * Draws each position of a category through AreaRightAdapter.showRow and highlights only the row
 * whose index equals selectedPosition. setSelectedPosition moves that highlight and redraws every
 * visible row.
 */
package com.example.admin.dongdaoz_business.adapter;

import android.content.Context;

import com.example.admin.dongdaoz_business.R;
import com.example.admin.dongdaoz_business.entity.PositionRightBean;

import java.util.List;

/**
 * Positions of the chosen category in the right column, drawn like AreaRightAdapter.
 */
public class PositionRightAdapter extends CommonAdapter2<PositionRightBean.ListBean> {
    /**
     * Starts at 0, so the first position is highlighted until a choice is made. Negative or
     * too-large values highlight no row.
     */
    private int selectedPosition = 0;

    public PositionRightAdapter(Context context, List<PositionRightBean.ListBean> datas) {
        super(context, datas, R.layout.item_area_left);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Without this the old highlight stays on screen until the list redraws for another
        // reason.
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, PositionRightBean.ListBean item, int position) {
        AreaRightAdapter.showRow(holder, item.getZhiwei(), position == selectedPosition);
    }
}
