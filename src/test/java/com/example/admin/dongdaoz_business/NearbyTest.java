/*
 * Tests the nearby-talent features against the seeded talents. The 附近 tab of MainActivity2 lists
 * talents within 5 km. NearbyMapJobActivity marks those within 2 km plus the search point.
 * NearByListActivityNew pages through results 100 at a time with pull to refresh. Tests move the
 * position by setting location.lat and location.lng; the cached location is cleared before each
 * test and the properties after it, so each test starts from the default position. Adding talents
 * or making a request fail is done by editing the server's store before the screen asks.
 */
package com.example.admin.dongdaoz_business;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.cardnew.CardFragmentNew;
import com.example.admin.dongdaoz_business.activitys.NearByListActivityNew;
import com.example.admin.dongdaoz_business.activitys.NearbyMapJobActivity;
import com.example.admin.dongdaoz_business.activitys.TalentInformation3_homepage3;
import com.example.admin.dongdaoz_business.application.ApplicationEntry;
import com.example.admin.dongdaoz_business.entity.NearbyTalents;
import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The nearby talents: the 附近 tab of the home page, the map and the list. */
public class NearbyTest extends AppTest {

    /**
     * Runs before each test: clearing the application's cached location makes each screen obtain a
     * position afresh.
     */
    @Before
    public void freshStart() {
        // A new process has no fix yet; the stand-in reports its default position.
        ApplicationEntry.mLocation = null;
    }

    /**
     * Clears the position override after each test, so a moved position cannot leak into the next
     * one.
     */
    @After
    public void defaultPosition() {
        System.clearProperty("location.lat");
        System.clearProperty("location.lng");
    }

