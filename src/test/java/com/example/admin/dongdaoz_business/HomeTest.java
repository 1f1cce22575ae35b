/*
 * Exercises the main screen, its home tab with the talent lists, the city picker and the update
 * offer against the stub server. Every activity is built through startKept, which records its
 * controller so that closeScreens can pause, stop and destroy them newest first. freshProcess
 * resets ApplicationEntry's static city and location fields before each test. closeScreens also
 * clears stub.versioncode, the property some tests set so the stub reports a newer version. A test
 * either opens MainActivity2 directly after logIn or goes through LoadActivity as on app start, in
 * both cases after storedCity when an earlier choice is wanted. Lists are read through their
 * adapters, and the waits poll the main looper until the stub's replies are applied.
 */
package com.example.admin.dongdaoz_business;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.example.admin.dongdaoz_business.activitys.HomePageCity2;
import com.example.admin.dongdaoz_business.activitys.LoadActivity;
import com.example.admin.dongdaoz_business.activitys.LoginActivityNew;
import com.example.admin.dongdaoz_business.activitys.TalentInformation3_homepage3;
import com.example.admin.dongdaoz_business.application.ApplicationEntry;
import com.example.admin.dongdaoz_business.entity.EventBean;
import com.example.admin.dongdaoz_business.fragment.BusinessCenterFragment2;
import com.example.admin.dongdaoz_business.fragment.ChildFragment1New;
import com.example.admin.dongdaoz_business.fragment.ChildFragment2New;
import com.example.admin.dongdaoz_business.fragment.HomePageFragment3;
import com.example.admin.dongdaoz_business.fragment.InterviewManagerFragment2New;
import com.example.admin.dongdaoz_business.provider.Const;
import com.example.admin.dongdaoz_business.utils.KeyAndValueUtilNew;
import com.example.admin.dongdaoz_business.utils.NetWorkUtils;
import com.example.admin.dongdaoz_business.utils.SPUtils;
import com.example.admin.dongdaoz_business.utils.StringUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The main screen, the home tab with its talent lists, the city choice and the app update. */
public class HomeTest extends AppTest {
    /**
     * Controllers of the activities this test built with startKept, kept in start order for the
     * teardown.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void freshProcess() {
        // what a new process of the app starts with
        ApplicationEntry.isFirstRun = true;
        // Set before each test so that no test sees a city name or location left behind by an
        // earlier one.
        ApplicationEntry.nowCityName = "";
        ApplicationEntry.mLocation = null;
    }

    @After
    public void closeScreens() {
        // Reversed so the most recently started screen is torn down before the screens it was
        // opened from.
        Collections.reverse(started);
        for (ActivityController<?> c : started) {
            c.pause().stop().destroy();
        }
        // Cleared so that a later test gets the stub's default version and no update offer.
        System.clearProperty("stub.versioncode");
    }

    // ---- the jobs ----

    @Test
    public void mainScreenTabsStartupWorkAndBackTwiceExits() throws Exception {
        final MainActivity2 main = openMain("qy-0001", "13800000001");
        final JsonObject account = server.store().account("13800000001");
        final String regid = JPushInterface.getRegistrationID(main);
        // Startup counts as done when the server account holds this device's push registration id
        // and both the rewardlevel and citykeyandvalue preferences are filled.
        waitUntil("the startup acts", () -> account.has("regid") && regid.equals(account.get("regid").getAsString())
                && !"".equals(SPUtils.get(main, "rewardlevel", "")) && !"".equals(SPUtils.get(main, "citykeyandvalue", "")));
        // With those caches in place, the city name 上海 maps to id 11 and reward level 3 maps to
        // 50元.
        assertEquals("11", new KeyAndValueUtilNew(main, "citykeyandvalue").getCityIdByCityName("上海"));
        assertEquals("50元", new KeyAndValueUtilNew(main, "rewardlevel").getrewardValue("3"));
        settle();
        // settle gives the version check time to answer. With stub.versioncode unset, no alert may
        // appear.
        assertNull("no update at the same version", ShadowAlertDialog.getLatestAlertDialog());

        ViewPager pager = main.findViewById(R.id.viewPager);
        // texts collects the visible labels of the radio group in child order, one per line.
        assertEquals("首页\n面试管理\n企业中心\n", texts(main.findViewById(R.id.radiogroup)));
        assertEquals(0, pager.getCurrentItem());
        // The user-visible hint of each page's fragment confirms the current page after each
        // click: rb1, rb3 and rb4 select pages 0, 1 and 2.
        assertTrue(fragment(main, HomePageFragment3.class).getUserVisibleHint());
        click(main, R.id.rb3);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(fragment(main, InterviewManagerFragment2New.class).getUserVisibleHint());
        click(main, R.id.rb4);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(fragment(main, BusinessCenterFragment2.class).getUserVisibleHint());
        click(main, R.id.rb1);
        assertEquals(0, pager.getCurrentItem());

        // The first back press only shows a toast and keeps the activity. The second runs under
        // exitStatusOf and must call System.exit with 0 and finish the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次离开示例应用", lastToast());
        assertFalse(main.isFinishing());
        assertEquals(0, exitStatusOf(() -> main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))));
        assertTrue(main.isFinishing());
    }

    @Test
    public void newerServerVersionOffersTheUpdateButRefusesAnApkNotSignedLikeTheApp() throws Exception {
        // A stub version of 2 makes the app offer an update.
        System.setProperty("stub.versioncode", "2");
        final MainActivity2 main = openMain("qy-0001", "13800000001");
        waitUntil("the update offer", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本,是否立即更新？", Shadows.shadowOf(offer).getMessage().toString());
        assertEquals("更新", offer.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // After the positive button, a ProgressDialog follows the download. A max of 16384 shows
        // that the full file length was known.
        waitUntil("the download to start", () -> ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        waitUntil("the download", () -> !progress.isShowing());
        assertEquals("the whole file arrived", 16384, progress.getMax());
        // The refusal is checked in two ways: no apk file is left in external storage, and no
        // ACTION_VIEW intent is among the started ones.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "ExampleBus_1.0.apk").exists());
        // Each nextStarted call removes one intent, so the loop ends when the queue is empty.
        for (Intent i; (i = nextStarted(main)) != null; ) {
            assertFalse(Intent.ACTION_VIEW.equals(i.getAction()));
        }
    }

    @Test
    public void homeTabTakesTheLocatedCityOnFirstRunAndCachesTheMemberType() throws Exception {
        // A fresh process with no stored city: the located 北京, id 10, is expected to be taken
        // without a prompt.
        MainActivity2 main = openMainFromSplash("qy-0001", "13800000001");
        HomePageFragment3 home = fragment(main, HomePageFragment3.class);
        waitUntil("the located city", () -> "北京".equals(text(home.getView(), R.id.tvCity)));
        assertEquals("北京", Const.getNowCityName());
        assertEquals("10", Const.getNowCityId());
        // Both list fragments exist and fill even before the 最新 tab is chosen, and the newest list
        // is checked here without selecting it.
        ListView recommended = list(fragment(main, ChildFragment1New.class));
        ListView newest = list(fragment(main, ChildFragment2New.class));
        waitUntil("北京's talents, no pull-down", () -> names(recommended).equals(Arrays.asList("张伟", "李娜", "刘洋"))
                && names(newest).equals(Arrays.asList("张伟", "李娜", "王强", "刘洋", "陈静", "赵磊")));
        // The location fix is uploaded as "longitude,latitude".
        assertEquals("this fix is uploaded", "116.3975,39.9087", server.store().company("qy-0001").get("baiduzuobiao").getAsString());
        // qy-0001's member type is cached as "1". The non-member qy-0002 gives "0" in the next
        // test.
        waitUntil("the member type", () -> "1".equals(Const.getMemberType()));
        TabLayout tabs = home.getView().findViewById(R.id.tablayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("推荐", tabs.getTabAt(0).getText());
        assertEquals("最新", tabs.getTabAt(1).getText());
        assertEquals("附近", tabs.getTabAt(2).getText());
        settle();
        assertNull("no switch prompt on first run", ShadowDialog.getLatestDialog());
    }

    @Test
    public void storedCityIsShownAndTheLocatedCityIsOfferedOnce() throws Exception {
        // storedCity marks this as a later run, so the stored 上海 shows first and its list loads
        // before the prompt offers the located 北京.
        storedCity("上海", "11");
        MainActivity2 main = openMainFromSplash("qy-0002", "13800000002");
        HomePageFragment3 home = fragment(main, HomePageFragment3.class);
        assertEquals("上海", text(home.getView(), R.id.tvCity));
        ListView recommended = list(fragment(main, ChildFragment1New.class));
        waitUntil("上海's talents", () -> names(recommended).equals(Arrays.asList("孙丽")));
        waitUntil("the non-member's type", () -> "0".equals(Const.getMemberType()));

        waitUntil("the switch prompt", () -> ShadowDialog.getLatestDialog() != null);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(texts(prompt.getWindow().getDecorView()).contains("是否切换到当前城市：北京"));
        // tap clicks the visible view in the dialog whose whole text is 切换. Switching must update
        // the label, Const and the recommended list.
        tap(prompt.getWindow().getDecorView(), "切换");
        assertFalse(prompt.isShowing());
        assertEquals("北京", text(home.getView(), R.id.tvCity));
        assertEquals("北京", Const.getNowCityName());
        assertEquals("10", Const.getNowCityId());
        waitUntil("北京's talents", () -> names(recommended).equals(Arrays.asList("张伟", "李娜", "刘洋")));
    }

    @Test
    public void recommendedAndNewestListsShowTheCitysTalentsAndOpenTheTalent() throws Exception {
        storedCity("北京", "10");
        MainActivity2 main = openMain("qy-0001", "13800000001");
        ListView recommended = list(fragment(main, ChildFragment1New.class));
        waitUntil("the recommended talents", () -> names(recommended).equals(Arrays.asList("张伟", "李娜", "刘洋")));
        View first = row(recommended, 0);
        // The four row fields are joined with newlines so that a single assertion shows all of
        // them.
        assertEquals("北京东城区\n本科\n3年\n2024-06-18 09:30", String.join("\n", text(first, R.id.tv_diqu), text(first, R.id.tv_xueli),
                text(first, R.id.tv_gongzuojinyan), text(first, R.id.time)));
        assertEquals("意向职位：销售代表", text(first, R.id.tv_yixiangjob));
        assertEquals("8K", text(first, R.id.tv_xinzi));

        HomePageFragment3 home = fragment(main, HomePageFragment3.class);
        ((TabLayout) home.getView().findViewById(R.id.tablayout)).getTabAt(1).select();
        ListView newest = list(fragment(main, ChildFragment2New.class));
        waitUntil("the newest talents", () -> names(newest).equals(Arrays.asList("张伟", "李娜", "王强", "刘洋", "陈静", "赵磊")));
        assertEquals(Arrays.asList("3年", "1年", "8年", "2年", "应届毕业生", "5年"), rowTexts(newest, R.id.tv_gongzuojinyan));
        assertEquals("面议", text(row(newest, 5), R.id.tv_xinzi));
        assertEquals("4K", text(row(newest, 4), R.id.tv_xinzi));

        // Row 2 of the newest list is 王强. The talent screen is started with that row's memberguid,
        // rc-0003.
        tapRow(newest, 2);
        Intent talent = nextStarted(main);
        assertEquals(TalentInformation3_homepage3.class.getName(), talent.getComponent().getClassName());
        assertEquals("rc-0003", talent.getStringExtra("memberguid"));
    }

    @Test
    public void choosingACityReloadsTheListsForIt() throws Exception {
        storedCity("北京", "10");
        MainActivity2 main = openMainFromSplash("qy-0001", "13800000001");
        HomePageFragment3 home = fragment(main, HomePageFragment3.class);
        ListView recommended = list(fragment(main, ChildFragment1New.class));
        waitUntil("北京's talents", () -> names(recommended).size() == 3);

        // Clicking the city label starts HomePageCity2 for a result. The request is taken from the
        // shadow so its result can be routed back.
        home.getView().findViewById(R.id.mycity).performClick();
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(main).getNextStartedActivityForResult();
        assertEquals(HomePageCity2.class.getName(), pick.intent.getComponent().getClassName());
        // The picker is built from the intent that was sent, so its result matches that request
        // when it is handed back.
        HomePageCity2 cities = startKept(HomePageCity2.class, pick.intent);
        assertEquals("城市选择", text(cities.getWindow().getDecorView(), R.id.tv_title_homepage));
        assertEquals("北京", text(cities.getWindow().getDecorView(), R.id.cityname));
        ListView cityList = cities.findViewById(R.id.mListview);
        assertEquals(Arrays.asList("北京", "上海", "广州"), rowTexts(cityList, R.id.city));
        // Tapping row 1, 上海, finishes the picker with result code 100 and extras carrying the name
        // 上海 and the id 11.
        tapRow(cityList, 1);
        assertTrue(cities.isFinishing());
        ShadowActivity picked = Shadows.shadowOf(cities);
        assertEquals(100, picked.getResultCode());
        assertEquals("上海", picked.getResultIntent().getStringExtra("cityName"));
        assertEquals("11", picked.getResultIntent().getStringExtra("cityId"));
        // Once the result is handed back, the home tab must show 上海, Const must hold id 11, and
        // the list must reload with 孙丽.
        Shadows.shadowOf(main).receiveResult(pick.intent, picked.getResultCode(), picked.getResultIntent());

        assertEquals("上海", text(home.getView(), R.id.tvCity));
        assertEquals("11", Const.getNowCityId());
        waitUntil("上海's talents", () -> names(recommended).equals(Arrays.asList("孙丽")));
    }

    // ---- the rules they rest on ----

    /** More recommended talents in 北京, older than the seeded ones: eight make 11 in all. */
    private static void olderRecommendedTalents(int count) {
        // Each copy of rc-0001 gets guid "rc-1" plus i, the name 新人 plus i, and a refresh time
        // earlier than the seeded talents. For example, i = 3 gives rc-13, 新人3 and day 03.
        for (int i = 1; i <= count; i++) {
            JsonObject t = server.store().talent("rc-0001").deepCopy();
            t.addProperty("memberguid", "rc-1" + i);
            t.addProperty("realname", "新人" + i);
            t.addProperty("refreshtime", String.format("2024-05-%02d 08:00", i));
            // The copy is appended to the talent array the store returns, so the requests that
            // follow include it.
            server.store().all("talents").add(t);
        }
    }

