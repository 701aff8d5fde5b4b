package com.tellevio.play.earn.money.cash.giftcard.rewards;

import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;


/** Host parts and look-ups the main screen's tests share. */
final class MainScreen {
    private MainScreen() {
    }

    static BottomNavigationActivity tab(BottomNavigationActivity activity, int item) {
        activity.findViewById(item).performClick();
        AppHost.idleUntil(() -> false, 300);
        // The screen's replies land before the next tap, as a user waits for its progress dialog.
        AppHost.idleUntil(() -> AppTest.showing(ProgressDialog.class) == null, 10000);
        return activity;
    }

    /**
     * Opens a screen and, before its replies land, cancels its progress dialog with Back and
     * leaves it as leave does; then lets the replies land in the screen left.
     */
    static void openAndLeave(BottomNavigationActivity activity, Runnable open, Runnable leave) {
        open.run();
        activity.getSupportFragmentManager().executePendingTransactions();
        Fragment left = current(activity);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog instanceof ProgressDialog) dialog.cancel();
        leave.run();
        if (!activity.isDestroyed()) activity.getSupportFragmentManager().executePendingTransactions();
        AppHost.idleUntil(() -> false, 1000);
        assertNull(left.getContext());
    }

    /** Leaves a top screen, one not opened on the back stack, for the settings tab. */
    static Runnable toSettings(BottomNavigationActivity activity) {
        return () -> activity.findViewById(R.id.navigation_setting).performClick();
    }

    static Fragment current(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    static long events(String start) {
        return ShadowLog.getLogsForTag("Tracker").stream().filter(l -> l.msg.startsWith(start)).count();
    }
}
