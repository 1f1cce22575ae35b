/*
 * Template base for activities. onCreate locks the screen to portrait, stores the
 * ApplicationEntry, shows a toast when no network is available, then calls init, which runs the
 * subclass steps in a fixed order. Subclasses share the options, hud and subscription fields.
 * showDialog and dismissDialog manage one lazily created progress HUD. onDestroy unsubscribes any
 * live RxJava subscription, dismisses a showing HUD and unbinds Butter Knife views.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.example.admin.dongdaoz_business.R;
import com.example.admin.dongdaoz_business.application.ApplicationEntry;
import com.example.admin.dongdaoz_business.utils.MobileStateUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import rx.Subscription;

/**
 * 目标：由子类补全四个抽象方法，并提供对话框、图片加载选项等公共功能
 */
public abstract  class BaseActivity extends Activity {
    /**
     * Set in onCreate before init, so subclasses can use it from setMyContentView onward. The cast
     * throws ClassCastException if the manifest's application class is not ApplicationEntry.
     */
    public ApplicationEntry app;
    public DisplayImageOptions options;
    /**
     * Null means no HUD exists: showDialog creates it on demand and dismissDialog sets it back to
     * null.
     */
    public KProgressHUD hud;//对话框
    /**
     * Subclasses assign this. onDestroy unsubscribes it only if it is still active.
     */
    public Subscription subscription;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//只允许竖屏显示
        //获取全局Application
        app = (ApplicationEntry) getApplication();
        //检测网络连接是否可用，不可用则提示
        if (!MobileStateUtil.isNetworkAvailable(this)) {
            // The check only warns. init still runs, so screens are built even when offline.
            Toast.makeText(this, "当前网络不可用,请稍后再试!", Toast.LENGTH_SHORT).show();
        }
        init();

    }
    /**
     * initImagLoaderOption runs after initView and initData, so options is still null while those
     * two methods run. It is set only by the time initListener runs.
     */
    public void init(){
        setMyContentView();
        initView();
        initData();
        initImagLoaderOption();//图片加载的相关设置
        initListener();
    }
    /**
     * 四个抽象方法留给子类去实现
     *
     */
    public abstract void setMyContentView();

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    /**
     * 初始化图片加载的相关选项，包括显示方式，是否缓存
     */
    public void  initImagLoaderOption(){
        //ImageLoader 中的默认显示图片选项
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.boy1) // 设置图片在下载期间显示的图片
                .cacheInMemory(true)// 设置下载的图片是否缓存在内存中
                .cacheOnDisc(true)// 设置下载的图片是否缓存在SD卡中
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)//缩放类型
                .bitmapConfig(Bitmap.Config.RGB_565)//解码类型
                .resetViewBeforeLoading(true)// 设置图片在下载前是否重置，复位
                .displayer(new SimpleBitmapDisplayer())
                .build();// 构建完成

    }

    /**
     * 显示一个对话框
     */
    public void showDialog(String msg){
        // An existing HUD is reused and only its label changes. Cancellable means the user can
        // close it with back.
        if(hud==null){
            hud = new KProgressHUD(this);
            hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
        }
        // Any exception from setting the label or showing the HUD is printed and swallowed, so
        // callers continue without a dialog.
        try {
            hud.setLabel(msg);
            hud.show();
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * 销毁自定义的Dialog
     */
    public void dismissDialog(){
        // The null check makes repeated calls harmless. Nulling the field makes the next
        // showDialog build a fresh HUD.
        if(null!=hud){
            hud.dismiss();
            hud = null;
        }
    }

    /**
     * 销毁Activity时取消订阅rxjava,并销毁进度条
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(subscription!=null&&!subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
        // The dismissDialog call also resets hud to null.
        if(hud!=null&&hud.isShowing()){dismissDialog();}
        // Calls the generated binder's unbind, which nulls each @Bind field of the subclass.
        ButterKnife.unbind(this);
    }
}
