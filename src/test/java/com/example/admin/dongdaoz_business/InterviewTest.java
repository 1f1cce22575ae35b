/*
 * Drives the interview-management tab of MainActivity2 under Robolectric, against the store behind
 * `server`, which the tests seed, corrupt and read back. Each test starts with interviews(), which
 * logs in, opens the main screen and shows the tab. The helpers then reach the tab's fragment, its
 * nested page fragments, their pull-to-refresh lists and rows, and the dialogs and popup windows
 * those rows open. A tapped row does not open its detail screen here: tapRow returns the started
 * Intent, and the test opens it through open(). open() records every controller so closeAll can
 * tear them down after the test. Assertions compare both the texts on screen and the server
 * records that each act changes.
 */
package com.example.admin.dongdaoz_business;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.admin.dongdaoz_business.activitys.DaiPingJiaDetailActivityNew;
import com.example.admin.dongdaoz_business.activitys.ShouDaoYuYueDetailActivityNew;
import com.example.admin.dongdaoz_business.activitys.TalentInformation3_homepage3;
import com.example.admin.dongdaoz_business.activitys.WeiMianShiDetailActivityNew;
import com.example.admin.dongdaoz_business.activitys.YaoQingDetailActivityNew;
import com.example.admin.dongdaoz_business.activitys.YiMianShiDetailActivity;
import com.example.admin.dongdaoz_business.application.ApplicationEntry;
import com.example.admin.dongdaoz_business.fragment.Fragment0;
import com.example.admin.dongdaoz_business.fragment.Fragment1New;
import com.example.admin.dongdaoz_business.fragment.Fragment2New;
import com.example.admin.dongdaoz_business.fragment.Fragment3New;
import com.example.admin.dongdaoz_business.fragment.Fragment4New;
import com.example.admin.dongdaoz_business.fragment.InterviewManagerFragment2New;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.hedgehog.ratingbar.RatingBar;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The 面试管理 tab of MainActivity2: its five lists, their detail screens and the acts behind them. */
public class InterviewTest extends AppTest {
    /**
     * Controllers of every activity started through open(), in launch order; closeAll walks the
     * list backwards so later screens are torn down before the ones they were opened from.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Runs before every test, so each one starts on page 0 whatever an earlier test left in the
     * static.
     */
    @Before
    public void firstPage() {
        // A static of the app: the page the interview screen opens on.
        ApplicationEntry.myselectedposition = 0;
    }

