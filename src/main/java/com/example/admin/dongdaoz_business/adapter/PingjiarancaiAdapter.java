/*
 * Binds each ListBean to a row that reuses its views through a ViewHolder stored in the view's
 * tag. Each row shows the name, the title and the appointment time after a fixed prefix. A badge
 * is shown when membertype is "1", and a coloured status label is chosen from qystatus. Every
 * visible field is set on both branches, so a recycled row never keeps the previous row's badge or
 * label.
 */
package com.example.admin.dongdaoz_business.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.admin.dongdaoz_business.R;
import com.example.admin.dongdaoz_business.entity.Fragment1Bean;
import com.example.admin.dongdaoz_business.widget.CircleImageView;

import java.util.List;

public class PingjiarancaiAdapter extends BaseAdapter {
    private Context context;
    private List<Fragment1Bean.ListBean> mList;
    public PingjiarancaiAdapter(List<Fragment1Bean.ListBean> mList,Context context) {
        this.mList = mList;
        this.context=context;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A view is inflated only when the list has none to recycle; otherwise the holder saved in
        // its tag is reused.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_list_appcard, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.realName.setText(mList.get(position).getRealname());
        viewHolder.biaoti.setText(mList.get(position).getBiaoti());
        // String concatenation turns a null time into the text "null" after the prefix, so the row
        // still shows something.
        viewHolder.yuyueshijian.setText("预约面试时间："+mList.get(position).getYuyuetime());
        // Writing the literal first makes a null membertype fall to the hidden branch instead of
        // throwing.
        if ("1".equals(mList.get(position).getMembertype())){
            viewHolder.renzheng.setVisibility(View.VISIBLE);
        }else {
            // GONE rather than INVISIBLE, so the hidden badge takes no space in the row.
            viewHolder.renzheng.setVisibility(View.GONE);
        }
        // Status 1 shows a green label and status 3 a dark grey one. Any other status value clears
        // item_status.
        if (mList.get(position).getQystatus()==1){
            viewHolder.item_status.setText("【已评价】");
            viewHolder.item_status.setTextColor(0xff00ff00);
        }else if (mList.get(position).getQystatus()==3){
            viewHolder.item_status.setText("【系统代评价】");
            viewHolder.item_status.setTextColor(0xff333333);
        }else {
            // The text colour is left from the earlier row here, but with empty text nothing of it
            // shows.
            viewHolder.item_status.setText("");
        }
        viewHolder.realName.setText(mList.get(position).getRealname());
        return convertView;
    }

    /**
     * Holds the row's views, found once when the row is inflated.
     */
    class ViewHolder {
        private TextView realName;
        private TextView item_status;
        private TextView biaoti;
        private TextView yuyueshijian;
        private CircleImageView photo;
        private ImageView renzheng;

        public ViewHolder(View view) {
            realName=view.findViewById(R.id.realName);
            item_status=view.findViewById(R.id.item_status);
            biaoti=view.findViewById(R.id.biaoti);
            yuyueshijian=view.findViewById(R.id.yuyueshijian);
            photo=view.findViewById(R.id.photo);
            renzheng=view.findViewById(R.id.renzheng);


        }

    }
}
