/*
 * Drives the talent search under Robolectric, from the home tab's search entry through
 * SearchActivity1 to the SearchActivity2 results and the talent page they open, with the server
 * store edited or read where a test needs it. The @Before method clears the static location fields
 * of ApplicationEntry, logs a company in and stores 北京 as the city. Every screen started through
 * startKept is recorded in a shared list, and the @After method tears those screens down newest
 * first. SearchActivity1 turns a suggestion tap, a typed keyword or a history row into an intent
 * that the test captures and launches by hand. On SearchActivity2, the DropDownMenu tabs narrow
 * the rows by position, area and star level. The helpers at the end reach the menu's tabs and
 * popups by child index, so they depend on the menu's child order.
 */
package com.example.admin.dongdaoz_business;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.admin.dongdaoz_business.activitys.SearchActivity1;
import com.example.admin.dongdaoz_business.activitys.SearchActivity2;
import com.example.admin.dongdaoz_business.activitys.TalentInformation3_homepage3;
import com.example.admin.dongdaoz_business.application.ApplicationEntry;
import com.example.admin.dongdaoz_business.fragment.HomePageFragment3;
import com.example.admin.dongdaoz_business.view.DropDownMenu;
import com.google.gson.JsonNull;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.example.admin.dongdaoz_business.HomeTest.fragment;
import static com.example.admin.dongdaoz_business.HomeTest.names;
import static com.example.admin.dongdaoz_business.HomeTest.rowTexts;
import static com.example.admin.dongdaoz_business.HomeTest.storedCity;
import static com.example.admin.dongdaoz_business.HomeTest.tap;
import static com.example.admin.dongdaoz_business.HomeTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The talent search from the home tab. */
public class SearchTest extends AppTest {
    /**
     * Controllers of the screens started through startKept, in start order. JUnit builds a new
     * instance for each test, so each test begins with an empty list.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void inBeijing() {
        // Marks a first run and clears the city name and location before logging in, so the search
        // screen takes its city from the value that storedCity writes, not from a located one.
        ApplicationEntry.isFirstRun = true;
        ApplicationEntry.nowCityName = "";
        ApplicationEntry.mLocation = null;
        logIn("qy-0001", "13800000001");
        storedCity("北京", "10");
    }

    @After
    public void closeScreens() {
        // Reversing the list makes the screen started last close first, so a screen is destroyed
        // before the screen that opened it.
        Collections.reverse(started);
        for (ActivityController<?> c : started) {
            // Every controller in the list went through setup in startKept, so this pause, stop
            // and destroy sequence always follows a resumed activity.
            c.pause().stop().destroy();
        }
    }

    @Test
    public void searchByASuggestedJobTitleThenNarrowByPosition() throws Exception {
        // The store is edited before any screen starts. This makes the first keyword result row,
        // rc-0001's, show 面议 as its salary below.
        server.store().talent("rc-0001").addProperty("qiwangyuexin", "0");
        MainActivity2 main = startKept(MainActivity2.class, new Intent());
        // Robolectric only records the intents that an activity starts. The test therefore reads
        // each one back with nextStarted and launches the next screen itself with startKept.
        fragment(main, HomePageFragment3.class).getView().findViewById(R.id.lay1).performClick();
        Intent toSearch = nextStarted(main);
        assertEquals(SearchActivity1.class.getName(), toSearch.getComponent().getClassName());
        SearchActivity1 search = startKept(SearchActivity1.class, toSearch);
        assertEquals("北京", text(root(search), R.id.tvCity));

        // A non-empty key hides the history block and shows the job-title suggestions. The list
        // fills asynchronously, so waitUntil polls its row texts until all ten titles are there.
        type(search, R.id.edtKey, "销售");
        assertEquals(View.GONE, search.findViewById(R.id.ll_history).getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_jobsearch).getVisibility());
        ListView suggestions = search.findViewById(R.id.lv_jobsearch);
        List<String> titles = Arrays.asList("销售总监", "销售经理/主管", "销售代表", "销售助理", "销售支持", "电话销售", "区域销售",
                "汽车销售", "医疗器械销售", "其他销售类职位");
        waitUntil("the suggestions", () -> rowTexts(suggestions, R.id.tv).equals(titles));
        // Row index 2 is 销售代表. Its intent carries the title as key and the suggestion's id as
        // jobid, and the title is saved to history with a trailing comma, as the preference string
        // shows.
        tapRow(suggestions, 2);
        Intent toResults = nextStarted(search);
        assertEquals("销售代表", toResults.getStringExtra("key"));
        assertEquals("24", toResults.getStringExtra("jobid"));
        assertEquals("销售代表,", search.getSharedPreferences("history_strs", Activity.MODE_PRIVATE).getString("history", ""));

        SearchActivity2 results = startKept(SearchActivity2.class, toResults);
        assertEquals("销售代表", text(root(results), R.id.tv_title_homepage));
        // The results list is the ListView inside the PullToRefreshListView. Only two talents
        // match the suggested title, in this order.
        ListView rows = results(results);
        waitUntil("the keyword results", () -> names(rows).equals(Arrays.asList("张伟", "陈静")));
        assertEquals(Arrays.asList("3年", "应届毕业生"), rowTexts(rows, R.id.tv_gongzuojinyan));
        assertEquals(Arrays.asList("面议", "4K"), rowTexts(rows, R.id.tv_xinzi));

        DropDownMenu menu = results.findViewById(R.id.dropdownmenu);
        // The expected string has a newline after each label, so the three tabs must appear in
        // exactly this order.
        assertEquals("意向职位\n意向区域\n星级排序\n", texts(((ViewGroup) menu.getChildAt(0))));
        // openTab clicks tab 0 and returns its popup. The right list is fetched with popup alone,
        // because a second openTab would click the tab again.
        ListView categories = openTab(menu, 0).findViewById(R.id.lvLeft);
        ListView positions = popup(menu, 0).findViewById(R.id.lvRight);
        waitUntil("the categories", () -> rowTexts(categories, R.id.tv_area_text).equals(Arrays.asList("销售管理", "销售业务", "市场营销")));
        waitUntil("the first category's positions", () -> rowTexts(positions, R.id.tv_area_text).contains("销售总监"));
        // Choosing the second category reloads the right list. The position is then picked by its
        // index in the new rows, so the test does not rely on a fixed row number.
        tapRow(categories, 1);
        waitUntil("the second category's positions", () -> rowTexts(positions, R.id.tv_area_text).contains("电话销售"));
        tapRow(positions, rowTexts(positions, R.id.tv_area_text).indexOf("电话销售"));
        // Picking a position closes the menu, writes the position into tab 0 and the title, and
        // narrows the rows to the talents holding that position.
        assertFalse(menu.isShowing());
        assertEquals("电话销售", tabText(menu, 0));
        assertEquals("电话销售", text(root(results), R.id.tv_title_homepage));
        waitUntil("the talents of that position", () -> names(rows).equals(Arrays.asList("李娜")));

        // The one remaining row opens the talent page for rc-0002, which is passed as the
        // memberguid extra.
        tapRow(rows, 0);
        Intent talent = nextStarted(results);
        assertEquals(TalentInformation3_homepage3.class.getName(), talent.getComponent().getClassName());
        assertEquals("rc-0002", talent.getStringExtra("memberguid"));
    }

    // ---- the rules it rests on ----

    @Test
    public void areaAndStarFiltersNarrowATypedKeyword() throws Exception {
        // The screen is started with an empty intent.
        SearchActivity1 search = startKept(SearchActivity1.class, new Intent());
        type(search, R.id.edtKey, "销售");
        ((EditText) search.findViewById(R.id.edtKey)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The IME search action starts the results with startActivityForResult, unlike a
        // suggestion tap, so the for-result queue is read. A free-text search has request code 1,
        // the typed key and an empty jobid.
        ShadowActivity.IntentForResult go = Shadows.shadowOf(search).getNextStartedActivityForResult();
        assertEquals(1, go.requestCode);
        assertEquals("销售", go.intent.getStringExtra("key"));
        assertEquals("", go.intent.getStringExtra("jobid"));
        SearchActivity2 results = startKept(SearchActivity2.class, go.intent);
        ListView rows = results(results);
        // A keyword alone, with no jobid, matches four talents.
        waitUntil("the keyword results", () -> names(rows).equals(Arrays.asList("张伟", "李娜", "王强", "陈静")));

        DropDownMenu menu = results.findViewById(R.id.dropdownmenu);
        // Tab 1's left list holds the districts of the stored city. Its right list holds the areas
        // of the chosen district, and the first area row repeats the district name.
        ListView districts = openTab(menu, 1).findViewById(R.id.lvLeft);
        ListView areas = popup(menu, 1).findViewById(R.id.lvRight);
        waitUntil("北京's districts", () -> rowTexts(districts, R.id.tv_area_text).equals(Arrays.asList("东城区", "朝阳区", "海淀区")));
        waitUntil("东城区's areas", () -> rowTexts(areas, R.id.tv_area_text).equals(Arrays.asList("东城区", "王府井", "东直门")));
        tapRow(districts, 1);
        waitUntil("朝阳区's areas", () -> rowTexts(areas, R.id.tv_area_text).equals(Arrays.asList("朝阳区", "国贸", "望京")));
        // Row 0 is the district itself, so the tab reads 朝阳区 and the whole district filters the
        // rows, leaving two talents.
        tapRow(areas, 0);
        assertEquals("朝阳区", tabText(menu, 1));
        waitUntil("the talents of the district", () -> names(rows).equals(Arrays.asList("王强", "陈静")));
        // The popup closed after the pick, so the tab is opened again. The right list still shows
        // 朝阳区's areas, and row 1 narrows the rows to 国贸.
        openTab(menu, 1);
        tapRow(areas, 1);
        assertEquals("国贸", tabText(menu, 1));
        waitUntil("the talents of the area", () -> names(rows).equals(Arrays.asList("王强")));

        // Tab 2's popup has a single list, with 不限 in row 0, so row n stands for n stars. For
        // example, row 4 is 四星.
        ListView stars = openTab(menu, 2).findViewById(R.id.listview);
        assertEquals(Arrays.asList("不限", "一星", "二星", "三星", "四星"), rowTexts(stars, R.id.tv_xingji));
        tapRow(stars, 4);
        View empty = results.findViewById(R.id.ll);
        // The wait checks both the empty rows and the visible ll panel, because both change only
        // after the reply arrives.
        waitUntil("nobody with four stars there", () -> names(rows).isEmpty() && empty.getVisibility() == View.VISIBLE);
        assertEquals("无数据", text(empty, R.id.text_tip));
        openTab(menu, 2);
        // Three stars keeps the 国贸 filter, brings one talent back and hides the panel again.
        tapRow(stars, 3);
        waitUntil("three stars", () -> names(rows).equals(Arrays.asList("王强")) && empty.getVisibility() == View.GONE);
        assertEquals("三星", tabText(menu, 2));
    }

    @Test
    public void typedKeywordsAreKeptAsHistoryUntilCleared() throws Exception {
        SearchActivity1 search = startKept(SearchActivity1.class, new Intent());
        // With nothing stored yet, the history list and its clear button are hidden and
        // tvNonHistory is shown instead.
        assertEquals(View.GONE, search.findViewById(R.id.lvHistory).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.llCleanHistory).getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.tvNonHistory).getVisibility());
        type(search, R.id.edtKey, "销售");
        ((EditText) search.findViewById(R.id.edtKey)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A typed search is started for a result. Coming back from the results screen is what
        // makes the search screen refresh its history list.
        ShadowActivity.IntentForResult go = Shadows.shadowOf(search).getNextStartedActivityForResult();
        SearchActivity2 results = startKept(SearchActivity2.class, go.intent);
        // Back finishes the results screen. Its result code is then handed to the search screen
        // through receiveResult, because the two screens were built separately.
        results.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(results.isFinishing());
        Shadows.shadowOf(search).receiveResult(go.intent, Shadows.shadowOf(results).getResultCode(), null);

        ListView history = search.findViewById(R.id.lvHistory);
        assertEquals(View.VISIBLE, history.getVisibility());
        assertEquals(Arrays.asList("销售"), rowTexts(history, R.id.tv_search_history2));
        // Emptying the field shows the history block again, which a typed key hides.
        type(search, R.id.edtKey, "");
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_history).getVisibility());
        // A history row starts the results straight away and sets the from extra to historylist.
        tapRow(history, 0);
        Intent again = nextStarted(search);
        assertEquals("销售", again.getStringExtra("key"));
        assertEquals("historylist", again.getStringExtra("from"));

        // Clearing needs a confirmation. After 是 is tapped, the list hides, tvNonHistory shows and
        // the stored history string is emptied.
        click(search, R.id.llCleanHistory);
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(confirm).contains("是否清空历史记录？"));
        tap(confirm, "是");
        assertEquals(View.GONE, history.getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.tvNonHistory).getVisibility());
        assertEquals("", search.getSharedPreferences("history_strs", Activity.MODE_PRIVATE).getString("history", ""));
    }

    @Test
    public void aFailedSearchEndsTheWaitAndSaysSo() throws Exception {
        server.store().all("talents").add(JsonNull.INSTANCE); // the search act now fails with 500
        // The results screen is started straight from an intent shaped like a free-text search,
        // with no search screen before it.
        SearchActivity2 results = startKept(SearchActivity2.class, new Intent().putExtra("key", "销售").putExtra("jobid", ""));
        waitUntil("the failure", () -> "加载失败".equals(lastToast()));
        // The toast and the hidden loadingview together show that the failure ended the loading
        // state rather than leaving it spinning.
        assertEquals(View.GONE, results.findViewById(R.id.loadingview).getVisibility());
    }

    @Test
    public void leavingTheResultsBeforeTheyArriveIsSafe() throws Exception {
        Intent search = new Intent().putExtra("key", "销售").putExtra("jobid", "");
        // The test passes only when crashesWhile returns an empty list for this block.
        List<Throwable> crashes = crashesWhile(() -> {
            synchronized (server.store()) { // the reply waits until the screen is gone
                // The activity is built outside startKept, so closeScreens does not destroy it a
                // second time.
                Robolectric.buildActivity(SearchActivity2.class, search).setup().pause().stop().destroy();
            }
            // settle runs after the monitor is released, so the held reply reaches an activity
            // that is already destroyed.
            settle();
            return null;
        });
        // Comparing with an empty list makes a failing run print the crashes it caught.
        assertEquals(new ArrayList<Throwable>(), crashes);
    }

    // ---- helpers ----

    private <T extends Activity> T startKept(Class<T> type, Intent intent) {
        // The controller is recorded before setup runs. setup takes the activity through create,
        // start and resume before get returns it.
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        started.add(c);
        return c.setup().get();
    }

    private static View root(Activity a) {
        // The decor view covers the whole window, including the title bar, so text lookups by id
        // reach every view on the screen.
        return a.getWindow().getDecorView();
    }

    private static ListView results(SearchActivity2 a) {
        return ((PullToRefreshListView) a.findViewById(R.id.mListview)).getRefreshableView();
    }

    /** The popup of tab i (DropDownMenu: tabs, line, then content, mask and the popups). */
    private static View popup(DropDownMenu menu, int i) {
        ViewGroup container = (ViewGroup) menu.getChildAt(2);
        // Popups are looked up by tab index, so the popups must sit in the same order as the tabs.
        return ((ViewGroup) container.getChildAt(2)).getChildAt(i);
    }

    private static View openTab(DropDownMenu menu, int i) {
        ((ViewGroup) menu.getChildAt(0)).getChildAt(i).performClick();
        // Asserting that the menu is showing catches a click that shut a menu which was already
        // open.
        assertTrue(menu.isShowing());
        return popup(menu, i);
    }

    private static String tabText(DropDownMenu menu, int i) {
        // The tab strip's children are TextViews, and a pick writes its text into its tab, so this
        // returns the current filter label.
        return ((TextView) ((ViewGroup) menu.getChildAt(0)).getChildAt(i)).getText().toString();
    }
}