    @After
    public void closeAll() {
        // Destroying ends the EventBus subscriptions, so no screen of this test hears the next one's events.
        for (int i = opened.size() - 1; i >= 0; i--) {
            // Pause, stop and destroy, in that order, unwinds the resumed state that setup()
            // reached.
            opened.get(i).pause().stop().destroy();
        }
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() drives the activity through create, start and resume, so its views and first
        // requests exist when this returns.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** Logs the member company in and opens the 面试管理 tab, as a tap on the second tab does. */
    private MainActivity2 interviews() {
        logIn("qy-0001", "13800000001");
        MainActivity2 main = open(MainActivity2.class, null);
        click(main, R.id.rb3);
        return main;
    }

    /**
     * Searches the main screen's top-level fragments; the AssertionError gives a readable failure
     * instead of a NullPointerException in the caller.
     */
    private static InterviewManagerFragment2New manager(MainActivity2 main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof InterviewManagerFragment2New) {
                return (InterviewManagerFragment2New) f;
            }
        }
        throw new AssertionError("no interview tab");
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(MainActivity2 main, Class<T> type) {
        // The five list pages are children of the tab's fragment, not of the activity, so they are
        // looked up in its child manager; the first fragment of the asked type wins.
        for (Fragment f : manager(main).getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** Taps the page's tab. */
    private static void showPage(MainActivity2 main, int index) {
        ((TabLayout) manager(main).getView().findViewById(R.id.tablayout)).getTabAt(index).select();
    }

    private static int currentPage(MainActivity2 main) {
        // Tests poll this ViewPager index to see the app switch pages on its own, for instance to
        // 3 after a rating.
        return ((ViewPager) manager(main).getView().findViewById(R.id.managerViewpager)).getCurrentItem();
    }

    private static ListView list(Fragment f) {
        // The pull-to-refresh widget wraps a plain ListView; the inner one holds the adapter and
        // the row views the helpers read.
        return ((PullToRefreshListView) f.getView().findViewById(R.id.mListview)).getRefreshableView();
    }

    /** Rows of the list, without the "load more" footer. */
    private static int rows(Fragment f) {
        ListView l = list(f);
        // A null adapter means the page has not loaded yet and counts as 0 rows; otherwise the
        // footer is taken off the count, so 2 rows plus the footer give 3 - 1 = 2.
        return l.getAdapter() == null ? 0 : l.getAdapter().getCount() - l.getFooterViewsCount();
    }

    private static void waitRows(final Fragment f, final int n) throws Exception {
        // Waits for an exact count, so a reload that adds or drops rows is caught either way.
        waitUntil(n + " rows in " + f.getClass().getSimpleName(), () -> rows(f) == n);
    }

    /** The laid-out view of a row, scrolled into view. */
    private static View row(Fragment f, final int position) throws Exception {
        final ListView l = list(f);
        // setSelection only requests the scroll; the wait below covers the layout pass that brings
        // the row on screen.
        l.setSelection(position);
        waitUntil("row " + position + " on screen", () -> l.getFirstVisiblePosition() <= position
                && position <= l.getLastVisiblePosition());
        // getChildAt counts only the visible children, so the first visible position is
        // subtracted: position 2 with row 1 first on screen is child 1.
        return l.getChildAt(position - l.getFirstVisiblePosition());
    }

    /** Taps a row; returns the screen the list opened. */
    private static Intent tapRow(MainActivity2 main, Fragment f, int position) throws Exception {
        ListView l = list(f);
        // performItemClick goes through the list's item listener, as a real tap would; the
        // assertion fails the test if the tap started no screen.
        l.performItemClick(row(f, position), position, l.getItemIdAtPosition(position));
        Intent next = nextStarted(main);
        assertNotNull(next);
        return next;
    }

    /** Clicks the visible view showing exactly this text. */
    private static void clickText(View root, String text) {
        View v = find(root, text);
        // On a miss, the message lists every text in the tree, to show what was on screen instead.
        assertNotNull("no \"" + text + "\" in\n" + texts(root), v);
        v.performClick();
    }

    /**
     * Depth-first search that stops at any view not VISIBLE, so text inside hidden or gone parts
     * never matches; the match is on the whole text, not a part of it.
     */
    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = find(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    private static View dialogView() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Null when no dialog was shown or the latest one is closed, which lets a test assert that
        // a tap asked nothing.
        return d != null && d.isShowing() ? d.getWindow().getDecorView() : null;
    }

    private static PopupWindow popup() {
        // The last popup window shown in the app, so tests read it again after each opening.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The texts of the rating popup's label grid, in order. */
    private static List<String> labels(View popupView) {
        GridView g = popupView.findViewById(R.id.gridview);
        List<String> l = new ArrayList<>();
        for (int i = 0; i < g.getAdapter().getCount(); i++) {
            // Each cell is built from the adapter with no recycled view, so the texts come from
            // the adapter's data even before the grid is laid out.
            View cell = g.getAdapter().getView(i, null, g);
            l.add(text(cell, R.id.tv_status1));
        }
        return l;
    }

    private static String badge(MainActivity2 main) {
        TabLayout tabs = manager(main).getView().findViewById(R.id.tablayout);
        // The count sits in the custom view of the third tab, the to-rate page.
        TextView count = tabs.getTabAt(2).getCustomView().findViewById(R.id.count);
        // A hidden count reads as "", so tests can wait for it to change from "2" to "1".
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
    }

    private static JsonObject appointment(int id) {
        return server.store().appointment(id);
    }

    @Test
    public void invitationsShowTheirStatusAndAWaitingOneIsCancelledFromTheList() throws Exception {
        MainActivity2 main = interviews();
        Fragment0 invitations = page(main, Fragment0.class);
        // The list loads after the screen opens, so the rows are waited for before any is read.
        waitRows(invitations, 3);
        // Newest first: 311 refused, 310 accepted, 309 waiting.
        assertTrue(texts(row(invitations, 0)).contains("求职者已拒绝邀约"));
        assertTrue(texts(row(invitations, 1)).contains("已接受邀约\n等待求职者参加面试"));
        String waiting = texts(row(invitations, 2));
        assertTrue(waiting, waiting.contains("王强") && waiting.contains("销售代表") && waiting.contains("50元")
                && waiting.contains("预约面试时间：2024-06-25 10:00") && waiting.contains("等待求职者接受邀约"));

        // An accepted invitation can't be cancelled: its button asks nothing.
        row(invitations, 1).findViewById(R.id.tv_quxiaoyaoqing).performClick();
        assertNull(dialogView());

        // The waiting invitation is the only one whose cancel button opens a confirmation.
        row(invitations, 2).findViewById(R.id.tv_quxiaoyaoqing).performClick();
        assertTrue(texts(dialogView()).contains("确定取消邀约面试吗？"));
        clickText(dialogView(), "确定");
        // Dropping from 3 rows to 2 shows that the list reloaded after the cancel succeeded.
        waitRows(invitations, 2);
        assertEquals("取消邀约成功", lastToast());
        // The store records the cancelled appointment with status 8.
        assertEquals(8, appointment(309).get("status").getAsInt());
        assertFalse(texts(invitations.getView()).contains("王强"));
    }

    @Test
    public void cancellingOnTheInvitationDetailReloadsTheList() throws Exception {
        MainActivity2 main = interviews();
        Fragment0 invitations = page(main, Fragment0.class);
        waitRows(invitations, 3);
        Intent toDetail = tapRow(main, invitations, 2);
        // An invitation row opens the invitation detail screen.
        assertEquals(YaoQingDetailActivityNew.class.getName(), toDetail.getComponent().getClassName());

        final YaoQingDetailActivityNew detail = open(YaoQingDetailActivityNew.class, toDetail);
        waitUntil("the candidate", () -> "王强".equals(text(detail.findViewById(android.R.id.content), R.id.name2)));
        String shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("邀约详情") && shown.contains("销售代表") && shown.contains("等待人才接受邀约")
                && shown.contains("2024-06-25 10:00") && shown.contains("取消邀约"));

        click(detail, R.id.yaoqing);
        clickText(dialogView(), "确定");
        waitUntil("the detail to close", detail::isFinishing);
        // The detail reports the cancellation to its caller with result code 100 as it finishes.
        assertEquals(100, Shadows.shadowOf(detail).getResultCode());
        assertEquals(8, appointment(309).get("status").getAsInt());

        // The test opened the detail itself, so it hands the result back to the main screen; code
        // 100 makes the invitation list reload to 2 rows.
        Shadows.shadowOf(main).receiveResult(toDetail, 100, null);
        waitRows(invitations, 2);
    }

    @Test
    public void aBookingOpensItsDetailAndTheTalentPage() throws Exception {
        MainActivity2 main = interviews();
        showPage(main, 1);
        Fragment1New bookings = page(main, Fragment1New.class);
        waitRows(bookings, 2);
        assertTrue(texts(row(bookings, 0)).contains("求职者已接受邀约，等待求职者参加面试"));
        String booked = texts(row(bookings, 1));
        assertTrue(booked, booked.contains("李娜") && booked.contains("电话销售专员")
                && booked.contains("求职者已经预约，等待求职者参加面试"));

        final ShouDaoYuYueDetailActivityNew detail = open(ShouDaoYuYueDetailActivityNew.class, tapRow(main, bookings, 1));
        // The scroll view becomes visible only once the candidate data has arrived.
        waitUntil("the candidate", () -> detail.findViewById(R.id.scrollview).getVisibility() == View.VISIBLE);
        String shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("预约详情") && shown.contains("李娜") && shown.contains("电话销售专员")
                && shown.contains("求职者已经预约,等待求职者参加面试") && shown.contains("2024-06-20 10:00"));

        click(detail, R.id.seemore);
        Intent talent = nextStarted(detail);
        assertEquals(TalentInformation3_homepage3.class.getName(), talent.getComponent().getClassName());
        // The talent page is opened for the booked candidate's member id.
        assertEquals("rc-0002", talent.getStringExtra("memberguid"));
    }

    @Test
    public void ratingInThePopupStoresStarsLabelsAndRewardAndMovesTheCandidateToRated() throws Exception {
        MainActivity2 main = interviews();
        showPage(main, 2);
        Fragment2New toRate = page(main, Fragment2New.class);
        waitRows(toRate, 2);
        // The badge counts the two rows waiting for a rating.
        waitUntil("the count badge", () -> "2".equals(badge(main)));

        // 305: 张伟 for 销售代表, whose reward goes up to 50元 (10 a star).
        row(toRate, 1).findViewById(R.id.tv_pingjiarencai).performClick();
        PopupWindow p = popup();
        assertTrue(p.isShowing());
        View v = p.getContentView();
        // The labels arrive after the popup opens, so the test waits for all four before reading
        // them.
        waitUntil("the labels", () -> labels(v).size() == 4);
        assertEquals("请对人才张伟面试销售代表进行评价：", text(v, R.id.tv1));
        assertEquals("(当前该职位的赏金为10-50元)", text(v, R.id.tv_zhiweishangjin));
        // The popup starts at 4 stars, and at 10 a star that gives 40.
        assertEquals("40", text(v, R.id.tv_shangjin2));
        assertEquals("[沟通顺畅, 专业扎实, 守时守约, 积极主动]", labels(v).toString());

        ((RatingBar) v.findViewById(R.id.ratingbarpingjia)).getChildAt(4).performClick();
        assertEquals("50", text(v, R.id.tv_shangjin2));
        assertEquals("[非常优秀, 能力出众, 形象气质佳, 强烈推荐]", labels(v).toString());
        GridView grid = v.findViewById(R.id.gridview);
        // Grid clicks pass no view; only the positions, 0 and 3, choose the labels.
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 3, 3);
        ((TextView) v.findViewById(R.id.et_pingjia)).setText("准备充分，表达清楚");
        v.findViewById(R.id.tv_submitpingjia).performClick();

        // After a successful rating the app moves the pager to the rated page itself.
        waitUntil("the move to 已评价", () -> currentPage(main) == 3);
        assertEquals("评价成功", lastToast());
        assertFalse(p.isShowing());
        JsonObject rated = appointment(305);
        assertEquals(5, rated.get("type").getAsInt());
        assertEquals("5", rated.get("flower").getAsString());
        // The chosen labels are stored as a comma-terminated list of ids.
        assertEquals("17,20,", rated.get("commentlable").getAsString());
        assertEquals("50", rated.get("rewardmoney").getAsString());
        assertEquals("准备充分，表达清楚", rated.get("content").getAsString());
        assertEquals("250", server.store().company("qy-0001").get("balancemoney").getAsString());

        Fragment3New rated3 = page(main, Fragment3New.class);
        // The rated list grows from 2 rows to 3, and the new row comes last.
        waitRows(rated3, 3);
        assertTrue(texts(row(rated3, 2)).contains("张伟\n"));
        assertTrue(texts(row(rated3, 2)).contains("企业已评价"));
        // The rated row leaves the to-rate list, and the badge follows it down to 1.
        waitRows(toRate, 1);
        waitUntil("the badge to count one", () -> "1".equals(badge(main)));
    }

