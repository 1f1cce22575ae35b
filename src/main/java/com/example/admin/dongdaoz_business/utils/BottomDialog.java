/*
 * Shows a list of strings in a full-width dialog pinned to the bottom of the screen. The
 * constructor only stores its inputs; show() builds a new Dialog and view on every call. The
 * ListViewAdapter3 receives the handler, flag and that dialog along with the list. The cancel text
 * closes the dialog.
 */
package com.example.admin.dongdaoz_business.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.example.admin.dongdaoz_business.R;
import com.example.admin.dongdaoz_business.adapter.ListViewAdapter3;

import java.util.List;

public class BottomDialog {
    private Context contxt;
    private Activity activity;
    private ListView lvList;
    private TextView tv_cancel,tv_title;
    private View vDialog;
    Dialog dialog;
    private String mes;
    private List<String> list;
    private ListViewAdapter3 adapter1;
    private Handler handler;
    private int flag;

    /**
     * Nothing is inflated here, so context, activity, list and handler must be usable when show()
     * runs.
     */
    public BottomDialog(Context contxt, String mes, List<String> list, Activity activity, Handler handler,int flag) {
        this.contxt = contxt;
        this.activity = activity;
        this.mes=mes;
        this.list = list;
        this.handler = handler;
        this.flag = flag;
    }
    public void show() {
        dialog= new Dialog(contxt, R.style.transparentFrameWindowStyle);
        vDialog = LayoutInflater.from(contxt).inflate(R.layout.list_dialog, null);
        lvList = (ListView)vDialog.findViewById(R.id.lvList);
        tv_title = (TextView)vDialog.findViewById(R.id.tv_title);
        tv_title.setText(mes);
        // The adapter is created after the dialog, so the instance it is given is the one shown
        // below.
        adapter1=new ListViewAdapter3(contxt,list,handler,flag,dialog);
        lvList.setAdapter(adapter1);
        tv_cancel = (TextView)vDialog.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(vDialog, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        // Setting y to the full display height pushes the window to the bottom edge, while width
        // MATCH_PARENT spans the screen.
        lp.y = activity.getWindowManager().getDefaultDisplay().getHeight(); // 新位置Y坐标
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Applies the edited attributes to the window before show().
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true); //设置点击Dialog外部任意区域关闭Dialog
        dialog.show();
    }
}
