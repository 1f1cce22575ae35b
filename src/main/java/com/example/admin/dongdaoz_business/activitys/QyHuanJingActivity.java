/*
 * Lets the user fill four environment photo slots. Tapping a slot records its index in type and
 * opens a bottom sheet offering gallery or camera. onActivityResult then decodes and shrinks the
 * chosen picture, and upImage2 posts it as an encoded string and shows the returned URL in that
 * slot. LoadQyHuanJing fetches the stored list on start and again from the save button, where it
 * also decides whether to move on to MainActivity2. The shared type field and the imageUri temp
 * file link the tap, the picker result and the upload, and the hud spinner is shared by show2,
 * disMiss2 and the upload callbacks.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.admin.dongdaoz_business.MainActivity2;
import com.example.admin.dongdaoz_business.R;
import com.example.admin.dongdaoz_business.entity.HuanJing;
import com.example.admin.dongdaoz_business.entity.QiYeHJBean;
import com.example.admin.dongdaoz_business.provider.Const;
import com.example.admin.dongdaoz_business.utils.GsonRequest;
import com.example.admin.dongdaoz_business.utils.ImageUtil;
import com.example.admin.dongdaoz_business.utils.MobileStateUtil;
import com.example.admin.dongdaoz_business.utils.NetWorkUtils;
import com.example.admin.dongdaoz_business.utils.SDCardUtil;
import com.example.admin.dongdaoz_business.utils.SPUtils;
import com.example.admin.dongdaoz_business.utils.StringUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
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

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QyHuanJingActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.ibBack)
    ImageButton ibBack;
    @Bind(R.id.tv_title_homepage)
    TextView tvTitleHomepage;
    @Bind(R.id.tvSave)
    TextView tvSave;
    @Bind(R.id.imgShare)
    ImageView imgShare;
    /**
     * Display options for every slot image, built in initView; the placeholder shows while a URL
     * loads, and RGB_565 decoding uses two bytes per pixel instead of four.
     */
    private DisplayImageOptions optionsnew;
    @Bind(R.id.iv1)
    ImageView iv1;
    @Bind(R.id.iv2)
    ImageView iv2;
    @Bind(R.id.iv3)
    ImageView iv3;
    @Bind(R.id.iv4)
    ImageView iv4;

    //dialog
    private Dialog dialog;
    /**
     * The dialog field and these views are replaced on each showDialog call, so they always refer
     * to the sheet opened most recently.
     */
    private View vDialog;

    private Button btnGallery;

    private Button btnTakingPictures;

    private Button btnCancel;

    /**
     * Set by onClick before the sheet opens and sent as the type form parameter; upImage2's
     * response handler also reads it to pick which ImageView gets the new URL.
     */
    private String type = "";//上传的图片类型  0,1,2,3

    private List<HuanJing.ListEntity> list = new ArrayList<>();


    /**
     * Request code 4 comes from the gallery button and 5 from the camera button in showDialog.
     * Both paths end in upImage2 with a bitmap passed through SDCardUtil.setScaleBitmap with
     * factor 5, and the full-size bitmap is recycled afterwards so its pixel memory is released.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap photo = null;
        String picPath = null;
        Uri originalUri = null;
        switch (requestCode) {
            case 4: {//从相册选择
                try {
                    // Only a returned Intent that carries data leads to an upload on this path.
                    if (data != null) {
                        originalUri = data.getData();
                        // The content URI is turned into a file path and then into a file URI
                        // before the bitmap is read through the content resolver.
                        picPath = SDCardUtil.parsePicturePath(this,
                                originalUri);
                        File headfile = new File(picPath);
                        originalUri = Uri.fromFile(headfile);
                        try {
                            photo = MediaStore.Images.Media.getBitmap(
                                    this.getContentResolver(), originalUri);
                            if (photo != null) {
                                Bitmap smallBmp = SDCardUtil.setScaleBitmap(photo, 5);
                                upImage2(ImageUtil.Bitmap2Bytes(smallBmp));
                            }
                            if (photo != null && !photo.isRecycled()) {
                                photo.recycle();
                                photo = null;
                            }
                            System.gc();
                        } catch (OutOfMemoryError e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 5: {//拍照进入
                // Without this check, a capture that did not finish would decode whatever temp.jpg
                // already holds and upload it.
                if (resultCode != RESULT_OK) {
                    break;
                }
                try {
                    try {
                        // The camera wrote the photo to imageUri, the temp file chosen in initView
                        // and passed as EXTRA_OUTPUT, so the result Intent is not read here.
                        InputStream in = getContentResolver().openInputStream(imageUri);
                        try {
                            photo = BitmapFactory.decodeStream(in);
                        } finally {
                            // Closing in finally releases the stream even when decoding throws.
                            in.close();
                        }
                        if (photo != null) {
                            try {
                                upImage2(ImageUtil.Bitmap2Bytes(SDCardUtil.setScaleBitmap(photo, 5)));
                                // When upImage2 has opened the spinner, show2 reuses it and
                                // only replaces the label.
                                if (hud != null) {
                                    show2("\u4e0a\u4f20\u4e2d...");
                                }
                                if (photo != null && !photo.isRecycled()) {
                                    photo.recycle();
                                    photo = null;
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

                break;
            }
            default:
                break;
        }
    }

    /**
     * Creates the spinner lazily, lets the user cancel it, then sets the label and shows it; a
     * call while the spinner is already up only changes the text.
     */
    public void show2(String s) {
        if (hud == null) {
            hud = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setCancellable(true);
        }
        hud.setLabel(s);
        hud.show();
    }

    /**
     * Setting hud to null after dismissing makes the next show2 build a new spinner, and makes
     * repeated calls do nothing.
     */
    public void disMiss2() {
        if (hud != null) {
            hud.dismiss();
            hud = null;
        }
    }

    @Override
    public void setMyContentView() {
        setContentView(R.layout.activity_qy_huan_jing);
        ButterKnife.bind(this);
    }

    /**
     * Uploads one image for the slot in type. With no network it only shows a toast. Otherwise it
     * opens the spinner, encodes the bytes with StringUtil.encodeBytes, and queues a form POST to
     * app.uploadUrl whose body is the map returned by getParams.
     */
    public void upImage2(final byte[] buffer) {
        if (!MobileStateUtil.isNetworkAvailable(this)) {
            Toast.makeText(this, "\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528,\u8bf7\u7a0d\u540e\u518d\u8bd5!",
                    Toast.LENGTH_SHORT).show();
        } else {
            show2("\u4e0a\u4f20\u4e2d");
            final String photo = StringUtil.encodeBytes(buffer);
            final Map<String, String> map = new HashMap<String, String>();
            map.put("parm", "SetQiyeHuanjin");
            // The member value here is the same one LoadQyHuanJing sends when listing images, so
            // uploads and listings refer to one member.
            map.put("memberguid", Const.getUserInfo());
            map.put("type", type);
            map.put("Qiyehuanjing", photo);
            GsonRequest<QiYeHJBean> gsonRequest = new GsonRequest<QiYeHJBean>(Request.Method.POST, app.uploadUrl, QiYeHJBean.class,
                    new Response.Listener<QiYeHJBean>() {
                        @Override
                        public void onResponse(QiYeHJBean response) {
                            // A null parsed response leaves the slots as they are.
                            if (response != null) {
                                Log.d("QyHuanJingActivity", response.toString());
                                Log.d("QyHuanJingActivity", String.valueOf(response.getQiyehuanjingUrl()));

                                // Only state 1 updates the slot.
                                if (response.getState() == 1) {
                                    // The preference key holds one URL, so each successful upload
                                    // overwrites the one before, whichever slot it came from.
                                    SPUtils.put(QyHuanJingActivity.this, "qiyehuanjing", response.getQiyehuanjingUrl());
                                    // type is read when the response arrives rather than captured
                                    // at send time; e.g. "2" loads the URL into iv3, while any
                                    // other value, such as the initial empty string, updates no
                                    // view.
                                    switch (type) {
                                        case "0":
                                            ImageLoader.getInstance().displayImage(response.getQiyehuanjingUrl(), iv1, optionsnew);
                                            break;
                                        case "1":
                                            ImageLoader.getInstance().displayImage(response.getQiyehuanjingUrl(), iv2, optionsnew);
                                            break;
                                        case "2":
                                            ImageLoader.getInstance().displayImage(response.getQiyehuanjingUrl(), iv3, optionsnew);
                                            break;
                                        case "3":
                                            ImageLoader.getInstance().displayImage(response.getQiyehuanjingUrl(), iv4, optionsnew);
                                            break;
                                        default:
                                            break;
                                    }
                                    disMiss2();

                                } else {
                                    disMiss2();
                                    Toast.makeText(QyHuanJingActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Volley delivers request failures here; the spinner is closed and the same
                    // failure toast as a non-1 state is shown.
                    disMiss2();
                    Toast.makeText(QyHuanJingActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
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

    @Override
    public void initView() {
        optionsnew = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.huangj)           //加载图片时的图片
                .cacheInMemory(true)                    // 内存缓存
                .cacheOnDisc(true)                      // on SD卡
                .considerExifParams(true)               //启用EXIF 和 JPEG图像格式
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)                //设置图片的缩放类型，该方法可以有效减少内存的占用
                .bitmapConfig(Bitmap.Config.RGB_565)                        //设置图片的解码类型
                .resetViewBeforeLoading(true)       //设置图片在加载前是否重置、复位
                .displayer(new SimpleBitmapDisplayer())                     //直接显示图片
                .build();//构建完成
        tvTitleHomepage.setText("\u4f01\u4e1a\u73af\u5883");
        tvSave.setText("\u5b8c\u6210");
        tvSave.setVisibility(View.VISIBLE);
        Log.d("QyHuanJingActivity", "initView");
        // The camera writes its photo to temp.jpg under the SD card path. Setting imageUri here,
        // before any click, means the camera Intent and the request-code-5 result both use the
        // same file.
        String imagePath = SDCardUtil.getSDCardPath();
        File file = new File(imagePath + "/temp.jpg");
        imageUri = Uri.fromFile(file);
    }

    /**
     * Number of images in the latest listing; it is reset on every response and used by the save
     * check.
     */
    private int picNum = 0;

    /**
     * Fetches the member's stored images and shows them in the slots in list order. t is 0 for the
     * silent load from initData and 1 from the save button; with t = 1, an error shows a toast and
     * a listing with fewer than two images blocks the move to MainActivity2.
     */
    private void LoadQyHuanJing(final int t) {
        String params = "parm=ShowEnvironmental&memberguid=" + Const.getUserInfo();
        // Only the query part goes through StringUtil.encodeUrl before it is appended to the base
        // URL.
        String url = app.requestCompanyUrl + StringUtil.encodeUrl(params);

        Log.d("QyHuanJingActivity", "\u4f01\u4e1a\u73af\u5883=" + url);
        // The request runs on the io scheduler and results arrive on the main thread, so onNext
        // can touch the ImageViews directly.
        NetWorkUtils.getMyAPIService().getHuanjin(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HuanJing>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (t == 1) {
                            Toast.makeText(app, "加载失败,请稍后再试", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onNext(HuanJing huanJing) {
                        // Resetting first means a non-1 state or a missing list counts as zero
                        // images.
                        picNum = 0;
                        if (huanJing != null) {
                            if (huanJing.getState() == 1) {//成功
                                if (huanJing.getList() != null) {
                                    picNum = huanJing.getList().size();
                                }
                                // List item i goes to img[i]; e.g. a list of three fills iv1 to
                                // iv3 and leaves iv4 as it was.
                                for (int i = 0; i < picNum; i++) {
                                    ImageLoader.getInstance().displayImage(huanJing.getList().get(i).getEnvironmentalvalue(),
                                            img[i], optionsnew);
                                }

                            }
                            // Example with t = 1: picNum 1 shows the toast and stays on this
                            // screen, while picNum 3 starts MainActivity2.
                            if (t != 0) {
                                // 点击完成时至少需要2张图片
                                if (t == 1) {
                                    if (picNum < 2) {
                                        Toast.makeText(app, "\u8bf7\u81f3\u5c11\u4e0a\u4f202\u5f20\u56fe\u7247", Toast.LENGTH_SHORT).show();
                                    } else {
                                        startActivity(new Intent(QyHuanJingActivity.this, MainActivity2.class));
                                    }
                                }

                            }

                        }
                    }
                });
    }


    /**
     * Slot order for loaded images, built in initData so index 0 is iv1 through index 3 is iv4,
     * matching type values "0" to "3".
     */
    private ImageView[] img;

    @Override
    public void initData() {
        img = new ImageView[]{iv1, iv2, iv3, iv4};
        LoadQyHuanJing(0);
        Log.d("QyHuanJingActivity", "initData");

    }

    @Override
    public void initListener() {
        // Slot clicks and the two title-bar actions all go to onClick below.
        iv1.setOnClickListener(this);
        iv2.setOnClickListener(this);
        iv3.setOnClickListener(this);
        iv4.setOnClickListener(this);
        ibBack.setOnClickListener(this);
        tvSave.setOnClickListener(this);
    }

    //获取图片路径
    private Uri imageUri;

    /**
     * Builds a new photo-source sheet on every call. The gallery button requests code 4 with
     * ACTION_GET_CONTENT for any image type, the camera button requests code 5 with imageUri as
     * EXTRA_OUTPUT, and each button dismisses the sheet before starting its activity.
     */
    private void showDialog() {
        dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        vDialog = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.photo_choose_dialog, null);
        btnGallery = (Button) vDialog.findViewById(R.id.btnGallery);
        btnTakingPictures = (Button) vDialog.findViewById(R.id.btnTakingPictures);
        btnCancel = (Button) vDialog.findViewById(R.id.btnCancel);
        btnGallery.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent innerIntent = new Intent(Intent.ACTION_GET_CONTENT, null);
                innerIntent.setType("image/*");
                dialog.dismiss();
                startActivityForResult(innerIntent, 4);
            }
        });
        btnTakingPictures.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent it2 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                // 指定调用相机拍照后照片的储存路径

                it2.putExtra("return-data", false);

                // Passing imageUri makes the camera save the full photo to the temp file that
                // onActivityResult case 5 reads back.
                it2.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

                it2.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

                it2.putExtra("noFaceDetection", true);

                dialog.dismiss();
                startActivityForResult(it2, 5);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(vDialog, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        // 设置窗口的属性
        WindowManager.LayoutParams wl = window.getAttributes();
        // With x at 0, y set to the full screen height and the width matching the parent, the
        // sheet is pushed toward the bottom edge and spans the screen width.
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Each slot sets type before opening the sheet because the upload reads it later; tvSave
        // reloads the listing with t = 1 to run the two-image check.
        switch (v.getId()) {
            case R.id.ibBack:
                finish();
                break;
            case R.id.iv1:
                type = "0";
                showDialog();
                break;
            case R.id.iv2:
                type = "1";
                showDialog();
                break;
            case R.id.iv3:
                type = "2";
                showDialog();
                break;
            case R.id.iv4:
                type = "3";
                showDialog();
                break;
            case R.id.tvSave:
                LoadQyHuanJing(1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // ButterKnife.unbind calls the ViewBinder's unbind, which clears the bound view fields.
        ButterKnife.unbind(this);
    }
}
