/*
 * Full-width viewer for one avatar image. The ImageView is sized to a square of the screen width.
 * It shows the URL from the "icon" extra through ImageLoader, or a default boy or girl drawable
 * chosen by the "sex" extra when icon is empty. A tap on rootview closes the screen. It extends
 * Activity directly, not BaseActivity, so it binds views and builds its own image options.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.dongdaoz_business.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

public class BigIconActivity extends Activity implements View.OnClickListener {


    @Bind(R.id.iv)
    ImageView iv;
    @Bind(R.id.rootview)
    RelativeLayout rootview;
    private DisplayImageOptions options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_icon);
        ButterKnife.bind(this);
        // Taps anywhere on the root layout go to onClick below, which closes the screen.
        rootview.setOnClickListener(this);
        //自定义图片配置
        initOption();
        //根据屏幕宽度动态设置图片大小
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;
        int height = metric.heightPixels;
        ViewGroup.LayoutParams layoutParams1 = iv.getLayoutParams();
        layoutParams1.width=width;
        // Both sides take the screen width, so the image is square. For example, a 1080-pixel-wide
        // screen gives a 1080 by 1080 ImageView whatever the screen height.
        layoutParams1.height=width;
        iv.setLayoutParams(layoutParams1);
        String icon = getIntent().getStringExtra("icon");
        String sex = getIntent().getStringExtra("sex");
        // TextUtils.isEmpty is true for both null and "", so a missing extra also falls back to a
        // default drawable. Any sex value other than "男", including null, selects girl1.
        if(TextUtils.isEmpty(icon)){
            if("男".equals(sex))iv.setImageResource(R.mipmap.boy1);
            else iv.setImageResource(R.mipmap.girl1);
        }else {
            // Loads asynchronously with the options built in initOption, which ran earlier in
            // onCreate.
            ImageLoader.getInstance().displayImage(icon, iv, options);
        }

    }

    /**
     * Same settings as BaseActivity's options, but with no placeholder while loading. Because
     * resetViewBeforeLoading is set, the view is blank until the image arrives.
     */
    private void initOption() {
        //ImageLoader 中的默认显示图片选项
        options = new DisplayImageOptions.Builder()
        .cacheInMemory(true)// 设置下载的图片是否缓存在内存中
        .cacheOnDisc(true)// 设置下载的图片是否缓存在SD卡中
        .considerExifParams(true)
        .imageScaleType(ImageScaleType.IN_SAMPLE_INT)//缩放类型
        .bitmapConfig(Bitmap.Config.RGB_565)//解码类型
        .resetViewBeforeLoading(true)// 设置图片在下载前是否重置，复位
        .displayer(new SimpleBitmapDisplayer())
        .build();

    }

    @Override
    public void onClick(View v) {
        // rootview is the only view registered with this listener, so this is the only case.
        switch (v.getId()){
            case R.id.rootview:
                finish();
                break;
        }

    }
}