    @Test
    public void listsPageOnTheLastRowUntilNoMoreAndRefreshFromTheTop() throws Exception {
        // The eight copies plus the three seeded recommended talents in 北京 make 11: a first page
        // of 10 rows and a second page of 1.
        olderRecommendedTalents(8);
        storedCity("北京", "10");
        MainActivity2 main = openMain("qy-0001", "13800000001");
        ChildFragment1New tab = fragment(main, ChildFragment1New.class);
        PullToRefreshListView pull = tab.getView().findViewById(R.id.mListview);
        ListView recommended = pull.getRefreshableView();
        waitUntil("the first page", () -> names(recommended).size() == 10);

        // Scrolling to the last row asks for the next page. Once it arrives, the footer is hidden
        // again.
        pull.scrollToLastItem();
        waitUntil("the second page", () -> names(recommended).size() == 11);
        assertEquals("新人1", names(recommended).get(10));
        View footer = tab.getView().getRootView().findViewById(R.id.rl_footview);
        assertEquals(View.GONE, footer.getVisibility());

        // A further scroll finds nothing more. The footer shows 没有更多了 and the count stays at 11.
        pull.scrollToLastItem();
        waitUntil("the end", () -> "没有更多了".equals(text(footer, R.id.tv_footview)) && footer.getVisibility() == View.VISIBLE);
        assertEquals(11, names(recommended).size());

        // Pulling down reloads from the first page, so the list goes back to 10 rows headed by 张伟.
        assertTrue(pull.pullDownToRefresh());
        waitUntil("the refresh", () -> !pull.isRefreshing());
        assertEquals(10, names(recommended).size());
        assertEquals("张伟", names(recommended).get(0));
    }

