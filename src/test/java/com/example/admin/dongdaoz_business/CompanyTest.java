/*
 * Drives the company-centre screens under Robolectric against the stub server. Each test logs a
 * seeded company in and opens MainActivity2 on its third page through openCentre, then clicks
 * through to the child screens. A child screen is started by hand from the Intent that the click
 * produced (open). It runs on its own, and answer then hands its result back to the caller, so the
 * caller's onActivityResult runs as it would on a device. The assertions compare what the screens
 * show with what the stub store holds after each step. PaidForTests's paid flag is static and
 * shared, and the @After method puts it back to unpaid for the next test.
 */
package com.example.admin.dongdaoz_business;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.example.admin.dongdaoz_business.activitys.BuyVipActivity;
import com.example.admin.dongdaoz_business.activitys.CompanyInfoActivity;
import com.example.admin.dongdaoz_business.activitys.DaShangChongZhiActivity;
import com.example.admin.dongdaoz_business.activitys.Dizhi;
import com.example.admin.dongdaoz_business.activitys.FabuZhiwei4;
import com.example.admin.dongdaoz_business.activitys.GuanLiZhiWei;
import com.example.admin.dongdaoz_business.activitys.QiyeZiliao;
import com.example.admin.dongdaoz_business.activitys.Setting;
import com.example.admin.dongdaoz_business.activitys.ZhiweiMiaoshuQy;
import com.example.admin.dongdaoz_business.provider.Const;
import com.example.admin.dongdaoz_business.utils.SPUtils;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import paystub.PaidForTests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** 企业中心: dashboard, company info, reward top-up and the company profile. */
public class CompanyTest extends AppTest {

    /**
     * Runs after every test, so a test that set the paid flag does not pass a successful payment
     * on to the tests that follow.
     */
    @After
    public void unpaid() {
        PaidForTests.setPaid(false);
    }

    /** MainActivity2 after login, switched to its third tab (企业中心), once the dashboard has loaded. */
    private MainActivity2 openCentre(String guid, String mobile) throws Exception {
        // The login is stored before the activity is built, so MainActivity2 already finds the
        // company's guid and mobile when it is created.
        logIn(guid, mobile);
        // start passes a null intent, and setup takes the activity through create, start, resume
        // and visible.
        final MainActivity2 main = start(MainActivity2.class, null);
        // rb4 is the radio button that HomeTest shows moving the pager to item 2, the
        // company-centre page.
        click(main, R.id.rb4);
        // A non-empty company name is taken as the sign that the dashboard request has answered
        // and its figures are on screen.
        waitUntil("the dashboard", () -> text(root(main), R.id.Companyname).length() > 0);
        return main;
    }

    /**
     * The decor view is the root of the window, so id lookups from it also reach views inside
     * fragments, such as the dashboard held by MainActivity2.
     */
    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * Clicks the view and returns the screen it starts. Idles first: ButterKnife's click listeners
     * drop a click until the previous one has settled on the main looper.
     */
    static Intent open(Activity a, int id) {
        // idle runs every task already due on the main looper, so the click before this one has
        // settled and the listener accepts this click.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        click(a, id);
        // getNextStartedActivity takes the intent off the shadow's queue, so each call returns
        // what this click started and not an earlier screen.
        return nextStarted(a);
    }

    @Test
    public void dashboardShowsTheSeededCompanyAndOpensEachEntry() throws Exception {
        // The expected strings carry the exact formatting each field applies, for example the ".0"
        // on the rewarded amount and none on the remaining balance.
        MainActivity2 main = openCentre("qy-0001", "13800000001");
        View v = root(main);
        assertEquals("北京示例科技有限公司", text(v, R.id.Companyname));
        assertEquals("黄金会员", text(v, R.id.tvGrade));
        assertEquals("200.0元", text(v, R.id.tv_yidashang));
        assertEquals("300元", text(v, R.id.tv_shengyudashang));
        assertEquals("3人", text(v, R.id.tv_leijimianshi));
        assertEquals("100分", text(v, R.id.tv_xinyongfen));
        assertEquals(View.VISIBLE, v.findViewById(R.id.renzheng).getVisibility());

        // Each entry is checked only by the class named in the intent it starts. None of these
        // screens is actually launched here.
        assertEquals(CompanyInfoActivity.class.getName(), open(main, R.id.hasLogin).getComponent().getClassName());
        assertEquals(FabuZhiwei4.class.getName(), open(main, R.id.fubuzhiwei).getComponent().getClassName());
        assertEquals(GuanLiZhiWei.class.getName(), open(main, R.id.guanlizhiwei).getComponent().getClassName());
        assertEquals(QiyeZiliao.class.getName(), open(main, R.id.qiyeziliao).getComponent().getClassName());
        assertEquals(BuyVipActivity.class.getName(), open(main, R.id.goumaihuiyuan).getComponent().getClassName());
        assertEquals(Setting.class.getName(), open(main, R.id.setting).getComponent().getClassName());
    }

