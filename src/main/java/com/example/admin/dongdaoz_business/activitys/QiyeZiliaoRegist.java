/*
 * Company-profile registration screen: the user fills in company details, uploads a logo and up to
 * four environment photos, and saves. Save checks the fields in a fixed order and sends them as
 * one encoded query. Child activities report back through onActivityResult by request code, while
 * bottom dialogs and the industry loader report through handler messages keyed by msg.what. Both
 * paths write display text into views and ids into fields that save later reads. imgType and type,
 * set before showDialog, choose between the crop-then-logo path and direct environment uploads. A
 * location client records the first fix and reports it to the server.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.example.admin.dongdaoz_business.R;
import com.example.admin.dongdaoz_business.application.ApplicationEntry;
import com.example.admin.dongdaoz_business.entity.BaseRes;
import com.example.admin.dongdaoz_business.entity.EventBean;
import com.example.admin.dongdaoz_business.entity.Getdiqu;
import com.example.admin.dongdaoz_business.entity.HuanJing;
import com.example.admin.dongdaoz_business.entity.QiYeHJBean;
import com.example.admin.dongdaoz_business.entity.UpDateLocationBean;
import com.example.admin.dongdaoz_business.entity.UploadBean;
import com.example.admin.dongdaoz_business.provider.Const;
import com.example.admin.dongdaoz_business.provider.GetCategory;
import com.example.admin.dongdaoz_business.utils.BottomDialog;
import com.example.admin.dongdaoz_business.utils.BottomDialog3;
import com.example.admin.dongdaoz_business.utils.GsonRequest;
import com.example.admin.dongdaoz_business.utils.ImageUtil;
import com.example.admin.dongdaoz_business.utils.KeyAndValueUtil;
import com.example.admin.dongdaoz_business.utils.KeyAndValueUtilNew;
import com.example.admin.dongdaoz_business.utils.MobileStateUtil;
import com.example.admin.dongdaoz_business.utils.NetWorkUtils;
import com.example.admin.dongdaoz_business.utils.SPUtils;
import com.example.admin.dongdaoz_business.utils.StringUtil;
import com.example.admin.dongdaoz_business.utils.SystemBarUtil;
import com.example.admin.dongdaoz_business.utils.VollayUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements View.OnClickListener so the binder's forwarded clicks and the direct listener from
 * initListener share one onClick.
 */