    @Test
    public void aFailedNextPageHidesTheFooterAndIsAskedForAgain() throws Exception {
        olderRecommendedTalents(8);
        storedCity("北京", "10");
        MainActivity2 main = openMain("qy-0001", "13800000001");
        ChildFragment1New tab = fragment(main, ChildFragment1New.class);
        PullToRefreshListView pull = tab.getView().findViewById(R.id.mListview);
        ListView recommended = pull.getRefreshableView();
        waitUntil("the first page", () -> names(recommended).size() == 10);

        JsonArray talents = server.store().all("talents");
        talents.add(JsonNull.INSTANCE); // the list act now fails with 500
        pull.scrollToLastItem();
        View footer = tab.getView().getRootView().findViewById(R.id.rl_footview);
        // A failed page shows the 加载失败 toast and hides the footer. Removing the null afterwards
        // lets a second scroll ask for the same page, which then arrives as row 11.
        waitUntil("the failure", () -> "加载失败".equals(lastToast()) && footer.getVisibility() == View.GONE);
        talents.remove(talents.size() - 1);
        pull.scrollToLastItem();
        waitUntil("the second page", () -> names(recommended).size() == 11);
    }

    @Test
    public void theNewestListAsksForEachPageOnceAndStartsAgainFromTheFirst() throws Exception {
        olderRecommendedTalents(15); // 21 newest talents in 北京: pages of 10, 10 and 1
        storedCity("北京", "10");
        MainActivity2 main = openMain("qy-0001", "13800000001");
        TabLayout tabs = fragment(main, HomePageFragment3.class).getView().findViewById(R.id.tablayout);
        tabs.getTabAt(1).select();
        PullToRefreshListView pull = fragment(main, ChildFragment2New.class).getView().findViewById(R.id.mListview);
        ListView newest = pull.getRefreshableView();
        waitUntil("the first page", () -> names(newest).size() == 10);
        List<String> firstPage = names(newest);

        // Both scrolls happen while this thread holds the store's lock, so, as the inline note
        // says, the second page has not arrived at the second scroll. A count of exactly 20 after
        // settling shows the page was asked for only once.
        synchronized (server.store()) { // the second page is still on its way at the second scroll
            pull.scrollToLastItem();
            pull.scrollToLastItem();
        }
        waitUntil("the second page", () -> names(newest).size() == 20);
        settle();
        List<String> twoPages = names(newest);
        assertEquals(20, twoPages.size());

        // Posting this EventBean with code 2 on the default bus makes the list start again from
        // its first page. The scroll after it must rebuild the same two pages.
        EventBus.getDefault().post(new EventBean(2, "刷新首页地区", null));
        waitUntil("the first page again", () -> names(newest).equals(firstPage));
        pull.scrollToLastItem();
        waitUntil("the second page again", () -> names(newest).equals(twoPages));

        // Switching away from the tab and back also reloads the first page. settle then confirms
        // that no further page follows on its own.
        tabs.getTabAt(0).select();
        tabs.getTabAt(1).select();
        waitUntil("the first page on showing the tab again", () -> names(newest).equals(firstPage));
        settle();
        assertEquals(firstPage, names(newest));
    }

