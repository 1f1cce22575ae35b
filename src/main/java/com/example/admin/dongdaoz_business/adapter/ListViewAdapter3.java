/*
 * Shows a list of strings in rows that reuse views through a ViewHolder kept in each view's tag.
 * Tapping a row sends a Message to the supplied handler, with what set to the adapter's flag and
 * arg1 set to the row position. When flag is 111, the message also carries the row text in a
 * Bundle under "fazhanjieduan". The dialog is dismissed after each tap.
 */
package com.example.admin.dongdaoz_business.adapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.admin.dongdaoz_business.R;

import java.util.List;

public class ListViewAdapter3 extends BaseAdapter {
    private Context context;
    private List<String> data;
    private Handler handler;
    /**
     * Sent as Message.what, so one handler can tell which list a tap came from; the value 111 also
     * attaches the tapped text.
     */
    private int flag;
    private Dialog dialog;

    public ListViewAdapter3(Context context, List<String> data,Handler handler, int flag, Dialog dialog) {
        this.context = context;
        this.data = data;
        this.handler = handler;
        this.flag = flag;
        this.dialog = dialog;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public String getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_mypopupwindowfull2, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The click listener is rebound on every call, so a recycled row reports its current item
        // and position, not those of the row it was first made for.
        viewHolder.populateViews(getItem(position),position);
        return convertView;
    }

    /**
     * Looks up the row's views once per inflated row, so recycled rows skip findViewById.
     */
    class ViewHolder {
        private TextView tvItem;
        private ImageView imgChecked;
        private RelativeLayout rl;
        public ViewHolder(View view) {
            tvItem = (TextView) view.findViewById(R.id.tvFilter);
            imgChecked = (ImageView) view.findViewById(R.id.imgChecked);
            rl = (RelativeLayout) view.findViewById(R.id.rl);
        }
        /**
         * @param item
         *            String item to be displayed
         *
         *            Populate Views
         */
        public void populateViews(final String item,final int position) {
            tvItem.setText(item);
            // The listener sits on the whole row layout rl, so a tap anywhere in the row counts.
            rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.i("aaaaaa",item+","+position+"");
                    // Message.obtain takes a message from the system pool instead of allocating a
                    // new one.
                    Message msg=Message.obtain();
                    msg.what=flag;
                    msg.arg1=position;
                    // For any flag other than 111 the handler gets only the position in arg1 and
                    // must look the text up in its own copy of the data.
                    if (flag==111){
                        Bundle bundle=new Bundle();
                        bundle.putString("fazhanjieduan",item);
                        msg.setData(bundle);
                    }
                    // sendMessage only queues the message, so the handler runs after this click
                    // returns and after the dialog is dismissed.
                    handler.sendMessage(msg);
                    dialog.dismiss();
                }
            });
        }
    }
}
