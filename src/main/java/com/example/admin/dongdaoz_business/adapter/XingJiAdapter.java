/*
 * Shows star-level filter options. Each row shows its label and a rating bar whose stars are set
 * from that label. The selected row's label is coloured xinzi and the other rows six3. Calling
 * setSelectedPosition stores the index and redraws the rows.
 */
package com.example.admin.dongdaoz_business.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.example.admin.dongdaoz_business.R;
import com.example.admin.dongdaoz_business.entity.XingJiBean;
import com.hedgehog.ratingbar.RatingBar;

import java.util.List;

public class XingJiAdapter extends CommonAdapter2<XingJiBean>{
    private List<XingJiBean> list;
    private Context mContext;
    /**
     * Starts at 0, so the first row is highlighted before any selection is made.
     */
    private int selectedPosition = 0;
    public XingJiAdapter(Context context, List<XingJiBean> datas, int layoutId) {
        super(context, datas, layoutId);
        this.mContext=context;
        this.list=datas;
    }
    public void setSelectedPosition(int position){
        this.selectedPosition =position;
        notifyDataSetChanged();
    }


    @Override
    public void convert(ViewHolder holder, XingJiBean xingJiBean, int position) {
        // Reads the label by position from this adapter's own list reference rather than from the
        // bean passed in.
        String xingji=list.get(position).getXingji();
       TextView tv= holder.getView(R.id.tv_xingji);
       RatingBar ratingBar= holder.getView(R.id.ratingbar);
        tv.setText(xingji);
        // Each label maps to a star count. "不限" hides the bar, and any other label shows the
        // bar.
        ratingBar.setVisibility(View.VISIBLE);
        // A switch on a String throws NullPointerException for a null label, so every label must
        // be non-null.
        switch (xingji){
            case "不限":
                ratingBar.setVisibility(View.GONE);
                break;
            case "一星":
                ratingBar.setStar(1.0f);
                break;
            case "二星":
                ratingBar.setStar(2.0f);
                break;
                // A label that no case matches keeps whatever star value the bar already had.
                case "三星":
                ratingBar.setStar(3.0f);
                break;
            case "四星":
                ratingBar.setStar(4.0f);
                break;
        }
        // Exactly one row matches, so a single label takes the highlight colour.
        if (selectedPosition == position){
            tv.setTextColor(ContextCompat.getColor(mContext,R.color.xinzi));
        }else {
            tv.setTextColor(ContextCompat.getColor(mContext,R.color.six3));
        }
    }
}
