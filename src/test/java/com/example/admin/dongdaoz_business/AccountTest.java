/*
 * Drives the company account screens through Robolectric against the server that AppTest provides.
 * The flows covered are registration with an SMS code, the company profile and environment photos,
 * password recovery and change, logout, and the agreement and about pages. Each test taps views
 * and hands activity results back by hand wherever the app starts another screen for a result. It
 * then polls with waitUntil until the server store, the user saved in Const or a new toast shows
 * the outcome. The helpers model the pieces the host has no real version of: the media provider,
 * the camera, the gallery, the crop step and the list pickers.
 */
package com.example.admin.dongdaoz_business;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.example.admin.dongdaoz_business.activitys.AboutActivity;
import com.example.admin.dongdaoz_business.activitys.Dizhi;
import com.example.admin.dongdaoz_business.activitys.FuwuXieyi;
import com.example.admin.dongdaoz_business.activitys.LoadActivity;
import com.example.admin.dongdaoz_business.activitys.LoginActivityNew;
import com.example.admin.dongdaoz_business.activitys.QiyeZiliaoRegist;
import com.example.admin.dongdaoz_business.activitys.QyHuanJingActivity;
import com.example.admin.dongdaoz_business.activitys.RegisterActivity;
import com.example.admin.dongdaoz_business.activitys.Setting;
import com.example.admin.dongdaoz_business.activitys.ZhiweiMiaoshuQy;
import com.example.admin.dongdaoz_business.provider.Const;
import com.google.gson.JsonObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class AccountTest extends AppTest {
    /**
     * A number with no account at the start. The refusal test checks that no account is created
     * for it.
     */
    private static final String MOBILE = "13700000009";

    // ---- helpers ----

    /**
     * The device's media provider, which the host lacks: the framework hands a file:// camera output
     * to it (MediaStore.scanFile) before the camera starts and passes on the content:// Uri it answers.
     */
    public static class MediaStandIn extends ContentProvider {
        /**
         * A static list shared by every instance and test. Index i holds the file passed in call
         * number i+1, so the Uris count from 1.
         */
        static final java.util.List<File> files = new java.util.ArrayList<>();

        /** The file behind a Uri this provider answered. */
        static File file(Uri uri) {
            return files.get(Integer.parseInt(uri.getLastPathSegment()) - 1);
        }

        @Override public boolean onCreate() { return true; }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            files.add(new File(arg));
            Bundle out = new Bundle();
            // The id is the new list size, so the first call answers .../file/1.
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/file/" + files.size()));
            return out;
        }

        /**
         * The remaining provider operations do nothing; only call and getType are used in this
         * flow.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** The camera: writes a photo where the intent asks and answers RESULT_OK. */
    private static void takePhoto(Activity a, ShadowActivity.IntentForResult cam, int rgb) throws Exception {
        // Fails at once if the app started something other than image capture.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, cam.intent.getAction());
        Uri out = cam.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A content Uri is resolved to its file through MediaStandIn, while a file Uri is written
        // directly. Either way the result is a 640x480 image in the given colour.
        png("content".equals(out.getScheme()) ? MediaStandIn.file(out) : new File(out.getPath()), 640, 480, rgb);
        // No data intent is returned, so the app has to read the photo from the output it asked
        // for.
        Shadows.shadowOf(a).receiveResult(cam.intent, Activity.RESULT_OK, null);
    }

    /** A tap: lets the main looper run first, as between two real taps (ButterKnife's debouncing needs it). */
    private static void tap(Activity a, int id) {
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        click(a, id);
    }

    /** The activity the given one started, built from the intent it passed. */
    private static <T extends Activity> T follow(Activity from, Class<T> type) throws Exception {
        // Fails if the next activity started is of another type.
        return start(type, started(from, type));
    }

    /** Waits for the next activity the given one starts, which must be of the given type. */
    private static Intent started(Activity from, Class<?> type) throws Exception {
        final Intent[] next = new Intent[1];
        // Polls because the app may start the activity only after a background request answers.
        waitUntil(type.getSimpleName(), () -> (next[0] = nextStarted(from)) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** The app's start: the splash (which caches the city list) leads to the login screen. */
    private static LoginActivityNew launch() throws Exception {
        // The splash is started with no intent, as a launcher would.
        LoadActivity splash = start(LoadActivity.class, null);
        return follow(splash, LoginActivityNew.class);
    }

    /** Writes a PNG of the given size and colour to a temp file, as a gallery or camera would. */
    private static File png(File f, int w, int h, int rgb) throws Exception {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) img.setRGB(x, y, rgb);
        // The parent directories are created so a camera output path in a directory that does not
        // exist yet can still be written.
        f.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(f)) {
            ImageIO.write(img, "png", out);
        }
        return f;
    }

    private static File tempPng(int rgb) throws Exception {
        File f = File.createTempFile("pick", ".png");
        f.deleteOnExit();
        return png(f, 400, 300, rgb);
    }

    private static ShadowActivity.IntentForResult forResult(Activity a) throws Exception {
        final ShadowActivity.IntentForResult[] r = new ShadowActivity.IntentForResult[1];
        waitUntil("a started activity for result",
                () -> (r[0] = Shadows.shadowOf(a).getNextStartedActivityForResult()) != null);
        // Draining the plain list as well stops a later started or logsIn call from seeing this
        // start a second time.
        nextStarted(a); // the same start, kept in the plain list too
        return r[0];
    }

    private static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks the row of a ListView with the given text (lists in the pickers). */
    private static void pickRow(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh with no convert view, so the click goes to a view that is
            // not attached to the list.
            View row = list.getAdapter().getView(i, null, list);
            if (texts(row).contains(text)) {
                // A row with its own click listener, or with a child that has one, is clicked
                // directly. Otherwise the ListView item click is fired with the row's position and
                // id.
                View clickable = findClickable(row);
                if (clickable != null) {
                    clickable.performClick();
                } else {
                    list.performItemClick(row, i, list.getAdapter().getItemId(i));
                }
                return;
            }
        }
        // No row matched, so the error reports how many rows were searched.
        throw new AssertionError("no row " + text + " in " + list.getAdapter().getCount() + " rows");
    }

    private static View findClickable(View v) {
        // Searches depth first and returns the first view with a listener, checking the row itself
        // before its children.
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = findClickable(((ViewGroup) v).getChildAt(i));
                if (c != null) return c;
            }
        }
        return null;
    }

    /** True when the ImageView shows the bitmap the image loader fetched from the URL. */
    private static boolean shows(View v, String url) {
        android.graphics.drawable.Drawable d = ((android.widget.ImageView) v).getDrawable();
        // Compares the bitmap by identity with those the loader cached for this URL, so a
        // placeholder or an image loaded from another URL does not count.
        return d instanceof android.graphics.drawable.BitmapDrawable && MemoryCacheUtils.findCachedBitmapsForImageUri(
                url, ImageLoader.getInstance().getMemoryCache()).contains(((android.graphics.drawable.BitmapDrawable) d).getBitmap());
    }

    /** Taps the view and hands back the activity, to follow what it starts. */
    private static Activity tapping(Activity a, int id) {
        tap(a, id);
        return a;
    }

    private static TextView findText(View v, String text) {
        // Needs an exact match of the whole text and returns the first match in depth-first order.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    private static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Reads until read returns -1 at the end of the stream.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String toastAfter(Runnable action) throws Exception {
        // The new toast has to differ in text from the last one. A repeat of the same text is not
        // noticed, and the wait keeps going until it times out.
        final String before = lastToast();
        action.run();
        waitUntil("a toast", () -> lastToast() != null && !lastToast().equals(before));
        return lastToast();
    }

    /** Logs in through LoginActivityNew; true when MainActivity2 opens. */
    private boolean logsIn(String mobile, String pwd) throws Exception {
        // Opens the login screen directly, not through the splash.
        LoginActivityNew login = start(LoginActivityNew.class, null);
        type(login, R.id.edtUserCode, mobile);
        type(login, R.id.edtPassword, pwd);
        String toast = lastToast();
        tap(login, R.id.btnLogin);
        final Intent[] next = new Intent[1];
        // Stops at whichever comes first: a started activity, or a new toast, which means the
        // login was refused.
        waitUntil("the login answer", () -> (next[0] = nextStarted(login)) != null
                || (lastToast() != null && !lastToast().equals(toast)));
        // A toast alone, or a start of any other activity, gives false.
        return next[0] != null && MainActivity2.class.getName().equals(next[0].getComponent().getClassName());
    }

    // ---- jobs ----

    @Test
    public void registeringACompanyWithItsDataLetsItLogIn() throws Exception {
        // The camera step later resolves content Uris through this provider, so it has to be
        // registered before the app runs.
        Robolectric.setupContentProvider(MediaStandIn.class, MediaStore.AUTHORITY);
        LoginActivityNew login = launch();
        assertTrue(texts(login.getWindow().getDecorView()).contains("注册"));
        tap(login, R.id.tvReg);
        RegisterActivity reg = follow(login, RegisterActivity.class);
        assertEquals("企业注册", text(reg.getWindow().getDecorView(), R.id.tv_title_homepage));

        type(reg, R.id.edtMobile, MOBILE);
        assertEquals("验证码已发送，请注意查收", toastAfter(() -> tap(reg, R.id.btnGetVerCode)));
        // Reads the code the server stored for the number, as if it had arrived by SMS.
        String code = server.store().smsCode(MOBILE);
        assertNotNull(code);
        type(reg, R.id.edtVerCode, code);
        // The register button turns blue only once mobile, code and password are all filled.
        assertFalse("not ready: grey", blue(reg));
        type(reg, R.id.edtPwd, "abc123");
        assertTrue("ready: blue", blue(reg));
        tap(reg, R.id.btnNowReg);
        QiyeZiliaoRegist form = follow(reg, QiyeZiliaoRegist.class);
        JsonObject account = server.store().account(MOBILE);
        assertNotNull(account);
        String guid = account.get("memberguid").getAsString();
        // After registering, Const holds the new member's guid.
        assertEquals(guid, Const.getUserInfo());
        // The push id reaches the server in the background, so the test waits for a non-empty
        // regid.
        waitUntil("the push id sent", () -> !server.store().account(MOBILE).get("regid").getAsString().isEmpty());

        // logo: from the gallery, through the crop step, uploaded
        tap(form, R.id.upPic);
        latestDialog().findViewById(R.id.btnGallery).performClick();
        ShadowActivity.IntentForResult pick = forResult(form);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File picked = tempPng(0x3366CC);
        // The gallery answers with a file Uri pointing to a 400x300 PNG.
        Shadows.shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = forResult(form);
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // Acts as the crop app: decodes the image the crop intent points at, scales it to 150x150
        // and returns it in the "data" extra.
        Bitmap cropped = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(crop.intent.getData().getPath()), 150, 150, true);
        Shadows.shadowOf(form).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        // The upload is finished when Const holds the photo URL.
        waitUntil("the logo uploaded", () -> !Const.getUserPhoto().isEmpty());
        String logo = server.store().company(guid).get("qiyelogo").getAsString();
        assertEquals(logo, Const.getUserPhoto());
        // The image host prefix is removed to get the path the store keys images by.
        assertNotNull(server.store().image(logo.substring("http://img.recruit.example".length())));
        waitUntil("the logo shown", () -> shows(form.findViewById(R.id.companyPic), logo));

        type(form, R.id.companyName, "上海测试网络有限公司");

        // region: the area picker of the current city
        tap(form, R.id.selectQuyu);
        // The dialog is captured before waiting, because latestDialog could change while the
        // districts load.
        final Dialog area = latestDialog();
        waitUntil("the districts", () -> ((ListView) area.findViewById(R.id.riList)).getAdapter().getCount() > 0);
        pickRow((ListView) area.findViewById(R.id.riList), "东直门");
        waitUntil("the region", () -> "东直门".equals(text(form.getWindow().getDecorView(), R.id.companyAddress)));

        // size and stage
        tap(form, R.id.selectSize);
        pickRow((ListView) latestDialog().findViewById(R.id.lvList), "20-99人");
        tap(form, R.id.llfazhanjieduan);
        pickRow((ListView) latestDialog().findViewById(R.id.lvList), "天使轮");
        // industry
        final Dialog stage = latestDialog();
        tap(form, R.id.llhangye);
        // Waits for a dialog other than the stage picker, so the stage picker's list is not
        // searched by mistake.
        waitUntil("the industries", () -> latestDialog() != stage);
        pickRow((ListView) latestDialog().findViewById(R.id.lvList), "教育/培训");
        waitUntil("the choices", () -> "教育/培训".equals(text(form.getWindow().getDecorView(), R.id.gonhsihangye)));

        // address: on the map
        tap(form, R.id.selectAddress);
        ShadowActivity.IntentForResult where = forResult(form);
        // Dizhi is built by hand from the intent the form passed, because the shadow only records
        // that start.
        Dizhi dizhi = start(Dizhi.class, where.intent);
        ((MapView) dizhi.findViewById(R.id.gongsiMap)).getMap().performMapLongClick(new LatLng(39.92, 116.41));
        // The entered address is expected to contain the latitude written to four decimals.
        waitUntil("the geocoded address", () -> text(dizhi.getWindow().getDecorView(), R.id.etAddress).contains("39.9200"));
        tap(dizhi, R.id.tvSave);
        waitUntil("the address saved", () -> dizhi.isFinishing());
        // The coordinate is stored as longitude first, then latitude.
        assertEquals("116.41,39.92", server.store().company(guid).get("baiduzuobiao").getAsString());
        // Dizhi's result code and intent are handed back to the form, as the framework would do.
        Shadows.shadowOf(form).receiveResult(where.intent, Shadows.shadowOf(dizhi).getResultCode(), Shadows.shadowOf(dizhi).getResultIntent());

        // introduction
        tap(form, R.id.llcompanyIntoduction);
        ShadowActivity.IntentForResult intro = forResult(form);
        ZhiweiMiaoshuQy text = start(ZhiweiMiaoshuQy.class, intro.intent);
        type(text, R.id.editText, "一家做测试的公司");
        tap(text, R.id.tvSave);
        Shadows.shadowOf(form).receiveResult(intro.intent, Shadows.shadowOf(text).getResultCode(), Shadows.shadowOf(text).getResultIntent());

        type(form, R.id.contactNum, "021-66668888");
        type(form, R.id.HRNum, MOBILE);
        type(form, R.id.contactName, "李经理");
        tap(form, R.id.tvSave);
        QyHuanJingActivity env = follow(form, QyHuanJingActivity.class);
        JsonObject c = server.store().company(guid);
        assertEquals("上海测试网络有限公司", c.get("gongsiming").getAsString());
        // These four fields hold the server's values for the rows picked above.
        assertEquals("100102", c.get("diquid").getAsString());
        assertEquals("2", c.get("renshu").getAsString());
        assertEquals("4", c.get("hangye").getAsString());
        assertEquals("2", c.get("fazhanjieduan").getAsString());
        assertTrue(c.get("dizhi").getAsString().contains("39.9200"));
        assertEquals("一家做测试的公司", c.get("jieshao").getAsString());

        // environment: one photo from the gallery is not enough, a second from the camera is
        tap(env, R.id.iv1);
        latestDialog().findViewById(R.id.btnGallery).performClick();
        ShadowActivity.IntentForResult g = forResult(env);
        Shadows.shadowOf(env).receiveResult(g.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(tempPng(0x22AA44))));
        // Each photo is uploaded as soon as it is picked.
        waitUntil("the first photo", () -> server.store().company(guid).getAsJsonArray("environment").size() == 1);
        assertEquals("请至少上传2张图片", toastAfter(() -> tap(env, R.id.tvSave)));
        // Saving with fewer than two photos starts nothing.
        assertNull(nextStarted(env));

        tap(env, R.id.iv2);
        latestDialog().findViewById(R.id.btnTakingPictures).performClick();
        // Goes through the camera path, including MediaStandIn when the output Uri is a content
        // Uri.
        takePhoto(env, forResult(env), 0xAA2222);
        waitUntil("the second photo", () -> server.store().company(guid).getAsJsonArray("environment").size() == 2);
        // Index 1 is the camera photo, the second one uploaded.
        String url = server.store().company(guid).getAsJsonArray("environment").get(1).getAsString();
        assertNotNull(server.store().image(url.substring("http://img.recruit.example".length())));
        waitUntil("the photo shown", () -> shows(env.findViewById(R.id.iv2), url));
        tap(env, R.id.tvSave);
        // Checks only that MainActivity2 was started; it is not built.
        started(env, MainActivity2.class);

        assertTrue(logsIn(MOBILE, "abc123"));
    }

    /** Whether the register button shows the blue of its ready state. */
    private static boolean blue(RegisterActivity reg) {
        // Reads pixel (1, 1) of the button background, which has to be a BitmapDrawable or the
        // cast fails.
        int c = ((BitmapDrawable) reg.findViewById(R.id.btnNowReg).getBackground()).getBitmap().getPixel(1, 1);
        // Blue means the blue channel exceeds red by more than 64. For example, 0x3366CC gives 204
        // > 51 + 64.
        return Color.blue(c) > Color.red(c) + 64;
    }

    @Test
    public void registrationRefusesARegisteredNumberAShortPasswordAndAWrongSmsCode() throws Exception {
        // This number already has an account in the server's data.
        RegisterActivity reg = follow(tapping(launch(), R.id.tvReg), RegisterActivity.class);
        type(reg, R.id.edtMobile, "13800000001");
        assertEquals("该手机号已注册", toastAfter(() -> tap(reg, R.id.btnGetVerCode)));
        // A refused number gets no SMS code stored.
        assertNull(server.store().smsCode("13800000001"));

        type(reg, R.id.edtMobile, MOBILE);
        toastAfter(() -> tap(reg, R.id.btnGetVerCode));
        String code = server.store().smsCode(MOBILE);
        type(reg, R.id.edtVerCode, code);
        // Five characters, which is too short.
        type(reg, R.id.edtPwd, "abc12");
        assertEquals("密码长度不正确!", toastAfter(() -> tap(reg, R.id.btnNowReg)));
        // Chooses a code that always differs from the real one.
        type(reg, R.id.edtVerCode, code.equals("000000") ? "111111" : "000000");
        type(reg, R.id.edtPwd, "abc123");
        assertEquals("验证码错误", toastAfter(() -> tap(reg, R.id.btnNowReg)));
        assertNull(nextStarted(reg));
        assertNull(server.store().account(MOBILE));
        // Const still holds an empty user after the refusals.
        assertEquals("", Const.getUserInfo());
    }

    @Test
    public void theRecoveredPasswordWorksAtLoginAndTheOldOneNoLonger() throws Exception {
        // The forgotten-password link opens RegisterActivity too, under a different title.
        RegisterActivity reg = follow(tapping(launch(), R.id.tvForgotPwd), RegisterActivity.class);
        assertEquals("找回密码", text(reg.getWindow().getDecorView(), R.id.tv_title_homepage));
        type(reg, R.id.edtMobile, "13800000002");
        assertEquals("验证码已发送，请注意查收", toastAfter(() -> tap(reg, R.id.btnGetVerCode)));
        type(reg, R.id.edtVerCode, server.store().smsCode("13800000002"));
        type(reg, R.id.edtPwd, "newpass1");
        assertEquals("密码重置成功", toastAfter(() -> tap(reg, R.id.btnNowReg)));
        assertTrue(reg.isFinishing());
        assertTrue(logsIn("13800000002", "newpass1"));
        // The number's old password is now refused.
        assertFalse(logsIn("13800000002", "123456"));
    }

    @Test
    public void theChangedPasswordWorksAtLoginAndTheOldOneNoLonger() throws Exception {
        logIn("qy-0002", "13800000002");
        Setting setting = start(Setting.class, null);
        RegisterActivity reg = follow(tapping(setting, R.id.updatePassword), RegisterActivity.class);
        assertEquals("更改密码", text(reg.getWindow().getDecorView(), R.id.tv_title_homepage));
        // In change mode the code button is hidden and the code field takes the old password.
        assertEquals(View.GONE, reg.findViewById(R.id.btnGetVerCode).getVisibility());
        type(reg, R.id.edtVerCode, "654321");
        type(reg, R.id.edtPwd, "changed1");
        assertEquals("原密码错误", toastAfter(() -> tap(reg, R.id.btnNowReg)));
        type(reg, R.id.edtVerCode, "123456");
        assertEquals("密码修改成功", toastAfter(() -> tap(reg, R.id.btnNowReg)));
        assertTrue(reg.isFinishing());
        assertTrue(logsIn("13800000002", "changed1"));
        assertFalse(logsIn("13800000002", "123456"));
    }

    @Test
    public void logoutClearsThePushIdAndTheStoredUserAndReturnsToLogin() throws Exception {
        logIn("qy-0001", "13800000001");
        // Sets a photo and a regid so the test can see that logout clears both.
        Const.setUserPhoto("http://img.recruit.example/logo/qy-0001.png");
        server.store().account("13800000001").addProperty("regid", "abc");
        // the 企业中心 tab opens Setting with a plain intent
        Setting setting = start(Setting.class, null);
        tap(setting, R.id.loginOut);
        // Finds the confirm button of the dialog by its text.
        TextView ok = findText(latestDialog().getWindow().getDecorView(), "确定");
        ok.performClick();
        started(setting, LoginActivityNew.class);
        assertTrue(setting.isFinishing());
        assertEquals("", Const.getUserInfo());
        assertEquals("", Const.getMobile());
        assertEquals("", Const.getUserPhoto());
        // The server clears regid in the background, so the test waits for it.
        waitUntil("the push id cleared", () -> server.store().account("13800000001").get("regid").getAsString().isEmpty());
    }

    @Test
    public void aboutShowsTheVersionAndTheAgreementIsTheServersPage() throws Exception {
        RegisterActivity reg = follow(tapping(launch(), R.id.tvReg), RegisterActivity.class);
        FuwuXieyi page = follow(tapping(reg, R.id.fuwuxieyi), FuwuXieyi.class);
        // Fetches the URL the WebView loaded directly from the test server, to check that the page
        // holds the agreement.
        String url = Shadows.shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, c.getResponseCode());
        assertTrue(new String(readAll(c.getInputStream()), StandardCharsets.UTF_8).contains("服务协议"));

        logIn("qy-0001", "13800000001");
        Setting setting = start(Setting.class, null);
        AboutActivity about = follow(tapping(setting, R.id.aboutDongdaoz), AboutActivity.class);
        // The about screen shows the version label.
        assertEquals("版本1.0", text(about.getWindow().getDecorView(), R.id.tvVersion));
    }
}
