package com.tellevio.play.earn.money.cash.giftcard.rewards;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

/** Plays the device's part around the app under Robolectric: its providers and the main looper. */
public final class AppHost {
    public static final String PACKAGE = "com.tellevio.play.earn.money.cash.giftcard.rewards";

    private AppHost() {
    }

    /**
     * What Android does before the first activity: it creates the manifest's providers, which
     * Robolectric does not; the installed app is signed and, as a fresh install, has an
     * ANDROID_ID of its own; frames come with the clock, so the home
     * tab's endless button animation does not keep the looper busy; and its VM names itself
     * "Dalvik", which is how Retrofit knows to deliver replies on the main thread.
     */
    public static void start() throws ClassNotFoundException {
        Robolectric.setupContentProvider(PicassoProvider.class, PACKAGE + ".com.squareup.picasso");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(PACKAGE).signatures = new Signature[]{new Signature("00")};
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, String.format("%016x", new Random().nextLong()));
        ShadowChoreographer.setPaused(true);
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, AppHost.class.getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /**
     * Runs the main looper until done holds or millis of real time have passed: the server's
     * replies arrive from OkHttp's threads. The looper's clock runs ahead of real time, so that
     * delays such as the splash screen's pass quickly. Returns done's last answer.
     */
    public static boolean idleUntil(BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            if (done.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** The activity that activity asked Android to start next, created and resumed; null if none. */
    public static Activity followNext(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null || next.getComponent() == null) return null;
        try {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The activity, its visible fragments, a showing dialog and the texts of its visible views. */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder("Screen: " + activity.getClass().getSimpleName() + "\n");
        if (activity instanceof FragmentActivity) {
            fragments(((FragmentActivity) activity).getSupportFragmentManager(), out);
        }
        texts(activity.getWindow().getDecorView(), out, "  text: ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            out.append("  dialog: ").append(dialog.getClass().getSimpleName()).append('\n');
            texts(dialog.getWindow().getDecorView(), out, "    text: ");
        }
        return out.toString();
    }

    private static void fragments(FragmentManager manager, StringBuilder out) {
        for (Fragment fragment : manager.getFragments()) {
            if (!fragment.isVisible()) continue;
            out.append("  fragment: ").append(fragment.getClass().getSimpleName()).append('\n');
            fragments(fragment.getChildFragmentManager(), out);
        }
    }

    private static void texts(View view, StringBuilder out, String prefix) {
        for (TextView text : shownTexts(view)) {
            if (text.getText().length() > 0) out.append(prefix).append(text.getText()).append('\n');
        }
    }

    /** The visible text views under view (fields and buttons too), in drawing order. */
    static List<TextView> shownTexts(View view) {
        List<TextView> found = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return found;
        if (view instanceof TextView) found.add((TextView) view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) found.addAll(shownTexts(group.getChildAt(i)));
        }
        return found;
    }
}