    @Test
    public void ratingOnTheDetailRefusesAnEmptyCommentThenRates() throws Exception {
        MainActivity2 main = interviews();
        showPage(main, 2);
        Fragment2New toRate = page(main, Fragment2New.class);
        waitRows(toRate, 2);
        // Row 1 is the appointment with id 305, the one the popup test rated.
        final DaiPingJiaDetailActivityNew detail = open(DaiPingJiaDetailActivityNew.class, tapRow(main, toRate, 1));
        waitUntil("the candidate", () -> detail.findViewById(R.id.ll_pingjia).getVisibility() == View.VISIBLE);
        assertTrue(texts(detail.getWindow().getDecorView()).contains("请对该求职者进行面试评价"));

        click(detail, R.id.tv_pingjiarencai);
        View v = popup().getContentView();
        waitUntil("the labels", () -> labels(v).size() == 4);
        ((RatingBar) v.findViewById(R.id.ratingbarpingjia)).getChildAt(0).performClick();
        assertEquals("10", text(v, R.id.tv_shangjin2));
        assertEquals("[迟到, 态度较差, 能力不足, 沟通困难]", labels(v).toString());
        ((GridView) v.findViewById(R.id.gridview)).performItemClick(null, 0, 0);

        v.findViewById(R.id.tv_submitpingjia).performClick();
        assertEquals("请填写评价哦！", lastToast());
        // Lets any request run; type 4 afterwards and the popup still showing prove that nothing
        // was sent.
        settle();
        assertEquals(4, appointment(305).get("type").getAsInt());
        assertTrue(popup().isShowing());

        ((TextView) v.findViewById(R.id.et_pingjia)).setText("迟到半小时");
        v.findViewById(R.id.tv_submitpingjia).performClick();
        // Rating from the detail screen closes it, and the list page still moves to the rated tab.
        waitUntil("the detail to close", detail::isFinishing);
        assertEquals("评价成功", lastToast());
        assertEquals("1", appointment(305).get("flower").getAsString());
        // A single chosen label is stored with the same trailing comma.
        assertEquals("1,", appointment(305).get("commentlable").getAsString());
        assertEquals("10", appointment(305).get("rewardmoney").getAsString());
        waitUntil("the move to 已评价", () -> currentPage(main) == 3);
        waitRows(page(main, Fragment3New.class), 3);
    }