public class QiyeZiliaoRegist extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.ibBack)
    ImageButton ibBack;
    @Bind(R.id.tvSave)
    TextView tvSave;

    @Bind(R.id.top)
    RelativeLayout top;
    @Bind(R.id.companyPic)
    ImageView companyPic;
    @Bind(R.id.upPic)
    LinearLayout upPic;
    @Bind(R.id.companyName)
    EditText companyName;
    @Bind(R.id.dizhi)
    TextView dizhi;
    @Bind(R.id.selectAddress)
    LinearLayout selectAddress;
    @Bind(R.id.companySize)
    TextView companySize;
    @Bind(R.id.selectSize)
    LinearLayout selectSize;
    @Bind(R.id.gonhsihangye)
    TextView gonhsihangye;
    @Bind(R.id.llhangye)
    LinearLayout llhangye;
    @Bind(R.id.companyIntoduction)
    TextView companyIntoduction;
    @Bind(R.id.llcompanyIntoduction)
    LinearLayout llcompanyIntoduction;
    @Bind(R.id.contactName)
    EditText contactName;
    @Bind(R.id.contactNum)
    EditText contactNum;
    @Bind(R.id.HRNum)
    EditText HRNum;
    @Bind(R.id.iv)
    LinearLayout iv;
    @Bind(R.id.scrollview)
    ScrollView scrollview;
    @Bind(R.id.iv1)
    ImageView iv1;
    @Bind(R.id.iv2)
    ImageView iv2;
    @Bind(R.id.iv3)
    ImageView iv3;
    @Bind(R.id.iv4)
    ImageView iv4;
    @Bind(R.id.companyAddress)
    TextView companyAddress;
    @Bind(R.id.selectQuyu)
    LinearLayout selectQuyu;
    @Bind(R.id.llfazhanjieduan)
    LinearLayout llfazhanjieduan;
    @Bind(R.id.tv_fazhanjieduan)
    TextView tv_fazhanjieduan;

    /**
     * Industry id, set from map in handler case 5, or from the "id" extra when request 2 returns
     * result code 1. It stays null until one of these runs.
     */
    private String hangye;
    /**
     * Set only by the region picker (handler case 101). Save refuses to continue until it is set.
     */
    private String diquid;
    /**
     * Company-size id as a string. Handler case 2 sets it to the picked index plus one, and
     * request 2 with result code 2 takes it from the "id" extra.
     */
    private String sizeId;
    /**
     * Upload route chosen in onClick: "companyPic" for the logo or "companyEnvironment" for a
     * slot. upImage reads it both when building the request and again when the response arrives.
     */
    private String imgType;
    /**
     * Slot index "0" to "3" for iv1 to iv4, or "-1" for the logo. onActivityResult crops only when
     * it is "-1", and upImage2 sends it as the slot number and uses it to pick the ImageView.
     */
    private String type;
    private String address;
    /**
     * The four environment ImageViews in slot order, filled in initView after binding.
     */
    private ImageView[] img;
    private Button btnGallery;
    private Button btnTakingPictures;
    private Button btnCancel;
    private Dialog dialog;
    private String[] strArray;
    /**
     * Shared list for the size, stage and industry pickers. Each picker clears and refills it
     * before showing its dialog, and the handler indexes it with msg.arg1, so a message is read
     * against whichever list was loaded last.
     */
    private List<String> data;
    private DisplayImageOptions optionsnew;
    private View vDialog;
    /**
     * Stage key sent on save. It defaults to "1" and changes only when handler case 111 maps a
     * non-empty picked label.
     */
    private String fazhanjieduan = "1";
    /**
     * Filled in initData with a placeholder first entry and six size bands; nothing in this class
     * reads it afterwards.
     */
    private ArrayList<String> stringlist;

    /**
     * Sends the coordinates as "longitude,latitude" under BaiduZuobiao for the current member. The
     * result is only logged, and errors are ignored.
     */
    private void updataLastLocation(String longitude, String latitude) {
        String parm = "parm=UpdateJingweidu&memberguid=" + Const.getUserInfo() + "&BaiduZuobiao=" + longitude + "," + latitude;

        // Only the parameter string is encoded; the base URL is prepended unencoded.
        String url = app.requestCompanyUrl + StringUtil.encodeUrl(parm);
        // Runs the call on the io scheduler and delivers the result on the main thread.
        NetWorkUtils.getMyAPIService().updateLastLocation(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpDateLocationBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }


                    @Override
                    public void onNext(UpDateLocationBean upDateLocationBean) {
                        Log.d("QiyeZiliaoRegist", upDateLocationBean.getInfo());
                    }
                });
    }

    /**
     * Fetches the region list and caches it as JSON under "citykeyandvalue". The location listener
     * reads that cache to turn a city name into an id.
     */
    private void GetDiquKeyAndValue() {
        // diqu=0 asks for the region list at the top level.
        String parm = "parm=getdiqu&diqu=0";
        String url = app.requestUrl + StringUtil.encodeUrl(parm);
        NetWorkUtils.getMyAPIService().getGetdiqu(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Getdiqu>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Getdiqu getdiqu) {
                        // The list is serialised back to JSON so it can sit in preferences as a
                        // plain string.
                        List<Getdiqu.ListEntity> list = getdiqu.getList();
                        String json = new Gson().toJson(list);
                        Log.d("QiyeZiliaoRegist", "json=" + json);

                        SPUtils.put(QiyeZiliaoRegist.this, "citykeyandvalue", json);


                    }
                });
    }

    @Override
    public void setMyContentView() {

        // The layout must be set before ButterKnife.bind, because every bound view is required and
        // binding fails on any missing id.
        setContentView(R.layout.qiyiziliao2reg);
        ButterKnife.bind(this);
        // Colours the system bar with main_title; a second bind follows and fills the same fields
        // again.
        SystemBarUtil.setSystemBarColor2(this, ContextCompat.getColor(this, R.color.main_title));
        ButterKnife.bind(this);
        Log.d("QiyeZiliaoReg", "Const.getNowCityName()=" + Const.getNowCityName() + "  Const.getNowCityId()" + Const.getNowCityId() + "  ApplicationEntry.nowCityName" + ApplicationEntry.nowCityName);


    }

    @Override
    public void initView() {
        // Logo display options: a default logo while loading, memory and disk caching, EXIF
        // orientation, and RGB_565 to halve the memory per pixel compared with ARGB_8888.
        optionsnew = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.defaultlogo)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .resetViewBeforeLoading(true)
                .displayer(new SimpleBitmapDisplayer())
                .build();//构建完成
        // Starts location updates right away. The listener handles only the first fix, and
        // onDestroy unregisters it and stops the client.
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Asks for a fix every 1000 ms, so updates keep arriving; isFirstLoc makes the listener
        // ignore all but the first.
        option.setScanSpan(1000);
        // Address details are requested so that location.getCity() has a value for the city lookup
        // in the listener.
        option.setIsNeedAddress(true);
        mLocClient.setLocOption(option);
        mLocClient.start();
        // Built here and not at field declaration, because iv1 to iv4 are null until the content
        // view has been bound.
        img = new ImageView[]{iv1, iv2, iv3, iv4};
        // The region list is fetched only when nothing is cached yet, so later visits reuse the
        // stored JSON.
        String s = (String) SPUtils.get(this, "citykeyandvalue", "");
        if (TextUtils.isEmpty(s)) {
            GetDiquKeyAndValue();
        }
    }

    @Override
    public void initData() {
        // list and picList are created here but not otherwise used in this class.
        list = new ArrayList<>();
        picList = new ArrayList<>();
        data = new ArrayList<>();
        stringlist = new ArrayList<>();
        stringlist.add("请选择");
        stringlist.add("10人以下");
        stringlist.add("10-30人");
        stringlist.add("30-100人");
        stringlist.add("100-300人");
        stringlist.add("300-1000人");
        stringlist.add("1000人以上");

    }

    @Override
    public void initListener() {
        // Replaces the debounced listener that ButterKnife attached to this row with the activity
        // itself.
        llfazhanjieduan.setOnClickListener(this);
    }

    // 调用系统裁剪
    public void startPhotoZoom(Uri uri) {
        // Launches the crop action on the chosen image and expects the cropped bitmap back in
        // request 6.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        // An aspect ratio of 1:1 gives a square crop.
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 150);
        // The cropped output is 150 by 150 pixels, small enough to come back inside the result
        // intent.
        intent.putExtra("outputY", 150);
        // return-data puts the bitmap into the result's extras under "data", which setPicToView
        // reads.
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 6);
    }

    /**
     * Posts a logo or environment image, depending on imgType. Only the logo response is handled:
     * a state of 1 stores the returned URL through Const.setUserPhoto and redraws companyPic.
     * Without a network, it shows a toast and sends nothing.
     */
    public void upImage(byte[] bytes) {
        if (!MobileStateUtil.isNetworkAvailable(this)) {
            Toast.makeText(this, "当前网络不可用,请稍后再试!", Toast.LENGTH_SHORT).show();
        } else {
            // The bytes are turned into a string by StringUtil.encodeBytes so they can travel as a
            // form field.
            String photo = StringUtil.encodeBytes(bytes);
            Map<String, String> map = new HashMap<String, String>();
            // The two branches are exclusive. If imgType matches neither, the request goes out
            // with an empty map.
            if ("companyPic".equals(imgType)) {//公司logo
                map.put("parm", "SetQiyeLogo");
                map.put("memberguid", Const.getUserInfo());
                map.put("Logo", photo);

            }
            if ("companyEnvironment".equals(imgType)) {

                map.put("parm", "SetQiyeHuanjin");
                map.put("memberguid", Const.getUserInfo());
                map.put("type", type);
                map.put("Qiyehuanjing", photo);

            }

            // Volley calls getParams to build the POST form body from map.
            StringRequest stringRequest = new StringRequest(Request.Method.POST, app.uploadUrl, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.d("QiyeZiliao", response);
                    // imgType is read again here when the response arrives, not captured when the
                    // request was made, so a later tap that changes it also changes how this
                    // response is handled.
                    if ("companyPic".equals(imgType)) {
                        UploadBean uploadBean = null;
                        Gson g = new Gson();
                        try {
                            // A response that is not valid JSON is replaced by a fresh UploadBean,
                            // and the state check below decides what happens.
                            uploadBean = g.fromJson(response, UploadBean.class);
                        } catch (JsonSyntaxException e) {
                            uploadBean = new UploadBean();
                        }
                        if (uploadBean != null && uploadBean.getState() == 1) {
                            Const.setUserPhoto(uploadBean.getTouxiangUrl());
                            getPhoto();

                        }
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Toast.makeText(QiyeZiliaoRegist.this, "图片上传失败,请稍后再试!", Toast.LENGTH_SHORT).show();
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    return map;
                }
            };
            // Adding the request to the shared queue sends it; the listener runs later on the main
            // thread.
            app.requestQueue.add(stringRequest);
        }

    }


    /**
     * Uploads one environment photo for slot type. On state 1, it stores the returned URL under
     * "qiyehuanjing" and shows it in the slot's ImageView; for example, type "2" fills iv3. Errors
     * are ignored.
     */
    public void upImage2(byte[] bytes) {
        if (!MobileStateUtil.isNetworkAvailable(this)) {
            Toast.makeText(this, "当前网络不可用,请稍后再试!", Toast.LENGTH_SHORT).show();
        } else {
            String photo = StringUtil.encodeBytes(bytes);
            Map<String, String> map = new HashMap<String, String>();
            map.put("parm", "SetQiyeHuanjin");
            map.put("memberguid", Const.getUserInfo());
            map.put("type", type);
            map.put("Qiyehuanjing", photo);
            // GsonRequest parses the response straight into QiYeHJBean, so this listener never
            // sees raw text.
            GsonRequest<QiYeHJBean> gsonRequest = new GsonRequest<QiYeHJBean>(Request.Method.POST, app.uploadUrl, QiYeHJBean.class, new Response.Listener<QiYeHJBean>() {
                @Override
                public void onResponse(QiYeHJBean response) {
                    if (response != null && response.getState() == 1) {
                        // One preference key holds the URL, so each successful upload overwrites
                        // the one before it.
                        SPUtils.put(QiyeZiliaoRegist.this, "qiyehuanjing", response.getQiyehuanjingUrl());
                        // type is read when the response arrives. A value outside "0" to "3"
                        // matches no case, and no ImageView changes.
                        switch (type) {
                            case "0":
                                ImageLoader.getInstance().displayImage(response.getQiyehuanjingUrl(), iv1, options);
                                break;
                            case "1":
                                ImageLoader.getInstance().displayImage(response.getQiyehuanjingUrl(), iv2, options);
                                break;
                            case "2":
                                ImageLoader.getInstance().displayImage(response.getQiyehuanjingUrl(), iv3, options);
                                break;
                            case "3":
                                ImageLoader.getInstance().displayImage(response.getQiyehuanjingUrl(), iv4, options);
                                break;
                        }
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    return map;
                }
            };
            app.requestQueue.add(gsonRequest);
        }


    }


    /**
     * Reads the cropped bitmap from the "data" extra and uploads it through upImage. With no
     * extras, nothing is sent.
     */
    private void setPicToView(Intent picdata) {
        Bundle extras = picdata.getExtras();
        if (extras != null) {
            // 上传裁剪后的图片
            Bitmap photo = extras.getParcelable("data");
            // Bitmap2Bytes turns the crop into bytes before upImage encodes them.
            upImage(ImageUtil.Bitmap2Bytes(photo));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: 2 for the size or industry picker, 3 for the address, 4 for the gallery,
        // 5 for the camera, 6 for the crop, 10 for the introduction.
        switch (requestCode) {
            case 2:
                // Under request 2, result code 2 returns a size and result code 1 returns an
                // industry, each as display text "key" and id "id".
                if (resultCode == 2) {
                    if (data != null) {
                        companySize.setText(data.getStringExtra("key"));
                        sizeId = data.getStringExtra("id");
                    }

                }
                if (resultCode == 1) {
                    if (data != null) {
                        gonhsihangye.setText(data.getStringExtra("key"));
                        hangye = data.getStringExtra("id");
                    }

                }

                break;

            case 3:
                // Result code 5 carries the address text under "dizi".
                if (resultCode == 5) {
                    dizhi.setText(data.getStringExtra("dizi"));


                }
                break;

            case 4:// 如果是直接从相册获取
                // type "-1" means the logo, which goes to the crop first; any other value is a
                // slot and is uploaded at full size without cropping.
                if (!"-1".equals(type)) {
                    try {
                        try {
                            // Opens the picked image URI; the stream is closed in the finally
                            // block even when decoding fails.
                            InputStream in = getContentResolver().openInputStream(data.getData());
                            Bitmap photo;
                            try {
                                photo = BitmapFactory.decodeStream(in);
                            } finally {
                                if (in != null) {
                                    in.close();
                                }
                            }
                            if (photo != null) {
                                Bitmap smallBmp = null;
                                try {

                                    // smallBmp is never assigned in this method, so only photo is
                                    // recycled after the upload bytes are made.
                                    upImage2(ImageUtil.Bitmap2Bytes(photo));
                                    if (smallBmp != null && !smallBmp.isRecycled()) {
                                        smallBmp.recycle();
                                    }
                                    // The encoded bytes are already held by upImage2's request, so
                                    // the bitmap can be recycled right after.
                                    System.gc();
                                    if (photo != null && !photo.isRecycled()) {
                                        photo.recycle();
                                    }
                                    System.gc();
                                } catch (OutOfMemoryError e) {
                                    e.printStackTrace();
                                }
                            }

                        } catch (OutOfMemoryError e) {
                            e.printStackTrace();

                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                } else {

                    // The gallery URI goes to the system crop screen, whose result comes back as
                    // request 6.
                    if (data != null) {
                        startPhotoZoom(data.getData());
                    }
                }
                break;

            case 5:// 调用Camera先得到图片，并保存在固定的目录下
                // The camera writes to the file and reports only a result code, so a cancelled
                // capture is dropped here before the file is read.
                if (resultCode != RESULT_OK) {
                    break;
                }
                if (!"-1".equals(type)) {
                    try {
                        // This is the same fixed file name that showDialog passes as EXTRA_OUTPUT
                        // to the camera, so this reads the picture just taken.
                        File temp = new File(Environment.getExternalStorageDirectory()
                                + "/ddz.jpg");
                        try {
                            InputStream in = getContentResolver().openInputStream(Uri.fromFile(temp));
                            Bitmap photo;
                            try {
                                photo = BitmapFactory.decodeStream(in);
                            } finally {
                                if (in != null) {
                                    in.close();
                                }
                            }
                            if (photo != null) {
                                Bitmap smallBmp = null;
                                try {

                                    upImage2(ImageUtil.Bitmap2Bytes(photo));
                                    if (smallBmp != null && !smallBmp.isRecycled()) {
                                        smallBmp.recycle();
                                    }
                                    System.gc();
                                    if (photo != null && !photo.isRecycled()) {
                                        photo.recycle();
                                    }
                                    System.gc();
                                } catch (OutOfMemoryError e) {
                                    e.printStackTrace();
                                }
                            }

                        } catch (OutOfMemoryError e) {
                            e.printStackTrace();

                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                } else {

                    File temp = new File(Environment.getExternalStorageDirectory()
                            + "/ddz.jpg");
                    // For the logo, the captured file is cropped first, as with the gallery path.
                    startPhotoZoom(Uri.fromFile(temp));
                }
                break;

            case 6:// 取得裁剪后的图片
                // A failure while reading the crop shows a message, and the logo stays
                // as it was.
                if (data != null) {
                    try {
                        setPicToView(data);
                    } catch (Exception e) {
                        Toast.makeText(this, "图片读取失败,请重新选择", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case 10:
                //公司介绍返回
                if (resultCode == 5) {
                    // The introduction editor returns its text under "result" with result code 5.
                    if (data != null) {
                        companyIntoduction.setText(data.getStringExtra("result"));
                    }
                }

                break;


        }
    }

    /**
     * Builds a new photo-source sheet on each call and stores it in dialog, which the button
     * listeners dismiss. Gallery picks return as request 4 and camera shots as request 5.
     */
    private void showDialog() {
        // 创建对话框
        dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        vDialog = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.photo_choose_dialog, null);
        btnGallery = (Button) vDialog.findViewById(R.id.btnGallery); // 相册
        btnTakingPictures = (Button) vDialog
                .findViewById(R.id.btnTakingPictures); // 拍照
        btnCancel = (Button) vDialog.findViewById(R.id.btnCancel); // 取消

        btnGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // ACTION_PICK with the external images URI limits the chooser to images.
                Intent iGallery = new Intent(Intent.ACTION_PICK, null);
                iGallery.setDataAndType(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(iGallery, 4);
            }

        });

        btnTakingPictures.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent iTakingPictures = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera saves full size to ddz.jpg in external storage, and request 5 then
                // reads that same path.
                iTakingPictures.putExtra(MediaStore.EXTRA_OUTPUT, Uri
                        .fromFile(new File(Environment
                                .getExternalStorageDirectory(), "ddz.jpg")));
                startActivityForResult(iTakingPictures, 5);
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }

        });

        dialog.setContentView(vDialog, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Window window = dialog.getWindow(); // 得到对话框
        window.setWindowAnimations(R.style.main_menu_animstyle); // 设置窗口弹出动画
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // Setting y to the screen height, with width MATCH_PARENT, pushes the window to the bottom
        // so it shows as a bottom sheet.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        // 设置窗口的宽高
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        // Tapping outside dismisses the sheet without starting any request.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @OnClick({R.id.ibBack, R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4, R.id.upPic, R.id.selectAddress, R.id.selectQuyu,
            R.id.selectSize, R.id.llhangye, R.id.llfazhanjieduan, R.id.llcompanyIntoduction, R.id.tvSave})
    @Override
    public void onClick(View view) {
        // Every action is chosen by view id. The photo cases set imgType and type before
        // showDialog because onActivityResult and the upload methods read them later.
        switch (view.getId()) {
            case R.id.ibBack:

                // Result 2000 and the EventBus event are sent before finish, so the caller and any
                // subscribers can refresh the company data.
                setResult(2000);
                EventBus.getDefault().post(new EventBean(2, "刷新企业中心数据", null));
                finish();
                break;
            case R.id.iv1:
                // Slot clicks map iv1 to iv4 onto type "0" to "3"; for example, tapping iv3 sets
                // type "2", and upImage2 later shows the result in iv3.
                imgType = "companyEnvironment";
                type = "0";
                showDialog();
                break;
            case R.id.iv2:
                imgType = "companyEnvironment";
                type = "1";
                showDialog();
                break;
            case R.id.iv3:
                imgType = "companyEnvironment";
                type = "2";
                showDialog();
                break;
            case R.id.iv4:
                imgType = "companyEnvironment";
                type = "3";
                showDialog();
                break;

            // Fields are checked in this order: logo, name, address, region, size, industry, stage, phone,
            // HR phone, introduction, contact. The first failure shows a toast and stops. Only the
            // introduction is trimmed, so whitespace alone passes the other checks.
            case R.id.tvSave:

                // With no network the check ends here with a toast, and none of the fields are
                // examined.
                if (!MobileStateUtil.isNetworkAvailable(this)) {
                    Log.i("disen", "isNetworkAvailable = false");
                    Toast.makeText(this, "当前网络不可用,请稍后再试!", Toast.LENGTH_SHORT).show();
                } else {

                    // The logo check reads Const.getUserPhoto, which a successful logo upload
                    // sets, so a profile without an uploaded logo cannot be saved.
                    if (TextUtils.isEmpty(Const.getUserPhoto())) {
                        Toast.makeText(this, "请上传企业LOGO", Toast.LENGTH_SHORT).show();
                    } else if (companyName.getText().toString() == null || "".equals(companyName.getText().toString())) {
                        Toast.makeText(this, "企业名称不能为空", Toast.LENGTH_SHORT).show();
                    } else if (dizhi.getText().toString() == null || "".equals(dizhi.getText().toString())) {
                        Toast.makeText(this, "企业详细地址不能为空", Toast.LENGTH_SHORT)
                                .show();
                    } else if (TextUtils.isEmpty(diquid)) {
                        Toast.makeText(this, "企业所在区域不能为空", Toast.LENGTH_SHORT)
                                .show();
                    } else if (companySize.getText().toString() == null || "".equals(companySize.getText().toString())) {
                        Toast.makeText(this, "企业规模不能为空", Toast.LENGTH_SHORT)
                                .show();
                    } else if (gonhsihangye.getText().toString() == null || "".equals(gonhsihangye.getText().toString())) {
                        Toast.makeText(this, "企业所属行业不能为空", Toast.LENGTH_SHORT)
                                .show();
                    } else if (tv_fazhanjieduan.getText().toString() == null || "".equals(tv_fazhanjieduan.getText().toString())) {
                        Toast.makeText(this, "企业发展阶段不能为空", Toast.LENGTH_SHORT)
                                .show();

                    } else if (contactNum.getText().toString() == null || "".equals(contactNum.getText().toString())) {
                        Toast.makeText(this, "企业电话不能为空", Toast.LENGTH_SHORT)
                                .show();
                    } else if (HRNum.getText().toString() == null || "".equals(HRNum.getText().toString())) {
                        Toast.makeText(this, "企业HR电话不能为空", Toast.LENGTH_SHORT).show();

                    } else if (companyIntoduction.getText().toString().trim() == null || "".equals(companyIntoduction.getText().toString().trim())) {
                        Toast.makeText(this, "企业介绍不能为空", Toast.LENGTH_SHORT)
                                .show();
                    } else if (contactName.getText().toString() == null || "".equals(contactName.getText().toString())) {
                        Toast.makeText(this, "企业联系人不能为空", Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // Id is always 0. Values are joined raw and only the whole string is
                        // encoded. hangye and sizeId are null until their pickers are
                        // used, and then appear as "null".
                        String parm = "parm=SaveCompany&Id=" + 0 + "&MemberGuid=" + Const.getUserInfo() + "&Gongsiming=" + companyName.getText().toString() + "&FazhanJieduan="
                                + fazhanjieduan + "&Hangye=" + hangye + "&DiquId=" + diquid + "&Dizhi=" + dizhi.getText().toString() + "&Jieshao=" + companyIntoduction.getText().toString() + "&Renshu=" + sizeId + "&Tel=" + contactNum.getText().toString()
                                + "&HrLianxiren=" + contactName.getText().toString() + "&HrTel=" + HRNum.getText().toString();
                        Log.d("QiyeZiliao", "保存企业信息：" + parm);
                        // This uses VollayUtil.encodeUrl, while the other requests in this class
                        // use StringUtil.encodeUrl.
                        String url = app.requestCompanyUrl + VollayUtil.encodeUrl(parm);
                        Log.d("QiyeZiliao", url);

                        // The save runs on the io scheduler, and its callbacks run on the main
                        // thread, where the toasts and startActivity need to be.
                        NetWorkUtils.getMyAPIService().getInfo(url)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<BaseRes>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        Toast.makeText(QiyeZiliaoRegist.this, "保存失败,请稍后再试!", Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onNext(BaseRes baseRes) {
                                        // State 1 means saved; any other state shows the server's
                                        // info text.
                                        if (baseRes.getState() == 1) {
                                            Toast.makeText(QiyeZiliaoRegist.this, "企业基本信息保存成功！", Toast.LENGTH_SHORT).show();
                                            // On success this opens QyHuanJingActivity without
                                            // finishing, so this screen stays on the back stack.
                                            // Network errors show a toast in onError.
                                            startActivity(new Intent(QiyeZiliaoRegist.this, QyHuanJingActivity.class));

                                        } else {
                                            Toast.makeText(QiyeZiliaoRegist.this, baseRes.getInfo(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });


                    }
                }

                break;

            case R.id.upPic:// 头像
                // type "-1" marks the logo, so the picked image goes to the crop before it is
                // uploaded.
                imgType = "companyPic";
                type = "-1";
                showDialog();
                break;

            case R.id.selectAddress:
                Intent intent = new Intent();
                intent.setClass(QiyeZiliaoRegist.this, Dizhi.class);
                // The current address text is passed in, together with the address field, which
                // nothing in this class assigns.
                intent.putExtra("tvCompanyAddress", dizhi.getText());
                intent.putExtra("address", address);
                startActivityForResult(intent, 3);
                break;
            case R.id.selectQuyu:
                // The region dialog reports through the handler with what 101, which sets
                // companyAddress and diquid.
                BottomDialog3 dialog3 = new BottomDialog3(this, "区域选择", this, handler, 101);
                dialog3.show();
                break;
            case R.id.selectSize:
                // The size list is loaded from R.array.renshu into the shared data list; handler
                // case 2 maps the picked index to sizeId.
                data.clear();
                strArray = getResources().getStringArray(
                        R.array.renshu);

                for (String s : strArray) {
                    data.add(s);
                }

                BottomDialog dialog = new BottomDialog(this, "公司规模", data, this, handler, 2);

                dialog.show();
                break;
            case R.id.llhangye:
                // GetCategory loads the industries and posts handler case 100, which fills data
                // and map and then opens the industry dialog.
                new GetCategory(this, handler);
                break;
            case R.id.llfazhanjieduan:
                data.clear();
                strArray = getResources().getStringArray(
                        R.array.fazhanjieduan);

                for (String s : strArray) {
                    data.add(s);
                }

                // The stage dialog reports with what 111, and that handler case reads both data
                // and the "fazhanjieduan" bundle string.
                BottomDialog dialogfazahn = new BottomDialog(this, "公司发展阶段", data, this, handler, 111);

                dialogfazahn.show();
                break;

            case R.id.llcompanyIntoduction:
                // The current introduction is passed in for editing; the text comes back as
                // request 10.
                Intent intent2 = new Intent(this, ZhiweiMiaoshuQy.class);
                intent2.putExtra("title", "公司介绍");
                intent2.putExtra("info", companyIntoduction.getText());
                startActivityForResult(intent2, 10);

                break;
        }
    }

    /**
     * Shows the uploaded logo from Const.getUserPhoto, or the default image when it is empty.
     */
    private void getPhoto() {
        if (TextUtils.isEmpty(Const.getUserPhoto())) {
            companyPic.setImageResource(R.mipmap.ddz);
        } else {
            ImageLoader.getInstance()
                    .displayImage(Const.getUserPhoto(), companyPic,
                            optionsnew);

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed with a toast, so ibBack is the only way off this screen that
        // sets the 2000 result and posts the refresh event.
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && KeyEvent.KEYCODE_BACK == keyCode) {
            Toast.makeText(app, "请认真填写完注册信息哦！", Toast.LENGTH_SHORT).show();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        // The listener is unregistered and the client stopped before super.onDestroy, so no
        // location callback reaches this activity after it is destroyed.
        if (mLocClient != null) {
            mLocClient.unRegisterLocationListener(myListener);
            mLocClient.stop();
        }
        super.onDestroy();
    }

    /**
     * Handles location fixes. Only the first non-null fix is used: it updates the shared city and
     * coordinate state, and it calls the server only when a member id exists.
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Receive Location
            if (location != null) {
                // The flag is cleared first, so the fixes that arrive every second afterwards are
                // ignored.
                if (isFirstLoc) {
                    isFirstLoc = false;
                    ApplicationEntry.mLocation = location;
                    if (!TextUtils.isEmpty(location.getCity())) {
                        // Keeps the first two characters of the city name, which is the form of
                        // name used to look up the city id below.
                        String substring = location.getCity().substring(0, 2);
                        ApplicationEntry.nowCityName = substring;
                        Const.setNowCityName(ApplicationEntry.nowCityName);
                        // The lookup reads the region JSON cached under "citykeyandvalue", which
                        // GetDiquKeyAndValue fills when the cache is empty.
                        KeyAndValueUtilNew keyAndValueUtilNew = new KeyAndValueUtilNew(QiyeZiliaoRegist.this, "citykeyandvalue");
                        String cityid = keyAndValueUtilNew.getCityIdByCityName(Const.getNowCityName());
                        Log.d("QiyeZiliaoRegist", "当前城市id=" + cityid + "  Const.getNowCityName()=" + Const.getNowCityName());
                        Const.setNowCityId(cityid);
                        // The coordinates are kept in preferences as strings and sent in that same
                        // string form.
                        String longitude = String.valueOf(location.getLongitude());
                        String latitude = String.valueOf(location.getLatitude());
                        SPUtils.put(QiyeZiliaoRegist.this, "longitude", longitude);
                        SPUtils.put(QiyeZiliaoRegist.this, "latitude", latitude);
                        // The server update needs a member id, so it is skipped when none is
                        // stored.
                        if (!TextUtils.isEmpty(Const.getUserInfo())) {
                            updataLastLocation(longitude, latitude);

                        }

                    }


                }

            }

        }

        public void onReceivePoi(BDLocation poiLocation) {
        }
    }

    /**
     * Created in initView and stopped in onDestroy.
     */
    LocationClient mLocClient;
    /**
     * A single listener instance, so the same object is unregistered in onDestroy.
     */
    public MyLocationListenner myListener = new MyLocationListenner();
    boolean isFirstLoc = true;


    /**
     * Maps industry names to ids. Handler case 100 replaces it, and case 5 looks up the picked
     * name in it.
     */
    private Map<String, String> map = new HashMap<>();

    private String companyInfo;
    private String zuobiao;
    private List<String> picList;

    private List<HuanJing.ListEntity> list;

    /**
     * Receives picker results from the bottom dialogs and GetCategory: what gives the kind of
     * result, and arg1 is an index into data.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            final Bundle bundle = msg.getData();
            switch (msg.what) {

                case 2:
                    // The placeholder entry clears the text but leaves sizeId as it was.
                    if ("请选择".equals(data.get(msg.arg1))) {
                        companySize.setText("");
                    } else {
                        companySize.setText(data.get(msg.arg1));
                        // sizeId is the index plus one; for example, arg1 2 gives "3".
                        sizeId = "" + (msg.arg1 + 1);
                    }
                    break;
                case 5:
                    gonhsihangye.setText(data.get(msg.arg1));
                    // The industry id comes from the name through map, so it is null if the name
                    // is missing from map.
                    hangye = map.get(data.get(msg.arg1));
                    break;
                case 100:
                    data.clear();
                    // The list replaces data before the dialog is built, so the next case-5
                    // message indexes this industry list.
                    data.addAll(msg.getData().getStringArrayList("list"));
                    map = (Map<String, String>) msg.getData().getSerializable(
                            "map");
                    BottomDialog dialog4 = new BottomDialog(QiyeZiliaoRegist.this,
                            "行业领域", data, QiyeZiliaoRegist.this, handler, 5);
                    dialog4.show();
                    break;
                case 101:
                    // The picked region arrives as a serialised entry; its value is shown and its
                    // id becomes diquid.
                    Getdiqu.ListEntity listBean = (Getdiqu.ListEntity) msg.getData().getSerializable("category");
                    companyAddress.setText(listBean.getValue());
                    diquid = listBean.getId();

                    break;
                case 111:

                    // The placeholder clears the stage text, while fazhanjieduan keeps its last
                    // value.
                    if ("请选择".equals(data.get(msg.arg1))) {
                        tv_fazhanjieduan.setText("");
                    } else {
                        // The label comes from the bundle, not from data, and KeyAndValueUtil
                        // turns that label into the key sent on save.
                        tv_fazhanjieduan.setText(bundle.getString("fazhanjieduan"));
                        if (!TextUtils.isEmpty(tv_fazhanjieduan.getText().toString())) {
                            fazhanjieduan = KeyAndValueUtil.getFazhanjieduanKey(tv_fazhanjieduan.getText().toString());
                        }

                    }

                    break;
            }

        }

    };


}
