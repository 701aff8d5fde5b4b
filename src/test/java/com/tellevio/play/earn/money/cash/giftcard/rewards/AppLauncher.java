/*
 * Launches the app the way a home screen would and follows it screen by screen, up to ten
 * activities. Each pass hands the current activity to a wait lambda, which records the activity it
 * starts. The pass then prints the activity's description and latest toast, saves its picture and
 * moves on. The walk ends when a screen starts nothing within 8000 ms.
 */
package com.tellevio.play.earn.money.cash.giftcard.rewards;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: runs the app's launcher activity under Robolectric against the running server
 * stand-in, follows the activities it starts and prints each screen it reaches, writing a PNG of
 * each under target/screens. Not part of the test run: the README's start command names it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        AppHost.start();
        // The launcher class is found through the package manager rather than named here, so
        // whatever activity the manifest marks MAIN/LAUNCHER is the one started.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(AppHost.PACKAGE);
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        // Setting the resolved component gives the activity the same explicit intent it would get
        // from a launcher.
        launch.setClassName(AppHost.PACKAGE, info.activityInfo.name);
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        // The cap of ten stops a pair of activities that keep starting each other. A null next
        // activity ends the walk earlier.
        for (int screen = 1; activity != null && screen <= 10; screen++) {
            Activity shown = activity;
            // A one-slot array, because the lambda can only capture effectively final locals yet
            // must hand back the activity it found.
            Activity[] next = new Activity[1];
            AppHost.idleUntil(() -> (next[0] = AppHost.followNext(shown)) != null, 8000);
            System.out.println(AppHost.describe(shown));
            String toast = ShadowToast.getTextOfLatestToast();
            if (toast != null) System.out.println("  toast: " + toast);
            // The screen number leads the file name, as in "1-SplashScreenActivity.png", so the
            // pictures sort in the order visited.
            picture(shown, screen);
            activity = next[0];
        }
        System.out.println("No further screen: the app waits for its user.");
    }

    private static void picture(Activity activity, int screen) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // A window that was never laid out has zero size, and Bitmap.createBitmap rejects a zero
        // width or height, so such a screen gets no picture.
        if (decor.getWidth() == 0 || decor.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  picture: " + file);
    }
}
