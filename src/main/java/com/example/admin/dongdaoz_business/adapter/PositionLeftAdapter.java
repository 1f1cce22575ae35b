/*
 * Draws each position category through AreaLeftAdapter.showRow and highlights only the row whose
 * index equals selectedPosition. setSelectedPosition moves that highlight and redraws the list.
 */
package com.example.admin.dongdaoz_business.adapter;

import android.content.Context;

import com.example.admin.dongdaoz_business.R;
import com.example.admin.dongdaoz_business.entity.PositionLeftBean;

import java.util.List;

/**
 * Position categories in the left column, drawn like AreaLeftAdapter.
 */
public class PositionLeftAdapter extends CommonAdapter2<PositionLeftBean.ListBean> {
    /**
     * Starts at 0, so the first row is highlighted before any choice is made. An index outside the
     * list matches no row, so nothing is highlighted.
     */
    private int selectedPosition = 0;

    public PositionLeftAdapter(Context context, List<PositionLeftBean.ListBean> datas) {
        super(context, datas, R.layout.item_area_left);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Needed because convert reads selectedPosition only while rows are being redrawn.
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, PositionLeftBean.ListBean item, int position) {
        AreaLeftAdapter.showRow(holder, item.getZhiweilb(), position == selectedPosition);
    }
}
