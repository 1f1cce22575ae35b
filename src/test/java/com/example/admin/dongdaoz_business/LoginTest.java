/*
 * Covers the entry path: the splash activity, then logging in with seeded accounts. The tests
 * check which activity is started next, the toast shown and the stored user. Each login types the
 * mobile and password into LoginActivityNew, clicks the login button and polls, because the
 * server's answer arrives asynchronously.
 */
package com.example.admin.dongdaoz_business;

import android.content.Intent;
import android.os.Looper;

import com.example.admin.dongdaoz_business.activitys.LoadActivity;
import com.example.admin.dongdaoz_business.activitys.LoginActivityNew;
import com.example.admin.dongdaoz_business.provider.Const;
import com.google.gson.JsonNull;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class LoginTest extends AppTest {

    @Test
    public void splashLeadsToLogin() throws Exception {
        final LoadActivity splash = start(LoadActivity.class, null);
        final Intent[] next = new Intent[1];
        // Polls because the splash moves on only after its timer; the lambda keeps the found
        // intent in the array.
        waitUntil("the splash to move on", () -> (next[0] = nextStarted(splash)) != null);
        assertEquals(LoginActivityNew.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void backDuringTheSplashOpensNothingAfterIt() throws Exception {
        ActivityController<LoadActivity> c = Robolectric.buildActivity(LoadActivity.class, null).setup();
        // Destroys the splash straight after setup, as back would, before any of its timers fire.
        c.pause().stop().destroy();
        // Past the splash's one-second timer and its two-second animation.
        for (int i = 0; i < 60; i++) {
            // Advances the main looper's clock 6 seconds in 100 ms steps, sleeping between steps
            // so any background thread can post its work too.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
        // Even after the timers have passed, the destroyed splash must not have started anything.
        assertNull(nextStarted(c.get()));
    }

    private LoginActivityNew logInWith(String mobile, String pwd) {
        LoginActivityNew login = start(LoginActivityNew.class, null);
        type(login, R.id.edtUserCode, mobile);
        type(login, R.id.edtPassword, pwd);
        click(login, R.id.btnLogin);
        return login;
    }

    @Test
    public void seededCompanyLogsIn() throws Exception {
        final LoginActivityNew login = logInWith("13800000001", "123456");
        final Intent[] next = new Intent[1];
        waitUntil("MainActivity2", () -> (next[0] = nextStarted(login)) != null);
        assertEquals(MainActivity2.class.getName(), next[0].getComponent().getClassName());
        // After login, the stored user info holds the memberguid of the account that logged in.
        assertEquals("qy-0001", Const.getUserInfo());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        final LoginActivityNew login = logInWith("13800000001", "654321");
        waitUntil("the refusal", () -> lastToast() != null);
        assertEquals("用户名或密码错误", lastToast());
        assertNull(nextStarted(login));
        assertFalse(login.isFinishing());
    }

    @Test
    public void jobSeekerAccountIsRefused() throws Exception {
        // This mobile belongs to a job-seeker account, which the business app refuses.
        final LoginActivityNew login = logInWith("13900000001", "123456");
        waitUntil("the refusal", () -> lastToast() != null);
        assertEquals("企业版仅适用企业用户登录", lastToast());
        assertNull(nextStarted(login));
    }

    @Test
    public void aServerFailureEndsTheWaitAndSaysSo() throws Exception {
        server.store().all("accounts").add(JsonNull.INSTANCE); // the login act now fails with 500
        final LoginActivityNew login = logInWith("13800000001", "123456");
        waitUntil("the failure", () -> lastToast() != null);
        assertEquals("登录失败,请稍后再试!", lastToast());
        // The dialog shown while the login waits must be closed once the request fails.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(nextStarted(login));
    }
}