    /** Taps the home page's 附近 tab. */
    private static CardFragmentNew nearbyTab(MainActivity2 main) {
        ((TabLayout) main.findViewById(R.id.tablayout)).getTabAt(2).select();
        // Searches the attached fragments for the CardFragmentNew that tab 2 shows.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CardFragmentNew) {
                return (CardFragmentNew) f;
            }
        }
        throw new AssertionError("no 附近 tab");
    }

    /** The texts of every row the list's adapter holds, one row a string. */
    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        ListAdapter a = list.getAdapter();
        // Builds each row through the adapter's getView rather than reading laid-out children, so
        // rows off screen count too; a null adapter gives an empty list.
        for (int i = 0; a != null && i < a.getCount(); i++) {
            rows.add(texts(a.getView(i, null, list)));
        }
        return rows;
    }

    /** The names on the talent markers (the search-point marker carries no talent). */
    private static TreeSet<String> talentMarkers(BaiduMap map) {
        TreeSet<String> names = new TreeSet<>();
        for (Marker m : map.getMarkers()) {
            // The search-point marker has no extra info; talent markers carry their
            // NearbyTalents.ListEntity under the key jobs.
            if (m.getExtraInfo() != null) {
                names.add(((NearbyTalents.ListEntity) m.getExtraInfo().get("jobs")).getRealname());
            }
        }
        return names;
    }

    /**
     * A TreeSet makes the marker comparisons independent of order and duplicates.
     */
    private static TreeSet<String> set(String... names) {
        TreeSet<String> s = new TreeSet<>();
        for (String n : names) {
            s.add(n);
        }
        return s;
    }

    /** The map as the 附近 tab's 地图 button opens it. */
    private NearbyMapJobActivity openMap() throws Exception {
        logIn("qy-0001", "13800000001");
        final MainActivity2 main = start(MainActivity2.class, null);
        final CardFragmentNew tab = nearbyTab(main);
        // The map button is pressed only after the tab's list has loaded.
        waitUntil("the nearby talents", () -> rows((ListView) tab.getView().findViewById(R.id.listview)).size() > 0);
        tab.getView().findViewById(R.id.btnMap).performClick();
        Intent it = nextStarted(main);
        assertEquals(NearbyMapJobActivity.class.getName(), it.getComponent().getClassName());
        return start(NearbyMapJobActivity.class, it);
    }

    @Test
    public void nearbyTabListsTheTalentsWithin5kmOfThePosition() throws Exception {
        logIn("qy-0001", "13800000001");
        MainActivity2 main = start(MainActivity2.class, null);
        final CardFragmentNew tab = nearbyTab(main);
        final ListView list = (ListView) tab.getView().findViewById(R.id.listview);
        waitUntil("the nearby talents", () -> rows(list).size() > 0);

        // Five seeded talents lie within 5 km of the default position and three lie beyond it.
        String all = String.join("\n", rows(list));
        for (String near : new String[]{"张伟", "李娜", "王强", "刘洋", "陈静"}) {
            assertTrue(near + " is near", all.contains(near));
        }
        for (String far : new String[]{"赵磊", "孙丽", "周杰"}) {
            assertFalse(far + " is far", all.contains(far));
        }
        assertEquals(5, rows(list).size());
        assertEquals("附近5位人才", text(tab.getView(), R.id.tvNearbyState));
        assertTrue(rows(list).get(0).contains("意向职位：销售代表"));

        // Adapter position 1 is the second talent, rc-0002, whose memberguid goes to the talent
        // page in the intent.
        list.performItemClick(null, 1, 0);
        Intent talent = nextStarted(main);
        assertEquals(TalentInformation3_homepage3.class.getName(), talent.getComponent().getClassName());
        assertEquals("rc-0002", talent.getStringExtra("memberguid"));
    }

    @Test
    public void nearbyTabFarFromEveryTalentSaysSo() throws Exception {
        // Moves the position far from every seeded talent, so the tab reports that none are near.
        System.setProperty("location.lat", "30.0");
        System.setProperty("location.lng", "110.0");
        logIn("qy-0001", "13800000001");
        MainActivity2 main = start(MainActivity2.class, null);
        final CardFragmentNew tab = nearbyTab(main);
        waitUntil("the answer", () -> "附近暂无人才".equals(text(tab.getView(), R.id.tvNearbyState)));
        assertEquals(0, rows((ListView) tab.getView().findViewById(R.id.listview)).size());
    }

    @Test
    public void mapMarksEachTalentNearbyAndItsInfoWindowOpensTheTalentPage() throws Exception {
        NearbyMapJobActivity mapScreen = openMap();
        final BaiduMap map = ((MapView) mapScreen.findViewById(R.id.map)).getMap();
        // The map searches 2 km around the position: 陈静 (3.6 km) is left out.
        waitUntil("the markers", () -> !talentMarkers(map).isEmpty());
        assertEquals(set("张伟", "李娜", "王强", "刘洋"), talentMarkers(map));
        assertEquals(5, map.getMarkers().size()); // and the search point

        // Finds 張伟's marker by the memberguid rc-0001 stored in its extra info.
        Marker zhang = null;
        for (Marker m : map.getMarkers()) {
            if (m.getExtraInfo() != null && "rc-0001".equals(
                    ((NearbyTalents.ListEntity) m.getExtraInfo().get("jobs")).getMemberguid())) {
                zhang = m;
            }
        }
        // Clicking the marker opens an info window asynchronously, showing the name, the wanted
        // position and the years of experience.
        map.performMarkerClick(zhang);
        waitUntil("the info window", () -> map.getInfoWindow() != null);
        View window = map.getInfoWindow().getView();
        String shown = texts(window);
        assertTrue(shown, shown.contains("张伟") && shown.contains("销售代表") && shown.contains("3年"));

        // Tapping the window starts that talent's page and closes the window.
        window.performClick();
        Intent talent = nextStarted(mapScreen);
        assertEquals(TalentInformation3_homepage3.class.getName(), talent.getComponent().getClassName());
        assertEquals("rc-0001", talent.getStringExtra("memberguid"));
        assertNull(map.getInfoWindow());
    }

    @Test
    public void mapFiltersByPositionMovesTheSearchPointAndSwitchesToTheList() throws Exception {
        NearbyMapJobActivity mapScreen = openMap();
        final BaiduMap map = ((MapView) mapScreen.findViewById(R.id.map)).getMap();
        waitUntil("the markers", () -> talentMarkers(map).size() == 4);

        click(mapScreen, R.id.ib_leftSlidingMenu);
        // The left button opens a PopupWindow of positions, with 全部 first.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        final ListView positions = (ListView) popup.getContentView().findViewById(R.id.lv);
        waitUntil("the positions", () -> positions.getAdapter().getCount() > 1);
        List<String> names = rows(positions);
        assertEquals("全部", names.get(0).trim());
        // texts ends each text with a newline, so the row string carries one.
        int sales = names.indexOf("销售代表\n");
        // Choosing 销售代表 closes the popup and leaves only 张伟's marker.
        positions.performItemClick(null, sales, 0);
        assertFalse(popup.isShowing());
        waitUntil("the filtered markers", () -> talentMarkers(map).equals(set("张伟")));

        // A long press searches 5 km around the pressed point, still for 销售代表.
        map.performMapLongClick(new LatLng(39.93, 116.43));
        waitUntil("the markers around the new point", () -> talentMarkers(map).equals(set("张伟", "陈静")));

        click(mapScreen, R.id.liebiao);
        Intent list = nextStarted(mapScreen);
        assertEquals(NearByListActivityNew.class.getName(), list.getComponent().getClassName());
        // The list is started with the chosen position's id 24 and the long-pressed point, not the
        // starting position.
        assertEquals("24", list.getStringExtra("zhiwei"));
        assertEquals(39.93, list.getDoubleExtra("lat", 0), 1e-9);
        assertEquals(116.43, list.getDoubleExtra("lng", 0), 1e-9);
    }

    /** 105 talents near the point: more than the list's page of 100. */
    private static void hundredMoreTalentsNearThePoint() {
        // Each copy is rc-0001 with a new memberguid rc-9000 to rc-9099, a name, and a longitude
        // stepping 0.0001° east; copy 50, for example, sits at 116.4025, and the last at most
        // about 0.85 km east.
        JsonArray talents = server.store().all("talents");
        for (int i = 0; i < 100; i++) {
            JsonObject t = server.store().talent("rc-0001").deepCopy();
            t.addProperty("memberguid", "rc-9" + String.format("%03d", i));
            t.addProperty("realname", "人才" + i);
            t.addProperty("baiduzuobiao", (116.3975 + i * 0.0001) + ",39.9087");
            talents.add(t);
        }
    }

    @Test
    public void listPagesThroughTheTalentsAndRefreshes() throws Exception {
        hundredMoreTalentsNearThePoint();
        logIn("qy-0001", "13800000001");
        // As the map's 列表 button starts it, with no position filter.
        Intent it = new Intent().putExtra("zhiwei", "").putExtra("lng", 116.3975).putExtra("lat", 39.9087);
        NearByListActivityNew screen = start(NearByListActivityNew.class, it);
        final PullToRefreshListView list = (PullToRefreshListView) screen.findViewById(R.id.mListview);
        final ListView rows = list.getRefreshableView();
        // The first page holds 100 rows, and the loading view is gone once it arrives.
        waitUntil("page 1", () -> rows.getAdapter().getCount() == 100);
        assertEquals(View.GONE, screen.findViewById(R.id.loadingview).getVisibility());

        // Each pull-up asks for the next page: page 2 adds the last five rows, page 3 returns
        // none, so the count stays 105 and refreshing ends.
        assertTrue(list.pullUpToRefresh());
        waitUntil("page 2", () -> rows.getAdapter().getCount() == 105);
        assertFalse(list.isRefreshing());
        assertTrue(list.pullUpToRefresh());
        waitUntil("the empty page 3", () -> !list.isRefreshing());
        assertEquals(105, rows.getAdapter().getCount());

        // Pulling down reloads page 1 and replaces the rows, so the count drops back to 100.
        assertTrue(list.pullDownToRefresh());
        waitUntil("page 1 again", () -> !list.isRefreshing());
        assertEquals(100, rows.getAdapter().getCount());

        // Row 0 is built through getView to check its wanted position, experience and district,
        // and a click on it opens a talent page.
        String row = texts(rows.getAdapter().getView(0, null, rows));
        assertTrue(row, row.contains("意向职位：销售代表") && row.contains("3年") && row.contains("北京东城区"));
        rows.performItemClick(null, 0, 0);
        Intent talent = nextStarted(screen);
        assertEquals(TalentInformation3_homepage3.class.getName(), talent.getComponent().getClassName());
        assertNotNull(talent.getStringExtra("memberguid"));
    }

    @Test
    public void aFailedPageEndsThePullAndIsAskedForAgainByTheNext() throws Exception {
        hundredMoreTalentsNearThePoint();
        logIn("qy-0001", "13800000001");
        Intent it = new Intent().putExtra("zhiwei", "").putExtra("lng", 116.3975).putExtra("lat", 39.9087);
        NearByListActivityNew screen = start(NearByListActivityNew.class, it);
        final PullToRefreshListView list = (PullToRefreshListView) screen.findViewById(R.id.mListview);
        final ListView rows = list.getRefreshableView();
        waitUntil("page 1", () -> rows.getAdapter().getCount() == 100);

        JsonArray talents = server.store().all("talents");
        talents.add(JsonNull.INSTANCE); // the list act now fails with 500
        assertTrue(list.pullUpToRefresh());
        // The failed pull still ends refreshing and shows a toast; once the null is removed, the
        // next pull asks for page 2 again rather than skipping it.
        waitUntil("the failure", () -> !list.isRefreshing());
        assertEquals("加载失败", lastToast());
        talents.remove(talents.size() - 1);
        assertTrue(list.pullUpToRefresh());
        waitUntil("page 2", () -> rows.getAdapter().getCount() == 105);
    }

    @Test
    public void leavingTheListBeforeItArrivesIsSafe() throws Exception {
        logIn("qy-0001", "13800000001");
        Intent it = new Intent().putExtra("zhiwei", "").putExtra("lng", 116.3975).putExtra("lat", 39.9087);
        // crashesWhile returns what was thrown while the block ran; the list must be empty, so a
        // reply that reaches the destroyed screen must not throw.
        List<Throwable> crashes = crashesWhile(() -> {
            synchronized (server.store()) { // the reply waits until the screen is gone
                Robolectric.buildActivity(NearByListActivityNew.class, it).setup().pause().stop().destroy();
            }
            // Runs after the lock is released, letting the held reply arrive at the destroyed
            // activity.
            settle();
            return null;
        });
        assertEquals(new ArrayList<Throwable>(), crashes);
    }

    @Test
    public void listFarFromEveryTalentShowsTheEmptyView() throws Exception {
        logIn("qy-0001", "13800000001");
        // A position at 30.0, 110.0 has no talents nearby: the loading view goes, the nodata view
        // shows and the adapter stays empty.
        Intent it = new Intent().putExtra("zhiwei", "").putExtra("lng", 110.0).putExtra("lat", 30.0);
        final NearByListActivityNew screen = start(NearByListActivityNew.class, it);
        waitUntil("the answer", () -> screen.findViewById(R.id.loadingview).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.nodata).getVisibility());
        assertEquals(0, ((PullToRefreshListView) screen.findViewById(R.id.mListview)).getRefreshableView().getAdapter().getCount());
    }
}