    @Test
    public void theRawResponseCallGivesTheServersReply() throws Exception {
        ApplicationEntry app = (ApplicationEntry) RuntimeEnvironment.getApplication();
        // requestUrl plus the encoded query is fetched as a raw Retrofit response, and
        // toBlocking().first() waits for that single reply.
        Response<ResponseBody> reply = NetWorkUtils.getMyAPIService()
                .getResponse(app.requestUrl + StringUtil.encodeUrl("parm=getdiqu&diqu=0")).toBlocking().first();
        assertEquals(200, reply.code());
        assertTrue(reply.body().string().contains("北京"));
    }

    @Test
    public void aCityWithoutRecommendedTalentsShowsTheEmptyState() throws Exception {
        // 广州 has no recommended talents but has one newest, 周杰. The recommended tab must show the
        // ll empty view with 无数据 and hide both the list and the loading view.
        storedCity("广州", "12");
        MainActivity2 main = openMainFromSplash("qy-0001", "13800000001");
        View tab = fragment(main, ChildFragment1New.class).getView();
        waitUntil("the empty state", () -> tab.findViewById(R.id.ll).getVisibility() == View.VISIBLE);
        assertEquals("无数据", text(tab, R.id.text_tip));
        assertEquals(View.GONE, list(fragment(main, ChildFragment1New.class)).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.loadingview).getVisibility());

