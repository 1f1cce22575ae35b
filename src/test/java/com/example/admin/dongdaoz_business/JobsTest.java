/*
 * Drives the job screens end to end under Robolectric. Each test logs in a seeded company, opens
 * each activity from the intent its predecessor started, fills in or taps views, then checks both
 * the screen texts and the job records in the server's store. businessCenter opens the business
 * tab of MainActivity2, follow and manage build the next screen from the last started intent, and
 * returnResult hands a child's result back to its parent. Every tap is followed by idling the main
 * looper, so posted work has run before the next assertion. Company qy-0001's list holds three
 * jobs before any posting, and qy-0002's list holds one.
 */
package com.example.admin.dongdaoz_business;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;


import com.example.admin.dongdaoz_business.activitys.FabuZhiwei4;
import com.example.admin.dongdaoz_business.activitys.GuanLiZhiWei;
import com.example.admin.dongdaoz_business.activitys.PositionInfoAdd;
import com.example.admin.dongdaoz_business.activitys.ZhiweiLiangdian;
import com.example.admin.dongdaoz_business.activitys.WeiZhaoPinActivity;
import com.example.admin.dongdaoz_business.activitys.ZhiweiMiaoshu;
import com.example.admin.dongdaoz_business.activitys.PositionInfoUpdate;
import com.example.admin.dongdaoz_business.entity.CompanyPositionNew;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class JobsTest extends AppTest {

    private static void idle() {
        // Runs the tasks now due on the main looper, so work the UI posted (handlers, list layout,
        // dialog dismissal) has happened before the caller asserts.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view and lets the click's posted work (and ButterKnife's debounce reset) run. */
    private static void tap(View v) {
        v.performClick();
        idle();
    }

    private static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** The activity the given one started, created from the intent it was started with. */
    private static <T extends Activity> T follow(Activity from, Class<T> type) throws Exception {
        // A one-element array lets the lambda keep the intent it found, since a lambda may only
        // capture effectively final locals.
        final Intent[] next = new Intent[1];
        // Polls because the start may come from a network callback; the simple class name only
        // labels the wait.
        waitUntil(type.getSimpleName(), () -> (next[0] = nextStarted(from)) != null);
        // Fails at once if the start went to another screen, rather than building the wrong
        // activity from that intent.
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return start(type, next[0]);
    }

    /** Picks the row with this text in the open BottomDialog, scrolling to it first. */
    private static void pick(String label) throws Exception {
        // Uses the most recently shown dialog, so the caller must have opened the picker just
        // before; an older dismissed dialog fails the isShowing check.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        ListView lv = d.findViewById(R.id.lvList);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (label.equals(lv.getAdapter().getItem(i))) {
                // Only visible rows exist as child views, so the match is scrolled in and laid out
                // first. The child index is the position minus the first visible position: item 12
                // with item 9 at the top is child 3.
                lv.setSelection(i);
                idle();
                View row = lv.getChildAt(i - lv.getFirstVisiblePosition());
                // Checks that the shown row really carries the label, so the tap below reaches the
                // intended item.
                assertEquals(label, text(row, R.id.tvFilter));
                // Taps the rl view inside the row rather than calling performItemClick on the
                // list; the dialog must be closed afterwards.
                tap(row.findViewById(R.id.rl));
                assertTrue(!d.isShowing());
                return;
            }
        }
        // The failure lists the text of every row, so a label mismatch shows what was offered.
        throw new AssertionError("no row " + label + " in " + texts(lv));
    }

    /** Hands the child's result back to the parent, as the system does when the child finishes. */
    private static void returnResult(Activity parent, Intent started, Activity child) {
        // The child must have called finish, because a result is only handed back when the child
        // finishes.
        assertTrue(child.isFinishing());
        // receiveResult calls the parent's onActivityResult with the request code recorded for
        // this intent, so started must be the exact intent nextStarted returned for this child.
        Shadows.shadowOf(parent).receiveResult(started, Shadows.shadowOf(child).getResultCode(),
                Shadows.shadowOf(child).getResultIntent());
        idle();
    }

    private static MainActivity2 businessCenter(String memberguid, String mobile) throws Exception {
        // Logs in first, so MainActivity2 opens as the company user.
        logIn(memberguid, mobile);
        MainActivity2 main = start(MainActivity2.class, null);
        // rb4 switches to the business center; its views are inflated later, so the wait polls for
        // the fubuzhiwei button.
        tap(main, R.id.rb4);
        waitUntil("企业中心", () -> main.findViewById(R.id.fubuzhiwei) != null);
        return main;
    }

    /** 管理职位 from the business center, with its list loaded. */
    private static ActivityController<GuanLiZhiWei> manage(MainActivity2 main, int rows) throws Exception {
        tap(main, R.id.guanlizhiwei);
        Intent i = nextStarted(main);
        assertEquals(GuanLiZhiWei.class.getName(), i.getComponent().getClassName());
        // Built through a controller so tests can later pause, stop and restart the list; the
        // row-count wait covers the list's network load.
        ActivityController<GuanLiZhiWei> c = Robolectric.buildActivity(GuanLiZhiWei.class, i).setup();
        ListView lv = c.get().findViewById(R.id.zhiwei);
        waitUntil(rows + " jobs", () -> lv.getAdapter().getCount() == rows);
        return c;
    }

    /** The shown row of the job with this title, scrolled into view. */
    private static View row(Activity list, String title) {
        ListView lv = list.findViewById(R.id.zhiwei);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // Adapter items are CompanyPositionNew.DataBean, and each item's biaoti is compared
            // with the title.
            if (title.equals(((CompanyPositionNew.DataBean) lv.getAdapter().getItem(i)).getBiaoti())) {
                lv.setSelection(i);
                idle();
                // Returns the visible child, with its index computed as in pick, so texts and
                // clicks reach the row the user would see.
                return lv.getChildAt(i - lv.getFirstVisiblePosition());
            }
        }
        throw new AssertionError("no job " + title);
    }

    private static String form(Activity a) {
        // Starts from wintop's root view so one string holds the whole window top to bottom, one
        // text per line, as the form asserts expect.
        return texts(a.findViewById(R.id.wintop).getRootView());
    }

    @Test
    public void postedJobIsListedWithTheEnteredValues() throws Exception {
        // Posting here adds a fourth job to this company's three, which manage(main, 4) checks at
        // the end.
        MainActivity2 main = businessCenter("qy-0001", "13800000001");
        tap(main, R.id.fubuzhiwei);
        FabuZhiwei4 pick = follow(main, FabuZhiwei4.class);
        ListView left = pick.findViewById(R.id.lvLeft);
        ListView right = pick.findViewById(R.id.lvRight);
        // Waits for both lists to load: three categories on the left and six starting entries on
        // the right.
        waitUntil("categories", () -> left.getAdapter().getCount() == 3 && right.getAdapter().getCount() == 6);
        // One more idle lays out the child views, because getChildAt returns only rows that have
        // been laid out.
        idle();
        assertEquals("销售管理\n销售业务\n市场营销\n", texts(left));
        // Clicks the third category (position and id 2); the right list then reloads with that
        // category's 14 positions.
        left.performItemClick(left.getChildAt(2), 2, 2);
        waitUntil("市场营销 positions", () -> right.getAdapter().getCount() == 14);
        idle();
        assertEquals("运营专员", text(right.getChildAt(1), R.id.tv_area_text));
        right.performItemClick(right.getChildAt(1), 1, 1);

        // The chosen position's name reaches the add form through the intent and shows as its
        // title.
        PositionInfoAdd add = follow(pick, PositionInfoAdd.class);
        // The reward balance comes from a separate load, so fields are filled only after 300元
        // appears.
        waitUntil("the reward balance", () -> text(add.findViewById(R.id.wintop).getRootView(), R.id.tv_dahsngshengyu).equals("300元"));
        assertEquals("运营专员", text(add.findViewById(R.id.wintop), R.id.title));
        type(add, R.id.positionName, "新媒体运营");
        // Each rela row opens a BottomDialog that pick answers; the industry dialog appears only
        // after some asynchronous work, so that step waits for it.
        tap(add, R.id.relaWorkYear);
        pick("1-3年");
        tap(add, R.id.relaMonthPay);
        pick("6K-8K");
        tap(add, R.id.relaDegree);
        pick("本科");
        type(add, R.id.etCount, "3");
        tap(add, R.id.relaHangye);
        waitUntil("industries", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        pick("互联网/电子商务");

        tap(add, R.id.relaLightSpot);
        // The intent is kept because returnResult needs this same intent to route the highlights
        // back to the form.
        Intent started = nextStarted(add);
        ZhiweiLiangdian liang = start(ZhiweiLiangdian.class, started);
        type(liang, R.id.etLiangdian, "双休,弹性工作");
        tap(liang, R.id.btnSave);
        returnResult(add, started, liang);

        // The description is spoken: the stand-in hears speech.text.
        tap(add, R.id.relaMiaoshu);
        started = nextStarted(add);
        ZhiweiMiaoshu desc = start(ZhiweiMiaoshu.class, started);
        assertEquals("职位描述", text(desc.findViewById(R.id.rela).getRootView(), R.id.tv_title_homepage));
        // Set before the voice button is tapped and cleared in finally, so later tests do not
        // receive the same recognized text.
        System.setProperty("speech.text", "负责公众号内容运营");
        try {
            tap(desc, R.id.voiceInput2);
            // Recognition answers asynchronously, so the test polls until text shows up in the
            // editor.
            waitUntil("the spoken text", () -> text(desc.findViewById(R.id.rela), R.id.editText).length() > 0);
        } finally {
            System.clearProperty("speech.text");
        }
        assertEquals("负责公众号内容运营", text(desc.findViewById(R.id.rela), R.id.editText));
        // Once recognition ends, the voice button shows again and the linearlayout panel, visible
        // while listening, is hidden.
        assertEquals(View.VISIBLE, desc.findViewById(R.id.voiceInput2).getVisibility());
        assertEquals(View.GONE, desc.findViewById(R.id.linearlayout).getVisibility());
        tap(desc, R.id.tvSave);
        returnResult(add, started, desc);

        tap(add, R.id.relazhuanye);
        started = nextStarted(add);
        // The same ZhiweiMiaoshu screen edits the major field when started from relazhuanye; here
        // the text is typed rather than spoken.
        ZhiweiMiaoshu major = start(ZhiweiMiaoshu.class, started);
        type(major, R.id.editText, "新闻传播相关专业");
        tap(major, R.id.tvSave);
        returnResult(add, started, major);

        // The reward row stays hidden until the toggle is switched on; rl_dashang then offers the
        // amounts.
        assertEquals(View.GONE, add.findViewById(R.id.rl_dashang).getVisibility());
        tap(add, R.id.togglebutton);
        tap(add, R.id.rl_dashang);
        pick("50元");
        // One string covering the whole form checks that every returned value landed in its own
        // row; 300元 is the balance and 50元 the chosen reward.
        assertEquals("运营专员\n职位标题\n新媒体运营\n工作经验\n1-3年\n薪资范围\n6K-8K\n学历要求\n本科\n招聘人数\n3\n"
                + "行业领域\n互联网/电子商务\n职位亮点\n双休,弹性工作\n职位描述\n负责公众号内容运营\n新闻传播相关专业\n"
                + "300元\n50元\n确认发布\n", form(add));

        tap(add, R.id.fabu);
        // Posting is asynchronous; the form finishes only after the server has accepted the job.
        waitUntil("the job to be posted", add::isFinishing);
        assertEquals("发布职位成功，可以在职位管理页面查看", lastToast());
        // Posting also finishes the category picker that started the form.
        assertTrue("the picker closes too", pick.isFinishing());

        GuanLiZhiWei list = manage(main, 4).get();
        assertEquals("新媒体运营\n最高赏50元\n6K-8K\n运营专员\n1-3年\n本科\n北京示例科技有限公司\n招聘中\n下线该职位\n删除\n微招聘\n",
                texts(row(list, "新媒体运营")));
        // Checks stored fields that the list row does not show; the new job is stored under id
        // 205.
        JsonObject job = server.store().job(205);
        assertEquals("3", job.get("renshu").getAsString());
        assertEquals("负责公众号内容运营", job.get("zhiweimiaoshu").getAsString());
        assertEquals("新闻传播相关专业", job.get("zhuanye").getAsString());
        assertEquals("3", job.get("rewardflag").getAsString());
    }

    /** Opens the editor from the row of this job, with its values loaded. */
    private static PositionInfoUpdate edit(GuanLiZhiWei list, String title) throws Exception {
        View r = row(list, title);
        ListView lv = list.findViewById(R.id.zhiwei);
        // performItemClick needs the adapter position, which getPositionForView derives from the
        // visible row; the id passed is 0.
        lv.performItemClick(r, lv.getPositionForView(r), 0);
        PositionInfoUpdate edit = follow(list, PositionInfoUpdate.class);
        // The title field holding the job's title marks the editor's load as done; settle then
        // runs whatever work is still pending.
        waitUntil("the job's values", () -> title.equals(text(edit.findViewById(R.id.wintop).getRootView(), R.id.positionName)));
        settle();
        return edit;
    }

    @Test
    public void editChangesOnlyWhatWasEdited() throws Exception {
        MainActivity2 main = businessCenter("qy-0001", "13800000001");
        ActivityController<GuanLiZhiWei> c = manage(main, 3);
        GuanLiZhiWei list = c.get();
        // deepCopy keeps the snapshot apart from the stored object, so a later in-place change to
        // that object cannot alter the expected value.
        JsonObject before = server.store().job(201).deepCopy();
        PositionInfoUpdate edit = edit(list, "销售代表");
        // Empty fields such as 行业领域 here add no line, so only filled values follow their labels.
        assertEquals("销售代表\n职位标题\n销售代表\n工作经验\n1-3年\n薪资范围\n6K-10K\n学历要求\n大专\n招聘人数\n5\n"
                + "行业领域\n职位亮点\n五险一金,带薪年假,周末双休,绩效奖金\n职位描述\n负责公司产品的客户开发与维护，完成月度销售目标。\n"
                + "市场营销相关专业优先\n300元\n50元\n修改职位\n", form(edit));
        // Pauses and stops the list, as happens when the editor covers it, so the later restart
        // and resume take the reload path.
        c.pause().stop();
        type(edit, R.id.positionName, "销售主管");
        tap(edit, R.id.fabu);
        waitUntil("the edit to be saved", edit::isFinishing);
        assertEquals("修改成功", lastToast());

        JsonObject after = server.store().job(201);
        // Expected record: the snapshot with only the new title and the server-set updatetime
        // copied in; any other changed field breaks the JsonObject equality.
        before.addProperty("biaoti", "销售主管");
        before.add("updatetime", after.get("updatetime"));
        assertEquals(before, after);
        // Restarting and resuming makes the list reload; the edited job is expected to come first.
        c.restart().resume();
        waitUntil("the list to reload", () -> ((CompanyPositionNew.DataBean) list.<ListView>findViewById(R.id.zhiwei)
                .getAdapter().getItem(0)).getBiaoti().equals("销售主管"));
        assertEquals("销售主管\n最高赏50元\n6K-10K\n销售代表\n1-3年\n大专\n北京示例科技有限公司\n招聘中\n下线该职位\n删除\n微招聘\n",
                texts(row(list, "销售主管")));
    }

    @Test
    public void editToNegotiableSalaryWithoutReward() throws Exception {
        MainActivity2 main = businessCenter("qy-0001", "13800000001");
        GuanLiZhiWei list = manage(main, 3).get();
        PositionInfoUpdate edit = edit(list, "销售代表");
        tap(edit, R.id.relaMonthPay);
        // 面议 replaces the salary range, and switching the toggle off hides the reward row.
        pick("面议");
        tap(edit, R.id.togglebutton);
        assertEquals(View.GONE, edit.findViewById(R.id.rl_dashang).getVisibility());
        tap(edit, R.id.fabu);
        waitUntil("the edit to be saved", edit::isFinishing);

        JsonObject job = server.store().job(201);
        // Joins both salary bounds and the reward flag into one string, so a single assertion
        // shows all three become 0.
        assertEquals("0/0/0", job.get("yuexinqishi").getAsString() + "/" + job.get("yuexinjiezhi").getAsString()
                + "/" + job.get("rewardflag").getAsString());
        // Opens a fresh list to see the saved state: the row shows 面议 and has no reward line.
        ActivityController<GuanLiZhiWei> again = manage(main, 3);
        assertEquals("销售代表\n面议\n销售代表\n1-3年\n大专\n北京示例科技有限公司\n招聘中\n下线该职位\n删除\n微招聘\n",
                texts(row(again.get(), "销售代表")));
        // Reopening the editor shows 面议 in the salary row rather than a range.
        assertTrue(form(edit(again.get(), "销售代表")).contains("薪资范围\n面议\n"));
    }

    @Test
    public void offlineAndOnlineChangeTheRow() throws Exception {
        MainActivity2 main = businessCenter("qy-0001", "13800000001");
        GuanLiZhiWei list = manage(main, 3).get();
        // 大客户经理 is seeded offline, so its row already shows the offline state and the button to
        // bring it online.
        assertTrue(texts(row(list, "大客户经理")).contains("已下线\n上线职位\n"));

        tap(row(list, "销售代表").findViewById(R.id.gaibianzhuangtai));
        // The wait needs both the stored isxiaxian and the redrawn row, since either may arrive
        // later; isxiaxian 0 goes with the offline text and 1 with the hiring text.
        waitUntil("offline", () -> "0".equals(server.store().job(201).get("isxiaxian").getAsString())
                && texts(row(list, "销售代表")).contains("已下线\n上线职位\n"));
        assertEquals("更新成功", lastToast());

        tap(row(list, "销售代表").findViewById(R.id.gaibianzhuangtai));
        waitUntil("online", () -> "1".equals(server.store().job(201).get("isxiaxian").getAsString())
                && texts(row(list, "销售代表")).contains("招聘中\n下线该职位\n"));
    }

    private static void dialogButton(String label) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches case-insensitive substrings, so the list is narrowed to exact
        // matches, and exactly one must remain.
        d.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(v -> !label.equals(((TextView) v).getText().toString()));
        assertEquals(label, 1, found.size());
        tap(found.get(0));
        // Each button must also close the dialog.
        assertTrue(!d.isShowing());
    }

    @Test
    public void deleteAsksFirstAndLeavesTheEmptyList() throws Exception {
        // qy-0002 has a single job, 204, so deleting it empties the list.
        MainActivity2 main = businessCenter("qy-0002", "13800000002");
        GuanLiZhiWei list = manage(main, 1).get();
        tap(row(list, "导购员").findViewById(R.id.shanchu));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("提示\n您确定要彻底删除职位吗？\n"));
        dialogButton("取消");
        // settle runs pending work before the checks, so a deletion sent despite the cancel would
        // be caught.
        settle();
        assertNotNull(server.store().job(204));
        assertEquals(1, list.<ListView>findViewById(R.id.zhiwei).getAdapter().getCount());

        tap(row(list, "导购员").findViewById(R.id.shanchu));
        dialogButton("确定");
        // After confirming, the list shows the llll view in place of the ListView, and job 204 is
        // gone from the store.
        waitUntil("the empty list", () -> list.findViewById(R.id.llll).getVisibility() == View.VISIBLE);
        assertEquals(null, server.store().job(204));
        assertEquals(View.GONE, list.findViewById(R.id.zhiwei).getVisibility());
    }

    @Test
    public void sharePageShowsTheJob() throws Exception {
        MainActivity2 main = businessCenter("qy-0001", "13800000001");
        GuanLiZhiWei list = manage(main, 3).get();
        tap(row(list, "销售代表").findViewById(R.id.tv_weizhaopin));
        WeiZhaoPinActivity share = follow(list, WeiZhaoPinActivity.class);
        assertEquals("微招聘", text(share.findViewById(R.id.vInclude), R.id.tv_title_homepage));
        // Robolectric's WebView records the URL but does not fetch it, so the test requests the
        // page itself.
        String url = Shadows.shadowOf((WebView) share.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://api.recruit.example/pink/Demo.aspx?act="));
        // Fetches the page over HTTP and checks that the job's title, company and description are
        // in it.
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, http.getResponseCode());
        String page = new String(readAll(http.getInputStream()), StandardCharsets.UTF_8);
        assertTrue(page, page.contains("<h2 id=\"title\">销售代表</h2>") && page.contains("北京示例科技有限公司")
                && page.contains("负责公司产品的客户开发与维护"));
    }

    private static byte[] readAll(InputStream in) throws Exception {
        // Reads 4096-byte chunks until read reports the end, then closes the stream; the caller
        // decodes the bytes as UTF-8.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) {
            out.write(b, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    @Test
    public void aFailedCategoryListLeavesThePickerOpenAndEmpty() throws Exception {
        logIn("qy-0001", "13800000001");
        server.store().all("positionCategories").add(JsonNull.INSTANCE); // GetZhiweiLb now fails with 500
        // Started directly rather than from the business center, since only the picker's own load
        // matters; it must stay open with an empty left list.
        FabuZhiwei4 pick = start(FabuZhiwei4.class, null);
        settle();
        assertEquals(0, ((ListView) pick.findViewById(R.id.lvLeft)).getAdapter().getCount());
        assertFalse(pick.isFinishing());
    }

    @Test
    public void postingAsksForTheFirstMissingFieldAndSendsNothing() throws Exception {
        logIn("qy-0001", "13800000001");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PositionInfoAdd.class);
        // Supplies the id and value extras the form reads for the chosen position, skipping the
        // picker.
        i.putExtra("id", "17");
        i.putExtra("value", "运营专员");
        PositionInfoAdd add = start(PositionInfoAdd.class, i);
        settle();
        // Each attempt names only the first empty field in form order: title, then work years,
        // then degree once salary is set to 面议.
        tap(add, R.id.fabu);
        assertEquals("标题不能为空", lastToast());
        type(add, R.id.positionName, "新媒体运营");
        tap(add, R.id.fabu);
        assertEquals("工作年限不能为空", lastToast());
        tap(add, R.id.relaWorkYear);
        pick("不限");
        tap(add, R.id.relaMonthPay);
        pick("面议");
        tap(add, R.id.fabu);
        assertEquals("学历不能为空", lastToast());
        settle();
        // The store still holds its four seeded jobs, so no request posted anything.
        assertEquals(4, server.store().all("jobs").size());
        assertTrue(!add.isFinishing());
    }

    @Test
    public void voiceInputAppendsAndCancelDropsIt() throws Exception {
        logIn("qy-0001", "13800000001");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ZhiweiMiaoshu.class);
        i.putExtra("title", "职位描述");
        i.putExtra("info", "负责销售。");
        ZhiweiMiaoshu desc = start(ZhiweiMiaoshu.class, i);
        View root = desc.findViewById(R.id.rela).getRootView();
        // The counter shows characters used out of 300; 负责销售。 is five characters.
        assertEquals("5/300", text(root, R.id.tv_zishu));

        // A bare performClick with no idle shows that the panel switch happens at once, before any
        // posted work.
        desc.findViewById(R.id.voiceInput2).performClick();
        assertEquals(View.VISIBLE, desc.findViewById(R.id.linearlayout).getVisibility());
        assertEquals(View.GONE, desc.findViewById(R.id.voiceInput2).getVisibility());
        desc.findViewById(R.id.cancle).performClick();
        // Cancelling then leaves the text as it was and brings the voice button back.
        settle();
        assertEquals("负责销售。", text(root, R.id.editText));
        assertEquals(View.VISIBLE, desc.findViewById(R.id.voiceInput2).getVisibility());

        // This time the looper runs and recognition finishes, and its text is appended after the
        // existing text; the count becomes 5 + 16 = 21.
        tap(desc, R.id.voiceInput2);
        assertEquals("负责销售。熟悉Java开发，有团队合作精神", text(root, R.id.editText));
        assertEquals(View.GONE, desc.findViewById(R.id.linearlayout).getVisibility());
        assertEquals("21/300", text(root, R.id.tv_zishu));

        StringBuilder tooLong = new StringBuilder();
        // Builds 301 characters, one over the limit, so saving is refused with a toast and the
        // screen stays open.
        while (tooLong.length() < 301) {
            tooLong.append('字');
        }
        type(desc, R.id.editText, tooLong.toString());
        tap(desc, R.id.tvSave);
        assertEquals("请输入少于300字数的文字", lastToast());
        assertTrue(!desc.isFinishing());
    }
}