    @Test
    public void aReopenedPopupSubmitsTheStarsItShows() throws Exception {
        MainActivity2 main = interviews();
        showPage(main, 2);
        Fragment2New toRate = page(main, Fragment2New.class);
        waitRows(toRate, 2);
        row(toRate, 1).findViewById(R.id.tv_pingjiarencai).performClick();
        View first = popup().getContentView();
        waitUntil("the labels", () -> labels(first).size() == 4);
        ((RatingBar) first.findViewById(R.id.ratingbarpingjia)).getChildAt(4).performClick();
        ((GridView) first.findViewById(R.id.gridview)).performItemClick(null, 1, 1);
        // Closes the popup without submitting the 5 stars and the label chosen in it.
        first.findViewById(R.id.iv_blackx).performClick();

        row(toRate, 1).findViewById(R.id.tv_pingjiarencai).performClick();
        View v = popup().getContentView();
        // The reopened popup is back at the default 4 stars and its labels.
        assertEquals(4f, ((RatingBar) v.findViewById(R.id.ratingbarpingjia)).getStar(), 0f);
        assertEquals("40", text(v, R.id.tv_shangjin2));
        assertEquals("[沟通顺畅, 专业扎实, 守时守约, 积极主动]", labels(v).toString());
        ((TextView) v.findViewById(R.id.et_pingjia)).setText("还可以");
        v.findViewById(R.id.tv_submitpingjia).performClick();
        waitUntil("the rating", () -> appointment(305).get("type").getAsInt() == 5);
        assertEquals("4", appointment(305).get("flower").getAsString());
        assertEquals("40", appointment(305).get("rewardmoney").getAsString());
        // The submission carries only what the reopened popup shows: 4 stars, 40 and no labels.
        assertEquals("", appointment(305).get("commentlable").getAsString());
    }