        HomePageFragment3 home = fragment(main, HomePageFragment3.class);
        ((TabLayout) home.getView().findViewById(R.id.tablayout)).getTabAt(1).select();
        ListView newest = list(fragment(main, ChildFragment2New.class));
        waitUntil("广州's newest", () -> names(newest).equals(Arrays.asList("周杰")));
    }

    @Test
    public void theLocatedCityIsTakenOnlyWhereTheServiceIsOpen() throws Exception {
        storedCity("上海", "11");
        MainActivity2 main = openMainFromSplash("qy-0001", "13800000001");
        HomePageFragment3 home = fragment(main, HomePageFragment3.class);
        waitUntil("the switch prompt", () -> ShadowDialog.getLatestDialog() != null);
        // Choosing 忽略 in the prompt keeps the stored 上海 as both the label and Const's city id.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "忽略");
        assertEquals("上海", text(home.getView(), R.id.tvCity));
        assertEquals("11", Const.getNowCityId());

        // the located 北京 is open: it comes back as the choice
        home.getView().findViewById(R.id.mycity).performClick();
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(main).getNextStartedActivityForResult();
        HomePageCity2 cities = startKept(HomePageCity2.class, pick.intent);
        // llcitiname is the row for the located city. Because 北京 is open, clicking it returns
        // result code 100 with 北京 and id 10.
        click(cities, R.id.llcitiname);
        assertEquals(100, Shadows.shadowOf(cities).getResultCode());
        assertEquals("北京", Shadows.shadowOf(cities).getResultIntent().getStringExtra("cityName"));
        assertEquals("10", Shadows.shadowOf(cities).getResultIntent().getStringExtra("cityId"));

        // a located city the service has not opened is refused
        ApplicationEntry.mLocation.setCity("深圳市");
        // The location's city and nowCityName are both changed to 深圳. The new picker shows 深圳, and
        // clicking it toasts 当前城市未开放 and finishes with RESULT_CANCELED.
        ApplicationEntry.nowCityName = "深圳";
        HomePageCity2 again = startKept(HomePageCity2.class, pick.intent);
        assertEquals("深圳", text(again.getWindow().getDecorView(), R.id.cityname));
        click(again, R.id.llcitiname);
        assertEquals("当前城市未开放", lastToast());
        assertTrue(again.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(again).getResultCode());
    }

    @Test
    public void theSplashOffersTheUpdateButRefusesAnApkNotSignedLikeTheApp() throws Exception {
        // Version 3 makes the splash itself offer the update. The checks after the download match
        // the main-screen test, using the apk name this path would write.
        System.setProperty("stub.versioncode", "3");
        LoadActivity splash = startKept(LoadActivity.class, null);
        waitUntil("the update offer", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本,是否立即更新？", Shadows.shadowOf(offer).getMessage().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the download to start", () -> ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        waitUntil("the download", () -> !progress.isShowing());
        assertEquals("the whole file arrived", 16384, progress.getMax());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "DongdaozBus_1.0.apk").exists());
        for (Intent i; (i = nextStarted(splash)) != null; ) {
            assertFalse(Intent.ACTION_VIEW.equals(i.getAction()));
        }
    }

    @Test
    public void theSplashWaitsForTheAnswerToItsUpdateOffer() throws Exception {
        System.setProperty("stub.versioncode", "3");
        LoadActivity splash = startKept(LoadActivity.class, null);
        waitUntil("the update offer", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        // Each settle idles 25 steps of 100 ms, so four of them cover ten seconds of looper time,
        // well past both timers.
        for (int i = 0; i < 4; i++) {
            settle(); // past the splash's one-second timer and its two-second animation
        }
        assertTrue(offer.isShowing());
        assertNull(nextStarted(splash));
        assertFalse(splash.isFinishing());

        // Declining the offer lets the splash move on, here to LoginActivityNew.
        offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // A one-element array lets the lambda keep the intent it found, since a lambda cannot
        // assign a local variable.
        final Intent[] next = new Intent[1];
        waitUntil("the splash to move on", () -> (next[0] = nextStarted(splash)) != null);
        assertEquals(LoginActivityNew.class.getName(), next[0].getComponent().getClassName());
    }

    // ---- helpers ----

    private <T extends Activity> T startKept(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        // Recorded before setup so the teardown reaches the activity even if a later step of the
        // test fails.
        started.add(c);
        return c.setup().get();
    }

    /** The company is logged in (as LoginActivityNew leaves it) and MainActivity2 starts. */
    private MainActivity2 openMain(String guid, String mobile) {
        logIn(guid, mobile);
        // An empty Intent is passed rather than null, so MainActivity2 gets a non-null intent with
        // no extras.
        return startKept(MainActivity2.class, new Intent());
    }

    /** As the app starts: the splash, then MainActivity2 for a stored login. */
    private MainActivity2 openMainFromSplash(String guid, String mobile) throws Exception {
        logIn(guid, mobile);
        final LoadActivity splash = startKept(LoadActivity.class, null);
        final Intent[] next = new Intent[1];
        // Waits for the splash to start its next screen. That must be MainActivity2, and the city
        // list must already be cached by then.
        waitUntil("the splash to move on", () -> (next[0] = nextStarted(splash)) != null);
        assertEquals(MainActivity2.class.getName(), next[0].getComponent().getClassName());
        assertFalse("the city list is cached", Const.getMyCity().isEmpty());
        // MainActivity2 is built from the splash's own intent, so it gets the extras the splash
        // put on it.
        return startKept(MainActivity2.class, next[0]);
    }

    /** A city chosen on an earlier run. */
    static void storedCity(String name, String id) {
        // isfirstopenapp set to false marks an earlier run. The name and id become the city the
        // home tab shows first.
        SPUtils.put(Const.getContext(), "isfirstopenapp", false);
        Const.setNowCityName(name);
        Const.setNowCityId(id);
    }

    static <T> T fragment(FragmentActivity a, Class<T> type) {
        // Returns the first fragment of the given type that the support fragment manager holds, or
        // fails the test if there is none.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static ListView list(Fragment f) {
        return ((PullToRefreshListView) f.getView().findViewById(R.id.mListview)).getRefreshableView();
    }

    /** The data rows (footers left out), each as its adapter draws it. */
    static View row(ListView lv, int position) {
        // A null convertView makes the adapter build a fresh row each time, so nothing cached by
        // the ListView is read.
        return lv.getAdapter().getView(position, null, lv);
    }

    static List<String> rowTexts(ListView lv, int id) {
        List<String> out = new ArrayList<>();
        ListAdapter a = lv.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            // Positions whose item is null are skipped, so only data rows are read.
            if (a.getItem(i) != null) {
                out.add(text(row(lv, i), id));
            }
        }
        return out;
    }

    static List<String> names(ListView lv) {
        return rowTexts(lv, R.id.name);
    }

    static void tapRow(ListView lv, int position) {
        // performItemClick calls the list's OnItemClickListener with the row view, its position
        // and the adapter's id, as a tap would.
        lv.performItemClick(row(lv, position), position, lv.getAdapter().getItemId(position));
    }

    /** Clicks the view below root that shows the text. */
    static void tap(View root, String label) {
        View v = find(root, label);
        assertNotNull("no " + label, v);
        v.performClick();
    }

    private static View find(View v, String label) {
        // Searches depth-first in child order and returns the first visible TextView whose whole
        // text equals the label, or null.
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString()) && v.getVisibility() == View.VISIBLE) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), label);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /**
     * Extends SecurityException so that throwing it from checkExit stops System.exit the way a
     * refusal would, while carrying the requested status.
     */
    private static final class ExitCalled extends SecurityException {
        final int status;

        ExitCalled(int status) {
            this.status = status;
        }
    }

    /** Runs what should end the process and returns the status it asked System.exit for. */
    private static int exitStatusOf(Runnable r) {
        SecurityManager before = System.getSecurityManager();
        // Only checkExit throws. The two checkPermission overrides are empty, so nothing else is
        // refused while this manager is installed.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new ExitCalled(status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }
        });
        try {
            r.run();
        } catch (ExitCalled e) {
            return e.status;
        } finally {
            // The previous manager is restored in every case, including when r throws something
            // other than ExitCalled.
            System.setSecurityManager(before);
        }
        // Reached only when r returned without calling System.exit. fail throws, so the return of
        // -1 is there only so the method compiles.
        fail("the app did not exit");
        return -1;
    }
}
