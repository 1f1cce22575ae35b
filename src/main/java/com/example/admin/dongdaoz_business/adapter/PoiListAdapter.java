/*
 * Lists Baidu map POI results, showing each one's name and address, and shades the one selected
 * row grey. Calling setSelectedposition stores the index and redraws the list.
 */
package com.example.admin.dongdaoz_business.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.baidu.mapapi.search.core.PoiInfo;
import com.example.admin.dongdaoz_business.R;

import java.util.List;

public class PoiListAdapter extends CommonAdapter2<PoiInfo>{
    private List<PoiInfo> list;
    private Context mContext;
    /**
     * Starts at -1, which matches no row because positions begin at 0.
     */
    private int selectedposition = -1;
    public PoiListAdapter(Context context, List<PoiInfo> datas, int layoutId) {
        super(context, datas, layoutId);
        this.mContext=context;
        this.list=datas;
    }
    public void setSelectedposition(int poistion) {
        this.selectedposition = poistion;
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, PoiInfo poiInfo, int position) {
        holder.setText(R.id.tv_name,poiInfo.name);
        holder.setText(R.id.tv_addr,poiInfo.address);
        LinearLayout linearLayout=holder.getView(R.id.ll);
        // Each row gets a background on both branches, so after a selection change only the new
        // row stays grey.
        if (selectedposition == position){
            linearLayout.setBackgroundColor(Color.parseColor("#d9d9d9"));
        }else {
            linearLayout.setBackgroundColor(Color.WHITE);
        }
    }
}