    @Test
    public void aRewardAboveTheBalanceIsRefusedWithTheServersMessage() throws Exception {
        // The balance is lowered before the screen loads, below any reward the popup can offer.
        server.store().company("qy-0001").addProperty("balancemoney", "30");
        MainActivity2 main = interviews();
        showPage(main, 2);
        Fragment2New toRate = page(main, Fragment2New.class);
        waitRows(toRate, 2);
        // 306 pays up to 100元; the default 4 stars give 80.
        row(toRate, 0).findViewById(R.id.tv_pingjiarencai).performClick();
        View v = popup().getContentView();
        // This job pays up to 100, so 20 a star, and 4 stars give 80, more than the balance of 30.
        assertEquals("80", text(v, R.id.tv_shangjin2));
        ((TextView) v.findViewById(R.id.et_pingjia)).setText("不错");
        v.findViewById(R.id.tv_submitpingjia).performClick();
        waitUntil("the refusal", () -> "打赏余额不足，请先充值".equals(lastToast()));
        // On refusal the popup stays open, the appointment keeps type 4 and the balance is
        // untouched.
        assertTrue(popup().isShowing());
        assertEquals(4, appointment(306).get("type").getAsInt());
        assertEquals("30", server.store().company("qy-0001").get("balancemoney").getAsString());
    }