    @Test
    public void companyInfoShowsTheFiguresAndATopUpRaisesTheBalance() throws Exception {
        final MainActivity2 main = openCentre("qy-0001", "13800000001");
        // The intent from the hasLogin click is passed to start, so CompanyInfoActivity gets
        // whatever extras MainActivity2 put on it.
        final CompanyInfoActivity info = start(CompanyInfoActivity.class, open(main, R.id.hasLogin));
        View v = root(info);
        assertEquals("黄金会员", text(v, R.id.tv_viptype));
        assertEquals("50人", text(v, R.id.tv_totalrenshu));
        assertEquals("47人", text(v, R.id.tv_shengyurenshu));
        assertEquals("500元", text(v, R.id.tv_totalmoney));
        assertEquals("300元", text(v, R.id.tv_shengyudashangmoney));
        assertEquals("100分", text(v, R.id.tv_xingyongfen));

        // The logo row offers the gallery and the camera.
        click(info, R.id.rl1);
        // getLatestDialog returns the last dialog shown, here the one opened by the rl1 click. The
        // presence of btnTakingPictures identifies it as the photo chooser.
        Dialog photo = ShadowDialog.getLatestDialog();
        assertTrue(photo.isShowing());
        assertNotNull(photo.findViewById(R.id.btnTakingPictures));
        photo.dismiss();

        Intent topUp = open(info, R.id.tv_kechongzhi);
        assertEquals(DaShangChongZhiActivity.class.getName(), topUp.getComponent().getClassName());
        final DaShangChongZhiActivity pay = start(DaShangChongZhiActivity.class, topUp);
        // The paid flag is still false, so the payment comes back unpaid. The screen shows 未支付,
        // stays open, and the stored balance keeps its seeded 300.
        type(pay, R.id.etMoney, "100");
        click(pay, R.id.btnPay);
        // No view changes here that a wait could watch for, so settle just idles the looper for
        // about 2.5 s of replies.
        settle();
        assertEquals("未支付", text(root(pay), R.id.tvPayState));
        assertFalse(pay.isFinishing());
        assertEquals("300", server.store().company("qy-0001").get("balancemoney").getAsString());

        // With the flag set, the same button completes the payment. The activity finishes with
        // result code 200 and the amount in the money extra, and the server balance goes from 300
        // to 400.
        PaidForTests.setPaid(true);
        click(pay, R.id.btnPay);
        waitUntil("the top-up to finish", pay::isFinishing);
        assertEquals(200, Shadows.shadowOf(pay).getResultCode());
        assertEquals("100", Shadows.shadowOf(pay).getResultIntent().getStringExtra("money"));
        assertEquals("400", server.store().company("qy-0001").get("balancemoney").getAsString());
        // Once the result is handed back, the shown total goes straight from 500 to 600.0. The
        // remaining balance is waited for instead, because it changes only when a later reply
        // arrives.
        answer(info, topUp, pay);
        assertEquals("600.0元", text(v, R.id.tv_totalmoney));
        waitUntil("the new balance", () -> text(root(info), R.id.tv_shengyudashangmoney).equals("400元"));

        // After the back button, the dashboard is expected to show the new 400 yuan balance, which
        // means it fetches its figures again.
        click(info, R.id.ibBack);
        waitUntil("the dashboard to reload", () -> text(root(main), R.id.tv_shengyudashang).equals("400元"));
    }

