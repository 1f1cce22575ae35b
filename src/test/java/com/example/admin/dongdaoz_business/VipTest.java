/*
 * Drives the buy-membership flow under Robolectric. Each test logs a company in, opens
 * MainActivity2, clicks rb4 and then goumaihuiyuan, and follows the intents each screen fires
 * through package list, purchase, completion, order list and invoice screens. Screen text is
 * checked against the data the server holds. Orders are also read back from the server's store.
 * Whether a payment succeeds comes from PaidForTests, so a test sets it to paid only where a
 * purchase must go through.
 */
package com.example.admin.dongdaoz_business;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.example.admin.dongdaoz_business.activitys.BuyVipActivity;
import com.example.admin.dongdaoz_business.activitys.BuyVipActivity2;
import com.example.admin.dongdaoz_business.activitys.MyOrderActivity;
import com.example.admin.dongdaoz_business.activitys.SuoYaoFaPiaoActivity;
import com.example.admin.dongdaoz_business.activitys.SuoYaoFaPiaoActivity2;
import com.example.admin.dongdaoz_business.activitys.ZhifuWanChengActivity;
import com.example.admin.dongdaoz_business.entity.VipType;
import com.example.admin.dongdaoz_business.fragment.FaPiaoGuanliFragment;
import com.example.admin.dongdaoz_business.fragment.OrderRecordFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Shadows;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import paystub.PaidForTests;

import static com.example.admin.dongdaoz_business.CompanyTest.open;
import static com.example.admin.dongdaoz_business.CompanyTest.root;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** 企业中心 -> 购买会员: packages, purchase, orders and invoices. */
public class VipTest extends AppTest {

    /**
     * Runs after every test and puts the payment back to unpaid, so a paid flag set by one test
     * cannot make a later test's purchase succeed.
     */
    @After
    public void unpaid() {
        PaidForTests.setPaid(false);
    }

    /** Row i of a list as its adapter draws it. */
    private static View row(ListView lv, int i) {
        // Asks the adapter for row i with no view to recycle, so the row exists even when the
        // ListView has not laid it out; clicks on it run whatever listeners the adapter set on it.
        return lv.getAdapter().getView(i, null, lv);
    }

    /**
     * Dashboard started by the last openBuyVip call, kept so a test can check how it changes after
     * a purchase.
     */
    private MainActivity2 main;

    /** 企业中心 -> 购买会员, with the packages loaded. */
    private BuyVipActivity openBuyVip() throws Exception {
        return openBuyVip("qy-0001", "13800000001");
    }

    private BuyVipActivity openBuyVip(String guid, String mobile) throws Exception {
        logIn(guid, mobile);
        // Assigned to both a local and the field: the lambdas below need an effectively final
        // local, and later test code reads the field.
        final MainActivity2 main = this.main = start(MainActivity2.class, null);
        click(main, R.id.rb4);
        // A non-empty tvGrade is taken as the sign that the dashboard's data has arrived before
        // the buy-membership entry is clicked.
        waitUntil("the dashboard", () -> text(root(main), R.id.tvGrade).length() > 0);
        Intent it = open(main, R.id.goumaihuiyuan);
        assertEquals(BuyVipActivity.class.getName(), it.getComponent().getClassName());
        final BuyVipActivity vip = start(BuyVipActivity.class, it);
        // Three packages are expected; rows 0, 1 and 2 are checked later as 白银 at 998元, 黄金 and 钻石
        // at 3998元.
        waitUntil("the packages", () -> ((ListView) vip.findViewById(R.id.listview)).getAdapter().getCount() == 3);
        return vip;
    }

    private static int orders() {
        // Counts all records in the orders collection of the server's store.
        return server.store().all("orders").size();
    }

