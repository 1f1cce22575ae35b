/*
 * Checks the talent detail screen and the interview invitation flow, asserting both what the
 * screens show and what the server store records. A test logs a company in, or stays logged out,
 * opens TalentInformation3_homepage3 with a memberguid extra and waits until the name is shown. It
 * then acts through clicks, confirmation dialogs and a wheel picker driven by raw touch events.
 * Intents the app starts are read back with nextStarted and launched by hand with start, so one
 * test chains the talent page, the job chooser and the main screen's invitation list. The private
 * helpers read list rows through their adapters and find views by the exact text they show.
 */
package com.example.admin.dongdaoz_business;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.admin.dongdaoz_business.WheelView.LoopView;
import com.example.admin.dongdaoz_business.activitys.BigIconActivity;
import com.example.admin.dongdaoz_business.activitys.FabuZhiwei4;
import com.example.admin.dongdaoz_business.activitys.LoginActivityNew;
import com.example.admin.dongdaoz_business.activitys.TalentInformation3_homepage3;
import com.example.admin.dongdaoz_business.activitys.YaoQingPositionActivity;
import com.example.admin.dongdaoz_business.fragment.Fragment0;
import com.example.admin.dongdaoz_business.fragment.InterviewManagerFragment2New;
import com.example.admin.dongdaoz_business.provider.Const;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.hedgehog.ratingbar.RatingBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The talent page: the résumé, the phone number behind the VIP check, the interview invitation. */
public class TalentTest extends AppTest {

    /** The talent page as a talent row opens it. */
    private static TalentInformation3_homepage3 talentPage(String memberguid, final String name) throws Exception {
        // The résumé loads asynchronously, so the page is returned only after name2 shows the
        // expected name. Assertions made after this call therefore see loaded data.
        final TalentInformation3_homepage3 page = start(TalentInformation3_homepage3.class,
                new Intent().putExtra("memberguid", memberguid));
        waitUntil("the résumé", () -> name.equals(text(page.getWindow().getDecorView(), R.id.name2)));
        return page;
    }

    /** Logs the company in and shows the home tab, which caches its member type. */
    private static MainActivity2 home(String memberguid, String mobile, final String memberType) throws Exception {
        // The wait on Const.getMemberType makes the later phone-number check run against the
        // member type of the company that just logged in.
        logIn(memberguid, mobile);
        MainActivity2 main = start(MainActivity2.class, null);
        waitUntil("the member type", () -> memberType.equals(Const.getMemberType()));
        return main;
    }