    @Test
    public void aFailedCandidateLookupEndsTheWaitOnTheBookingAndNotInterviewedDetails() throws Exception {
        MainActivity2 main = interviews();
        showPage(main, 1);
        Fragment1New bookings = page(main, Fragment1New.class);
        waitRows(bookings, 2);
        // Both detail Intents are taken before the failure is set up, while the lists still load.
        Intent booking = tapRow(main, bookings, 1);
        showPage(main, 4);
        Fragment4New notInterviewed = page(main, Fragment4New.class);
        waitRows(notInterviewed, 2);
        Intent missed = tapRow(main, notInterviewed, 1);

        server.store().all("talents").add(JsonNull.INSTANCE); // the candidate lookup now fails with 500
        final ShouDaoYuYueDetailActivityNew bookingDetail = open(ShouDaoYuYueDetailActivityNew.class, booking);
        // The loading view disappearing marks the end of the wait, even though the request failed.
        waitUntil("the failure", () -> bookingDetail.findViewById(R.id.loadingview).getVisibility() == View.GONE);
        assertEquals("请求失败,请检查网络", lastToast());
        // Clears the recorded toasts, so the next assertion can only see the second screen's
        // toast.
        ShadowToast.reset();
        final WeiMianShiDetailActivityNew missedDetail = open(WeiMianShiDetailActivityNew.class, missed);
        waitUntil("the failure", () -> missedDetail.findViewById(R.id.loadingview).getVisibility() == View.GONE);
        assertEquals("请求失败,请检查网络", lastToast());
    }

    @Test
    public void aConfirmedNoShowRefreshesTheNotInterviewedList() throws Exception {
        MainActivity2 main = interviews();
        showPage(main, 2);
        Fragment2New toRate = page(main, Fragment2New.class);
        waitRows(toRate, 2);
        Intent toDetail = tapRow(main, toRate, 0);
        // Behind the detail the 未面试 page is the one showing, so only the refresh event that the
        // interview screen posts can bring the new row into it.
        showPage(main, 4);
        Fragment4New notInterviewed = page(main, Fragment4New.class);
        waitRows(notInterviewed, 2);

        final DaiPingJiaDetailActivityNew detail = open(DaiPingJiaDetailActivityNew.class, toDetail);
        waitUntil("the candidate", () -> detail.findViewById(R.id.ll_pingjia).getVisibility() == View.VISIBLE);
        // The no-show button asks for a confirmation before anything is sent.
        click(detail, R.id.tv_rencaiweidao);
        assertTrue(texts(dialogView()).contains("确认求职者未到面试吗？"));
        clickText(dialogView(), "确认");
        waitUntil("the detail to close", detail::isFinishing);
        assertEquals("确认未到评价成功！", lastToast());
        // A confirmed no-show sets both type and qystatus to 3 on the appointment.
        assertEquals(3, appointment(306).get("type").getAsInt());
        assertEquals(3, appointment(306).get("qystatus").getAsInt());

        waitRows(notInterviewed, 3);
        // The not-interviewed list gains its row while the pager stays on page 4.
        assertEquals(4, currentPage(main));
        String row = texts(row(notInterviewed, 0));
        assertTrue(row, row.contains("陈静") && row.contains("企业确认求职者未参加面试"));
        // 待评价 and its badge follow without a tap on the tab
        waitRows(toRate, 1);
        waitUntil("the badge to count one", () -> "1".equals(badge(main)));
    }

