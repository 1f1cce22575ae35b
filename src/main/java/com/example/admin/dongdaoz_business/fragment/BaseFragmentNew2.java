/*
 * A base fragment that runs a fixed setup sequence for subclasses. onAttach fetches the
 * ApplicationEntry singleton into app. onCreateView takes the view from getMyContentView and runs
 * init before returning it. The fragment also shares image-loader options and a progress dialog
 * that is created lazily and released on destroy.
 */
package com.example.admin.dongdaoz_business.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.admin.dongdaoz_business.R;
import com.example.admin.dongdaoz_business.application.ApplicationEntry;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

public abstract class BaseFragmentNew2 extends BaseFragment {

    protected ApplicationEntry app;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        app = ApplicationEntry.getInstance();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // init runs before the view is returned, so getView() is still null during initView and
        // the later steps; subclasses must look up child views through the view from
        // getMyContentView.
        View view = getMyContentView(inflater);//抽象方法
        init();
        return view;
    }

    /**
     * The order matters: options is built after initData, so initData sees options as null the
     * first time; loadData runs last, after the listeners are wired.
     */
    private void init() {
        initView();
        initData();
        initImagLoaderOption();
        initListener();
        loadData();

    }
    //加载数据
    protected abstract void loadData();
    /**
     * 返回当前的视图对象
     *
     * @param inflater 布局填充器
     * @return 视图对象
     */
    protected abstract View getMyContentView(LayoutInflater inflater);
    //初始化数据
    public abstract void initData();
    //初始化监听
    public abstract void initListener();


    // 初始化控件
    public abstract void initView();

    public DisplayImageOptions options;


    public void initImagLoaderOption() {
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.boy1)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .considerExifParams(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT).bitmapConfig(Bitmap.Config.RGB_565)
                .resetViewBeforeLoading(true)
                .displayer(new SimpleBitmapDisplayer())
                .build();
    }

    public KProgressHUD hud;

    /**
     * Creates the dialog once and reuses it until dismissDialog clears it. Any exception thrown
     * while showing it is printed and swallowed.
     */
    public void showDialog(String str) {
        if (hud == null) {
            hud = new KProgressHUD(getActivity());
            hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setCancellable(true);
        }
        try {
            hud.setLabel(str);
            hud.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void dismissDialog() {
        if (hud != null) {
            hud.dismiss();
            // Clearing the reference makes the next showDialog build a new dialog.
            hud = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed only if it is still showing; an idle hud stays referenced.
        if (hud != null && hud.isShowing()) {
            dismissDialog();
        }
    }
}
