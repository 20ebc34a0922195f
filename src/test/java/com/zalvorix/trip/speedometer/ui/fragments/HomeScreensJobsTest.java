package com.zalvorix.trip.speedometer.ui.fragments;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import java.security.Permission;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import app.res.ViewIdRes;

import com.zalvorix.trip.speedometer.AppTestRunner;
import com.zalvorix.trip.speedometer.RadarMainActivity;

/** Jobs of the home screen: the exit prompt. */
@RunWith(AppTestRunner.class)
public class HomeScreensJobsTest {

    /** Thrown where the exit path ends the process (System.exit), which a test JVM must survive. */
    private static final class ExitCalled extends SecurityException {}

    private static void idle(int seconds) {
        for (int i = 0; i < seconds * 2; i++) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
    }

    private static ExitDialogFragment backShowsPrompt(FragmentActivity main) {
        main.getOnBackPressedDispatcher().onBackPressed();
        idle(1);
        ExitDialogFragment prompt = (ExitDialogFragment)
                main.getSupportFragmentManager().findFragmentByTag("app_exit_dialog");
        assertTrue(prompt.requireDialog().isShowing());
        return prompt;
    }

    @Test
    public void backShowsExitPromptCancelStaysConfirmExits() {
        FragmentActivity main = Robolectric.buildActivity(RadarMainActivity.class).setup().get();
        idle(3);

        backShowsPrompt(main).requireDialog().cancel();
        idle(1);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("app_exit_dialog"));
        assertFalse(main.isFinishing());

        ExitDialogFragment prompt = backShowsPrompt(main);
        SecurityManager old = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission perm) {}
            @Override public void checkPermission(Permission perm, Object context) {}
            @Override public void checkExit(int status) { throw new ExitCalled(); }
        });
        try {
            prompt.getBinding().btnExit.performClick();
            idle(1);
            // exit_interstitial_enable: after the interstitial the outgoing overlay goes on top
            // of the decor; its exit button ends the app.
            ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
            decor.getChildAt(decor.getChildCount() - 1).findViewById(ViewIdRes.exit).performClick();
            fail("confirming did not exit");
        } catch (ExitCalled exited) {
            assertTrue(main.isFinishing());
        } finally {
            System.setSecurityManager(old);
        }
    }
}
