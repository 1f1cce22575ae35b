/*
 * Sets up shared state when the Android app starts and lets other code reach it. onCreate stores
 * the running instance and the application context in static fields. It then registers a callback
 * that drops destroyed activities from the tracked list and creates and starts the Volley queue.
 * After that it initializes the map SDK, push, image loader, speech and crash reporting, in that
 * order. Other code registers activities with addActivity and calls exit to finish them and end
 * the process. Static fields hold the current city, location, first-run flag and selected tab for
 * the whole app.
 */
package com.example.admin.dongdaoz_business.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.SDKInitializer;
import com.example.admin.dongdaoz_business.R;
import com.example.admin.dongdaoz_business.provider.Const;
import com.iflytek.cloud.SpeechUtility;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

/**
 * 自定义Application类
 */
public  class ApplicationEntry  extends Application {
    /**
     * Overwritten in onCreate with the instance the system created; getInstance and getContext
     * both read it.
     */
    private static ApplicationEntry application;//单例
    /**
     * Null until onCreate runs; onCreate creates and starts it.
     */
    public RequestQueue requestQueue;
    /**
     * Each base address ends with an act= parameter, so callers append only the action value.
     */
    public String requestCompanyUrl = "http://api.recruit.example/CompanyAjax.aspx?act=";
    public String requestCompanyUrlNew = "http://apin.recruit.example/Company/Index?act=";
    public String requestUrl = "http://api.recruit.example/?act=";
    public String uploadUrl = "http://api.recruit.example/upload.aspx";//文件上传路径
    public static final String NAMESPACE = "ddz";
    private Intent bdIntent;
    /**
     * Holds the application context, not the instance; getContext2 returns it, or null before
     * onCreate.
     */
    private static Context sContext;
    public static Context getContext2() {
        return sContext;
    }

    /**
     * Holds every Activity passed to addActivity, in the order added. An activity leaves the list
     * when it is destroyed, so exit() finishes the ones still open.
     */
    private List<Activity> activityList = new LinkedList<Activity>();

    /**
     * 单例模式中获取唯一的application实例
     */
    public static ApplicationEntry getInstance() {
        // After onCreate the field already holds the system-created instance, so this returns that
        // instance and does not build one.
        if (null == application) {
            application = new ApplicationEntry();
        }

        return application;
    }
    //当前展示的城市名称，全局使用
    public static String nowCityName="";
    //定位，作为当前城市，对应当前城市name，全局使用
    public static BDLocation mLocation=null;

    //是否首次运行程序
    public static boolean isFirstRun=true;
    //首页选中tab位置
    public static int myselectedposition = 0;

    /**
     * There is no duplicate check, so an activity added twice is listed twice, and its destruction
     * removes only one of those entries.
     */
    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    //关闭所有Activity并退出程序
    public void exit() {
        if(bdIntent!=null){
        }

        // Finishes the listed activities in the order they were added; System.exit then ends the
        // process.
        for (Activity activity : activityList) {
            activity.finish();
        }
        System.exit(0);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first so the static accessors are set for everything that runs after it.
        this.application = this;
        sContext = getApplicationContext();
        // Const gets the application context before any SDK starts.
        Const.setContext(getApplicationContext());
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
            public void onActivityStarted(Activity activity) {}
            public void onActivityResumed(Activity activity) {}
            public void onActivityPaused(Activity activity) {}
            public void onActivityStopped(Activity activity) {}
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
            public void onActivityDestroyed(Activity activity) {
                // List.remove drops only the first equal entry and does nothing for activities
                // that were never added.
                activityList.remove(activity);
            }
        });


        // Built from the application context rather than from an activity.
        requestQueue = Volley.newRequestQueue(getApplicationContext());
        //启动轮询器
        requestQueue.start();


        // 在使用 SDK 各组间之前初始化 context 信息
        SDKInitializer.initialize(this);

        //极光推送
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);


        //imageload
        initImageLoader(getApplicationContext());

        //讯飞语音识别
        // 注意：此接口在非主进程调用会返回null对象，如需在非主进程使用语音功能，请增加参数：SpeechConstant.FORCE_LOGIN+"=true"
        // 参数间使用“,”分隔。
        // 设置你申请的应用appid
        SpeechUtility.createUtility(this, "appid=" + getString(R.string.app_id));

        // 请配置腾讯Bugly官网为您分配的App ID
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

    }

    //初始化全局的ImageLoader配置
    public static void initImageLoader(Context context) {
        // Resolves a directory of this name to hold the image disk cache.
        File cacheDir = StorageUtils.getOwnCacheDirectory(context, "recruit_imageloader/Cache");// 获取到缓存的目录地址
        // 创建配置ImageLoader，设置为全局的配置参数
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
        config.threadPriority(3); // 线程优先级
        // Keeps only one decoded size per image URI in the memory cache.
        config.denyCacheImageMultipleSizesInMemory();
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator()); // 将保存的时候的URI名称用MD5 加密
        // 50 * 1024 * 1024 = 52,428,800 bytes.
        config.diskCacheSize(50 * 1024 * 1024); // 50 MiB
        // The cache is given its size here, as the builder ignores diskCacheSize once a cache is set.
        try {
            // If the constructor throws IOException, the trace is printed and the configuration is
            // built without this cache.
            config.diskCache(new LruDiskCache(cacheDir, new Md5FileNameGenerator(), 50 * 1024 * 1024));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // LIFO loads the most recently requested image first.
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        config.writeDebugLogs(); // Remove for release app
        // 初始化ImageLoader
        ImageLoader.getInstance().init(config.build());
    }


    /**
     * Returns the application instance as a Context, or null before onCreate.
     */
    public static Context getContext() {
        return application;
    }
}