    @Test
    public void aSecondTopUpInTheSameVisitAddsToTheShownTotal() throws Exception {
        MainActivity2 main = openCentre("qy-0001", "13800000001");
        CompanyInfoActivity info = start(CompanyInfoActivity.class, open(main, R.id.hasLogin));
        PaidForTests.setPaid(true);
        // Each pass opens a fresh payment screen from a new click and feeds its result back before
        // the next amount is paid.
        for (String amount : new String[]{"100", "50"}) {
            Intent topUp = open(info, R.id.tv_kechongzhi);
            final DaShangChongZhiActivity pay = start(DaShangChongZhiActivity.class, topUp);
            type(pay, R.id.etMoney, amount);
            click(pay, R.id.btnPay);
            waitUntil("the top-up to finish", pay::isFinishing);
            answer(info, topUp, pay);
        }
        // 500 + 100 + 50 = 650, so the second result is added to the total already raised by the
        // first and not to the original 500.
        assertEquals("650.0元", text(root(info), R.id.tv_totalmoney));
    }

    @Test
    public void topUpRefusesAMissingOrInvalidAmount() throws Exception {
        MainActivity2 main = openCentre("qy-0001", "13800000001");
        CompanyInfoActivity info = start(CompanyInfoActivity.class, open(main, R.id.hasLogin));
        final DaShangChongZhiActivity pay = start(DaShangChongZhiActivity.class, open(info, R.id.tv_kechongzhi));
        // The flag is set so that only the amount checks can stop the payment. The balance is
        // still expected to stay at 300.
        PaidForTests.setPaid(true);
        click(pay, R.id.btnPay);
        // The empty amount is checked right after the click. The zero amount is waited for, so its
        // refusal may arrive later.
        assertEquals("请输入充值金额", lastToast());
        type(pay, R.id.etMoney, "0");
        click(pay, R.id.btnPay);
        waitUntil("the refusal", () -> "充值金额有误".equals(lastToast()));
        assertFalse(pay.isFinishing());
        assertEquals("300", server.store().company("qy-0001").get("balancemoney").getAsString());
    }

    private QiyeZiliao openProfile(MainActivity2 main) throws Exception {
        final QiyeZiliao q = start(QiyeZiliao.class, open(main, R.id.qiyeziliao));
        // The visible scroll view is taken as the sign that the profile reply has been applied.
        waitUntil("the profile", () -> q.findViewById(R.id.scrollview).getVisibility() == View.VISIBLE);
        return q;
    }

    /** Picks row i of the BottomDialog the click opened, as a tap on it does. */
    private static void pickRow(int i) {
        // Reads the list from the latest dialog, so it must be called right after the click that
        // opened the BottomDialog.
        Dialog d = ShadowDialog.getLatestDialog();
        ListView lv = (ListView) d.findViewById(R.id.lvList);
        // getView with a null convertView builds a fresh row. Clicking its rl child runs the
        // listener the adapter set on that row.
        lv.getAdapter().getView(i, null, lv).findViewById(R.id.rl).performClick();
    }

    /** Starts the screen the click opened for a result, lets it act, and hands its result back. */
    private static <T extends Activity> void answer(Activity caller, Intent started, T child) {
        // receiveResult matches started against the intents the caller launched for a result.
        // started must therefore be the exact intent that open returned, and child must already
        // have set its result.
        Shadows.shadowOf(caller).receiveResult(started, Shadows.shadowOf(child).getResultCode(),
                Shadows.shadowOf(child).getResultIntent());
    }