    @Test
    public void aRatedInterviewShowsTheCompanysEvaluation() throws Exception {
        MainActivity2 main = interviews();
        showPage(main, 3);
        Fragment3New rated = page(main, Fragment3New.class);
        waitRows(rated, 2);
        // Row 0 was rated by the system rather than by the company.
        assertTrue(texts(row(rated, 0)).contains("系统代评价"));

        final YiMianShiDetailActivity detail = open(YiMianShiDetailActivity.class, tapRow(main, rated, 1));
        waitUntil("the evaluation", () -> detail.findViewById(R.id.rl_pingjia).getVisibility() == View.VISIBLE
                && detail.findViewById(R.id.scrollview).getVisibility() == View.VISIBLE);
        View root = detail.getWindow().getDecorView();
        assertEquals("表现不错，沟通能力强。", text(root, R.id.tv_pingjia));
        // Four stars give the stored reward of 40.
        assertEquals(4f, ((RatingBar) root.findViewById(R.id.ratingbarpingj)).getStar(), 0f);
        assertEquals("40", text(root, R.id.tv_shangjin2));
        assertEquals("沟通顺畅", text(root, R.id.tv_status1));
        assertEquals("专业扎实", text(root, R.id.tv_status2));
        // Only two labels were stored, so the third label view is gone.
        assertEquals(View.GONE, root.findViewById(R.id.tv_status3).getVisibility());
        assertTrue(texts(root).contains("企业已评价\n") && texts(root).contains("赵磊"));

        // Rated by the system: no comment, no reward, no labels.
        final YiMianShiDetailActivity bySystem = open(YiMianShiDetailActivity.class, tapRow(main, rated, 0));
        waitUntil("the evaluation", () -> bySystem.findViewById(R.id.rl_pingjia).getVisibility() == View.VISIBLE
                && bySystem.findViewById(R.id.scrollview).getVisibility() == View.VISIBLE);
        View root2 = bySystem.getWindow().getDecorView();
        assertEquals("暂无评价", text(root2, R.id.tv_pingjia));
        // With no reward, its text keeps its place on screen but is hidden, and the label views
        // are gone.
        assertEquals(View.INVISIBLE, root2.findViewById(R.id.tv_shangjin2).getVisibility());
        assertEquals(View.GONE, root2.findViewById(R.id.tv_status1).getVisibility());
        assertTrue(texts(root2).contains("系统代评价"));
    }

    @Test
    public void aNotInterviewedRowOpensItsDetail() throws Exception {
        MainActivity2 main = interviews();
        showPage(main, 4);
        Fragment4New notInterviewed = page(main, Fragment4New.class);
        waitRows(notInterviewed, 2);
        // The two rows differ in who decided the no-show: the system for row 0, the company for
        // row 1.
        assertTrue(texts(row(notInterviewed, 0)).contains("系统已经判定求职者未参加面试"));
        assertTrue(texts(row(notInterviewed, 1)).contains("企业确认求职者未参加面试"));

        final WeiMianShiDetailActivityNew detail = open(WeiMianShiDetailActivityNew.class, tapRow(main, notInterviewed, 1));
        // As on the booking detail, the scroll view shows only once the data has loaded.
        waitUntil("the candidate", () -> detail.findViewById(R.id.scrollview).getVisibility() == View.VISIBLE);
        String shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("未面试人才") && shown.contains("刘洋") && shown.contains("企业确认求职者未参加面试")
                && shown.contains("2024-06-05 09:30"));
    }
}