    @Test
    public void packageListShowsTheSeededPackages() throws Exception {
        BuyVipActivity vip = openBuyVip();
        // The header shows 黄金会员 while row 1's item carries packname 黄金, so the header and the
        // serialized item use different forms of the name.
        assertEquals("黄金会员", text(root(vip), R.id.packname));
        ListView lv = (ListView) vip.findViewById(R.id.listview);
        assertEquals("白银会员\n998元\n开通\n", texts(row(lv, 0)));
        assertEquals("钻石会员\n3998元\n开通\n", texts(row(lv, 2)));
        // Reads from Robolectric's shadow the URL the WebView was last asked to load, then opens
        // it with java.net.URL to check that the page lists the diamond price.
        String page = Shadows.shadowOf((WebView) vip.findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals("http://api.vip-portal.example/mobile/3.aspx", page);
        try (InputStream in = new URL(page).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<li>钻石会员：3998元/年</li>"));
        }

        // Clicking row 1's kaitong button must start BuyVipActivity2 with that row's
        // VipType.ListBean as the serializable extra "item".
        row(lv, 1).findViewById(R.id.kaitong).performClick();
        Intent it = nextStarted(vip);
        assertEquals(BuyVipActivity2.class.getName(), it.getComponent().getClassName());
        assertEquals("黄金", ((VipType.ListBean) it.getSerializableExtra("item")).getPackname());
    }

    @Test
    public void payingUnpaidOpensNoCompletion() throws Exception {
        BuyVipActivity vip = openBuyVip();
        ListView lv = (ListView) vip.findViewById(R.id.listview);
        row(lv, 0).findViewById(R.id.kaitong).performClick();
        BuyVipActivity2 buy = start(BuyVipActivity2.class, nextStarted(vip));
        click(buy, R.id.btnPay);
        // Lets pending work run so the pay attempt's outcome is on screen before the checks.
        settle();
        assertEquals("未支付", text(root(buy), R.id.tvPayState));
        // A null from nextStarted means the unpaid attempt started no completion screen.
        assertNull(nextStarted(buy));
        assertEquals(3, orders());
    }

    @Test
    public void paidPurchaseReachesCompletionAndMakesTheCompanyAMember() throws Exception {
        final BuyVipActivity vip = openBuyVip("qy-0002", "13800000002");
        // qy-0002 starts with renzheng hidden; the end of this test expects it visible once the
        // purchase is paid.
        assertEquals(View.GONE, main.findViewById(R.id.renzheng).getVisibility());
        ListView lv = (ListView) vip.findViewById(R.id.listview);
        row(lv, 0).findViewById(R.id.kaitong).performClick();
        final BuyVipActivity2 buy = start(BuyVipActivity2.class, nextStarted(vip));
        PaidForTests.setPaid(true);
        click(buy, R.id.btnPay);
        // One-element array so the lambda can store the intent it finds and the code after the
        // wait can read it.
        final Intent[] next = new Intent[1];
        waitUntil("the completion screen", () -> (next[0] = nextStarted(buy)) != null);
        assertEquals(ZhifuWanChengActivity.class.getName(), next[0].getComponent().getClassName());
        String orderno = next[0].getStringExtra("orderno");
        JsonObject order = null;
        // Finds the stored order whose orderno matches the one handed to the completion screen; if
        // none matches, order stays null and the next line throws a NullPointerException.
        for (JsonElement e : server.store().all("orders")) {
            if (orderno.equals(e.getAsJsonObject().get("orderno").getAsString())) {
                order = e.getAsJsonObject();
            }
        }
        assertEquals("qy-0002", order.get("memberguid").getAsString());
        assertEquals("白银会员", order.get("packname").getAsString());

        ZhifuWanChengActivity done = start(ZhifuWanChengActivity.class, next[0]);
        assertEquals(orderno, text(root(done), R.id.tv_orderno));
        // Row 0 was the 白银 package at 998元, which both this screen and the stored order must name.
        assertEquals("恭喜您，成功购买东道主白银会员", text(root(done), R.id.miaoshu));
        assertEquals("付款金额： ￥998元", text(root(done), R.id.money));

        // The completion screen offers the invoice; this company has no stored address yet.
        final SuoYaoFaPiaoActivity req = start(SuoYaoFaPiaoActivity.class, open(done, R.id.suoyaofapiao));
        settle();
        assertEquals(orderno, text(root(req), R.id.dingdanhao));
        click(req, R.id.tijiao);
        // An empty title is rejected by toast before the address is checked.
        assertEquals("发票抬头还没有填呢", lastToast());
        type(req, R.id.fapiaotaitou, "上海新锐贸易有限公司");
        type(req, R.id.peoplename, "李女士");
        type(req, R.id.peoplephone, "13800000002");
        type(req, R.id.peopleyoubian, "200120");
        click(req, R.id.tijiao);
        // The missing address blocks the second submit, and the order is left as it was: isinvoice
        // is still "1" here and is "0" only after a complete request.
        assertEquals("详细地址还没有填呢", lastToast());
        // The JsonObject fetched earlier is read again, so these two checks only see the change if
        // the store hands out its live record.
        assertEquals("1", order.get("isinvoice").getAsString());
        type(req, R.id.peopleaddress, "上海市浦东新区世纪大道100号");
        click(req, R.id.tijiao);
        waitUntil("the request", () -> req.findViewById(R.id.yitijiao).getVisibility() == View.VISIBLE);
        assertEquals("0", order.get("isinvoice").getAsString());

        // Backing out of the completion screen must finish the whole chain: completion, purchase
        // and package list.
        click(done, R.id.ibBack);
        settle();
        assertTrue(done.isFinishing());
        assertTrue(buy.isFinishing());
        assertTrue(vip.isFinishing());
        // The dashboard must then refresh by itself to show the new grade and the renzheng view.
        waitUntil("the dashboard to show the new package",
                () -> text(root(main), R.id.tvGrade).equals("白银会员") && main.findViewById(R.id.renzheng).getVisibility() == View.VISIBLE);
    }

    private static ListView list(Fragment f) {
        // Each page holds a PullToRefreshListView; the ListView that has the adapter is the one
        // inside it.
        return ((PullToRefreshListView) f.getView().findViewById(R.id.mListview)).getRefreshableView();
    }

    @Test
    public void requestingAnInvoiceMarksTheOrderAsRequested() throws Exception {
        BuyVipActivity vip = openBuyVip();
        Intent it = open(vip, R.id.yigoudingdan);
        assertEquals(MyOrderActivity.class.getName(), it.getComponent().getClassName());
        final MyOrderActivity orders = start(MyOrderActivity.class, it);
        final List<Fragment> pages = orders.getSupportFragmentManager().getFragments();
        // Exactly two pages: order records first, invoice management second, matching the two tab
        // titles checked below.
        assertEquals(2, pages.size());
        assertTrue(pages.get(0) instanceof OrderRecordFragment);
        final FaPiaoGuanliFragment invoices = (FaPiaoGuanliFragment) pages.get(1);
        // The default company has 3 order records and 2 invoice rows.
        waitUntil("the orders", () -> list(pages.get(0)).getAdapter().getCount() == 3 && list(invoices).getAdapter().getCount() == 2);
        TabLayout tabs = (TabLayout) orders.findViewById(R.id.tablayout);
        assertEquals("订单记录", tabs.getTabAt(0).getText());
        assertEquals("发票管理", tabs.getTabAt(1).getText());
        // Row 0 of the record list is the unpaid diamond order at 3998.
        assertEquals("订单号：\nDD20240610003\n套餐：\n钻石会员\n金额：\n3998\n状态：\n未支付\n", texts(row(list(pages.get(0)), 0)));

        View second = row(list(invoices), 0);
        assertEquals("DD20240601002", text(second, R.id.orderno));
        // Row 0 of the invoices still offers 索要发票, while row 1 already reads 已索要.
        assertEquals("索要发票", text(second, R.id.suoyaofapiao));
        assertEquals("已索要", text(row(list(invoices), 1), R.id.suoyaofapiao));
        second.findViewById(R.id.suoyaofapiao).performClick();
        Intent req = nextStarted(orders);
        final SuoYaoFaPiaoActivity form = start(SuoYaoFaPiaoActivity.class, req);
        // The form fills itself from the company's stored invoice details; waiting on the stored
        // title shows that load has finished.
        waitUntil("the stored address", () -> text(root(form), R.id.fapiaotaitou).equals("北京示例科技有限公司"));
        assertEquals("白银会员", text(root(form), R.id.shoufeixiangmu));
        type(form, R.id.peopleaddress, "北京市朝阳区建国路99号");
        // Overwrites the stored title; the last check, on SuoYaoFaPiaoActivity2, expects this new
        // title rather than the stored one.
        type(form, R.id.fapiaotaitou, "北京示例网络科技有限公司");
        click(form, R.id.tijiao);
        waitUntil("the request", () -> form.findViewById(R.id.yitijiao).getVisibility() == View.VISIBLE);
        assertEquals("北京市朝阳区建国路99号", text(root(form), R.id.tv_peopleaddress));
        click(form, R.id.ibBack);
        // Hands the form's result code and intent to MyOrderActivity by hand as the result of req;
        // the invoice list is then expected to reload.
        Shadows.shadowOf(orders).receiveResult(req, Shadows.shadowOf(form).getResultCode(), Shadows.shadowOf(form).getResultIntent());
        waitUntil("the list to reload", () -> text(row(list(invoices), 0), R.id.suoyaofapiao).equals("已索要"));

        // Once the request is made, the same button opens SuoYaoFaPiaoActivity2 instead of the
        // form.
        row(list(invoices), 0).findViewById(R.id.suoyaofapiao).performClick();
        Intent shown = nextStarted(orders);
        assertEquals(SuoYaoFaPiaoActivity2.class.getName(), shown.getComponent().getClassName());
        final SuoYaoFaPiaoActivity2 view = start(SuoYaoFaPiaoActivity2.class, shown);
        waitUntil("the invoice data", () -> text(root(view), R.id.tv_peopleaddress).equals("北京市朝阳区建国路99号"));
        assertEquals("DD20240601002", text(root(view), R.id.dingdanhao));
        assertEquals("the title sent", "北京示例网络科技有限公司", text(root(view), R.id.tv_taitou));
    }
}