    @Test
    public void savedProfileShowsOnTheDashboardAndAfterReload() throws Exception {
        final MainActivity2 main = openCentre("qy-0001", "13800000001");
        QiyeZiliao q = openProfile(main);
        View v = root(q);
        assertEquals("北京示例科技有限公司", text(v, R.id.companyName));
        assertEquals("朝阳区建国路88号", text(v, R.id.dizhi));
        assertEquals("A轮", text(v, R.id.tv_fazhanjieduan));

        // Typing only changes the field. The new name reaches the server when tvSave is clicked
        // further down.
        type(q, R.id.companyName, "北京示例网络科技有限公司");
        click(q, R.id.selectSize);
        // Row 3 of the size dialog is expected to be the 500-999人 entry.
        pickRow(3);
        settle();
        assertEquals("500-999人", text(v, R.id.companySize));

        Intent intro = open(q, R.id.llcompanyIntoduction);
        ZhiweiMiaoshuQy ed = start(ZhiweiMiaoshuQy.class, intro);
        type(ed, R.id.editText, "新的企业介绍");
        click(ed, R.id.tvSave);
        answer(q, intro, ed);
        assertEquals("新的企业介绍", text(v, R.id.companyIntoduction));

        Intent addr = open(q, R.id.selectAddress);
        Dizhi map = start(Dizhi.class, addr);
        ((MapView) map.findViewById(R.id.gongsiMap)).getMap().performMapLongClick(new LatLng(39.91, 116.47));
        settle();
        type(map, R.id.etAddress, "朝阳区建国路99号");
        click(map, R.id.tvSave);
        waitUntil("the address to be kept", map::isFinishing);
        answer(q, addr, map);
        assertEquals("朝阳区建国路99号", text(v, R.id.dizhi));
        assertEquals("116.47,39.91", server.store().company("qy-0001").get("baiduzuobiao").getAsString());

        // Saving finishes the profile with result code 2000, and the dashboard is then expected to
        // show the new company name.
        click(q, R.id.tvSave);
        waitUntil("the save", q::isFinishing);
        assertEquals(2000, Shadows.shadowOf(q).getResultCode());
        waitUntil("the dashboard to reload", () -> text(root(main), R.id.Companyname).equals("北京示例网络科技有限公司"));

        // Reopening reads everything back from the server. The stage was never picked, so its
        // stored value 3 must survive the save and still show as A轮.
        View again = root(openProfile(main));
        assertEquals("北京示例网络科技有限公司", text(again, R.id.companyName));
        assertEquals("500-999人", text(again, R.id.companySize));
        assertEquals("新的企业介绍", text(again, R.id.companyIntoduction));
        assertEquals("朝阳区建国路99号", text(again, R.id.dizhi));
        assertEquals("互联网/电子商务", text(again, R.id.gonhsihangye));
        assertEquals("the stage not picked is kept", "3", server.store().company("qy-0001").get("fazhanjieduan").getAsString());
        assertEquals("A轮", text(again, R.id.tv_fazhanjieduan));
    }

    @Test
    public void profileIsNotSavedWithoutAContact() throws Exception {
        QiyeZiliao q = openProfile(openCentre("qy-0001", "13800000001"));
        // An empty contact field is enough to stop the save: the toast shows, the screen stays
        // open and the seeded contact stays unchanged.
        type(q, R.id.contactName, "");
        click(q, R.id.tvSave);
        settle();
        assertEquals("企业联系人不能为空", lastToast());
        assertFalse(q.isFinishing());
        assertEquals("王经理", server.store().company("qy-0001").get("hrlianxiren").getAsString());
    }

    @Test
    public void logoAndEnvironmentPhotosUpload() throws Exception {
        QiyeZiliao q = openProfile(openCentre("qy-0002", "13800000002"));
        Uri photo = Uri.parse("content://media/external/images/media/7");
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable-xhdpi/ic_launcher.png"));
        // Registering the URI with the shadow content resolver makes opening it return the
        // launcher PNG. The file path is relative to the working directory of the test run.
        Shadows.shadowOf(q.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png));

        // iv2 opens the photo chooser for an environment photo. The gallery intent is taken with
        // nextStarted and answered with RESULT_OK and the registered URI.
        click(q, R.id.iv2);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnGallery).performClick();
        Shadows.shadowOf(q).receiveResult(nextStarted(q), Activity.RESULT_OK, new Intent().setData(photo));
        // The upload counts as done once the qiyehuanjing preference is non-empty. Its URL must
        // carry the company guid and env1 and sit at index 1 of the stored environment array.
        waitUntil("the environment photo", () -> !"".equals(SPUtils.get(q, "qiyehuanjing", "")));
        String url = (String) SPUtils.get(q, "qiyehuanjing", "");
        assertTrue(url, url.startsWith("http://img.recruit.example/upload/qy-0002-env1-"));
        JsonArray env = server.store().company("qy-0002").getAsJsonArray("environment");
        assertEquals(url, env.get(1).getAsString());

        // Idled so the ButterKnife listener accepts the next click, as explained at open.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        click(q, R.id.upPic);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnGallery).performClick();
        Shadows.shadowOf(q).receiveResult(nextStarted(q), Activity.RESULT_OK, new Intent().setData(photo));
        // For the logo, the picked photo first goes through a crop intent. The crop result carries
        // a 150 by 150 bitmap in the data extra.
        Intent crop = nextStarted(q);
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Shadows.shadowOf(q).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888)));
        // The logo upload counts as done when Const's user photo holds the logo path, and the
        // store's qiyelogo must equal it.
        waitUntil("the logo", () -> Const.getUserPhoto().contains("/upload/qy-0002-logo-"));
        assertEquals(Const.getUserPhoto(), server.store().company("qy-0002").get("qiyelogo").getAsString());
    }
}