    private static List<String> rows(ListView list) {
        // Each row view is built straight from the adapter, so rows count even when the ListView
        // has laid none of them out. texts turns each row into one string.
        List<String> rows = new ArrayList<>();
        ListAdapter a = list.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            rows.add(texts(a.getView(i, null, list)));
        }
        return rows;
    }

    /** Clicks the view below root that shows the text. */
    private static void clickText(View root, String text) {
        // A missing text fails with a message naming that text, not with a null pointer in
        // performClick.
        View v = find(root, text);
        assertNotNull("no " + text, v);
        v.performClick();
    }

    private static View find(View v, String text) {
        // The search is depth-first, returns the first exact match of the full text, and ignores
        // visibility, so a hidden TextView with the same text can match first.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Asks to see the phone number and confirms in the dialog. */
    private static void revealPhone(TalentInformation3_homepage3 page) {
        // The button opens a dialog that must contain the prompt. Its 确认查看 view is then clicked by
        // its text.
        click(page, R.id.dianjichakan);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("查看该求职者的联系方式"));
        clickText(confirm.getWindow().getDecorView(), "确认查看");
    }

    /** Drags the wheel up by one row, slowly, as a finger picks the next item. */
    private static void nextItem(LoopView wheel) {
        // One row is taken as 15sp in pixels times 2.2. At density 1 and font scale 1 that is 33
        // px, so the finger moves from y 300 to y 267.
        int row = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15,
                wheel.getResources().getDisplayMetrics()) * 2.2f);
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        // The move and the lift come a second apart, so the drag stays slow and the wheel settles
        // on the next item rather than flinging past it.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 10, 300 - row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 10, 300 - row, 0));
    }

    @Test
    public void talentPageShowsTheSeededTalent() throws Exception {
        logIn("qy-0001", "13800000001");
        TalentInformation3_homepage3 page = talentPage("rc-0001", "张伟");
        View root = page.getWindow().getDecorView();
        // The expected age is recomputed from the current calendar year, so this assertion does
        // not go stale as years pass.
        int age = Calendar.getInstance().get(Calendar.YEAR) - 1992;
        String shown = texts(root);
        for (String s : new String[]{"人才详情", age + "岁", "男", "本科", "3年", "离职-随时到岗", "销售代表",
                "北京东城区", "全职", "邀请面试"}) {
            assertTrue(s + " in\n" + shown, shown.contains(s));
        }
        // A delta of 0 means the rating bar must hold exactly five stars.
        assertEquals(5f, ((RatingBar) page.findViewById(R.id.ratingbar)).getStar(), 0f);
        // qy-0001 has already seen this number.
        assertEquals("13900000001", text(root, R.id.phone2));
        // The number is already shown, so the button that asks to see it is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.dianjichakan).getVisibility());

        List<String> work = rows((ListView) page.findViewById(R.id.worklist));
        // The expected counts come from the store rather than fixed numbers, and the first work
        // row must show the company and position joined by a slash.
        assertEquals(server.store().talent("rc-0001").getAsJsonArray("resumegongzuos").size(), work.size());
        JsonObject job = server.store().talent("rc-0001").getAsJsonArray("resumegongzuos").get(0).getAsJsonObject();
        assertTrue(work.get(0), work.get(0).contains(job.get("gongsiming").getAsString() + "/" + job.get("zhiwei").getAsString()));
        JsonObject school = server.store().talent("rc-0001").getAsJsonArray("resumejiaoyus").get(0).getAsJsonObject();
        assertTrue(rows((ListView) page.findViewById(R.id.edulist)).get(0).contains(school.get("xuexiao").getAsString()));
        assertEquals(View.VISIBLE, page.findViewById(R.id.videoViewLayout).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.loadingview).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_yaoqing).getVisibility());

        click(page, R.id.icon);
        Intent big = nextStarted(page);
        assertEquals(BigIconActivity.class.getName(), big.getComponent().getClassName());
        assertEquals("http://img.recruit.example/avatar/rc-0001.png", big.getStringExtra("icon"));
        assertEquals("男", big.getStringExtra("sex"));
        // The big-icon screen is started from the captured intent to show that it can be created
        // with those extras.
        assertNotNull(start(BigIconActivity.class, big));
    }

    @Test
    public void talentWithoutVideoHidesIt() throws Exception {
        logIn("qy-0001", "13800000001");
        TalentInformation3_homepage3 page = talentPage("rc-0002", "李娜");
        assertEquals(View.GONE, page.findViewById(R.id.videoViewLayout).getVisibility());
        // Without an earlier unlock, the number is shown as asterisks.
        assertEquals("***********", text(page.getWindow().getDecorView(), R.id.phone2));
    }

    @Test
    public void nonMemberCompanyIsRefusedThePhoneNumber() throws Exception {
        // Member type "0" makes the reveal fail with a toast. The store then records no unlock,
        // and the button stays visible for a later try.
        home("qy-0002", "13800000002", "0");
        TalentInformation3_homepage3 page = talentPage("rc-0002", "李娜");
        revealPhone(page);
        assertEquals("您不是会员企业，没有权限查看", lastToast());
        assertEquals("***********", text(page.getWindow().getDecorView(), R.id.phone2));
        assertEquals(View.VISIBLE, page.findViewById(R.id.dianjichakan).getVisibility());
        assertEquals(0, server.store().company("qy-0002").getAsJsonArray("unlocked").size());
    }

    @Test
    public void memberCompanySeesThePhoneNumber() throws Exception {
        // With member type "1" the number is fetched after the confirmation, so the test waits for
        // it before checking the store's unlocked list.
        home("qy-0001", "13800000001", "1");
        final TalentInformation3_homepage3 page = talentPage("rc-0002", "李娜");
        revealPhone(page);
        waitUntil("the number", () -> "13900000002".equals(text(page.getWindow().getDecorView(), R.id.phone2)));
        assertEquals(View.GONE, page.findViewById(R.id.dianjichakan).getVisibility());
        assertTrue(server.store().company("qy-0001").getAsJsonArray("unlocked").contains(new JsonPrimitive("rc-0002")));

        // Tapping the shown number opens the dialer with a tel: URI through ACTION_DIAL, not a
        // direct call.
        click(page, R.id.phone2);
        Intent dial = nextStarted(page);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000002", dial.getData().toString());
    }

    @Test
    public void revealingThePhoneNumberLoggedOutAsksToLogIn() throws Exception {
        // No company is logged in, so the reveal button goes to the login screen instead of a
        // confirmation dialog.
        TalentInformation3_homepage3 page = talentPage("rc-0002", "李娜");
        click(page, R.id.dianjichakan);
        assertEquals(LoginActivityNew.class.getName(), nextStarted(page).getComponent().getClassName());
    }

    @Test
    public void invitationSentForAChosenJobAppearsInMyInvitations() throws Exception {
        // The main screen is kept so that, once the invitation is sent, the test can check which
        // page its pager turned to.
        final MainActivity2 main = home("qy-0001", "13800000001", "1");
        final TalentInformation3_homepage3 page = talentPage("rc-0005", "陈静");

        click(page, R.id.yaoqing);
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        nextItem((LoopView) picker.findViewById(R.id.lp1)); // tomorrow, at 09:00
        // Confirming the picker dismisses it and starts the job chooser with the chosen time and
        // the talent's id.
        picker.findViewById(R.id.yaoqingmianshi).performClick();
        Intent it = nextStarted(page);
        assertEquals(YaoQingPositionActivity.class.getName(), it.getComponent().getClassName());
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        // The expected time is tomorrow's date in yyyy-MM-dd followed by 09:00, matching the wheel
        // after one step.
        String time = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(tomorrow.getTime()) + " 09:00";
        assertEquals(time, it.getStringExtra("time"));
        assertEquals("rc-0005", it.getStringExtra("rencaiid"));
        assertFalse(picker.isShowing());

        final YaoQingPositionActivity jobs = start(YaoQingPositionActivity.class, it);
        final ListView list = (ListView) jobs.findViewById(R.id.listview);
        waitUntil("the company's jobs", () -> list.getAdapter().getCount() > 0);
        List<String> rows = rows(list);
        assertEquals(2, rows.size()); // 201 and 202 are online, 203 is not
        assertTrue(rows.get(0), rows.get(0).contains("销售代表") && rows.get(0).contains("6千-10千"));
        // performItemClick fires the list's item listener for position 1 without needing a
        // laid-out row view.
        list.performItemClick(null, 1, 0); // 电话销售专员
        click(jobs, R.id.yuyuemianshi);
        // A successful invitation finishes the job chooser and the talent page, which leaves the
        // main screen on top.
        waitUntil("the invitation", jobs::isFinishing);
        assertTrue(page.isFinishing());

        // MainActivity2 turns to 面试管理 › 我的邀约, which lists the new invitation first.
        assertEquals(1, ((android.support.v4.view.ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        final ListView invitations = myInvitations(main);
        // The wait requires the first row to be the new talent's, so an older invitation listed
        // first would not satisfy it.
        waitUntil("the new invitation", () -> invitations.getAdapter().getCount() > 0
                && texts(invitations.getAdapter().getView(0, null, invitations)).contains("陈静"));
        String row = texts(invitations.getAdapter().getView(0, null, invitations));
        assertTrue(row, row.contains("电话销售专员") && row.contains(time));
    }

    private static ListView myInvitations(MainActivity2 main) {
        // The list is found through the fragment that owns the interview pages and then its child
        // Fragment0. If either is missing, an AssertionError gives a clear failure.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof InterviewManagerFragment2New) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (c instanceof Fragment0) {
                        return ((PullToRefreshListView) c.getView().findViewById(R.id.mListview)).getRefreshableView();
                    }
                }
            }
        }
        throw new AssertionError("no 我的邀约");
    }

    @Test
    public void invitingNeedsAJobAndIsRefusedForATalentInvitedAlready() throws Exception {
        logIn("qy-0001", "13800000001");
        // The intent is built by hand with a fixed future time, which skips the talent page and
        // the picker.
        Intent it = new Intent().putExtra("time", "2099-01-01 09:00").putExtra("rencaiid", "rc-0003");
        final YaoQingPositionActivity jobs = start(YaoQingPositionActivity.class, it);
        final ListView list = (ListView) jobs.findViewById(R.id.listview);
        waitUntil("the company's jobs", () -> list.getAdapter().getCount() > 0);
        // Pressing invite with no job chosen only shows a toast.
        click(jobs, R.id.yuyuemianshi);
        assertEquals("请选择一个职位", lastToast());

        // rc-0003 has an invitation for 201 (the first row) waiting for an answer already.
        list.performItemClick(null, 0, 0);
        Thread.sleep(600); // a second tap, not a double tap
        // The refusal comes back from the server, so the toast is awaited, and the chooser must
        // stay open afterwards.
        click(jobs, R.id.yuyuemianshi);
        waitUntil("the refusal", () -> "您已邀请过该求职者，请等待对方回复".equals(lastToast()));
        assertFalse(jobs.isFinishing());
    }

    @Test
    public void companyWithoutOnlineJobsIsSentToPostOne() throws Exception {
        logIn("qy-0002", "13800000002");
        // The store edit happens before the screen starts, so the first job request already sees
        // it.
        server.store().job(204).addProperty("isxiaxian", "0");
        Intent it = new Intent().putExtra("time", "2099-01-01 09:00").putExtra("rencaiid", "rc-0007");
        final YaoQingPositionActivity jobs = start(YaoQingPositionActivity.class, it);
        // With no jobs listed, the llll panel shows while the list and the invite button are
        // hidden, and fabu leads to the job-posting screen.
        waitUntil("the empty panel", () -> jobs.findViewById(R.id.llll).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, jobs.findViewById(R.id.listview).getVisibility());
        assertEquals(View.GONE, jobs.findViewById(R.id.yuyuemianshi).getVisibility());
        click(jobs, R.id.fabu);
        assertEquals(FabuZhiwei4.class.getName(), nextStarted(jobs).getComponent().getClassName());
    }
}
