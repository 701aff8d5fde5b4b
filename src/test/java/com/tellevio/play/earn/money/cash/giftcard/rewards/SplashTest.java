/*
 * Checks where the splash screen sends each kind of user and how it stops. A returning user goes
 * to login and a signed-in one to the main screen. A newer server version brings an update dialog,
 * and a server error or a rooted device brings a toast and a finish with no next screen. The
 * application must start AppsFlyer once the install referrer service can be bound. nextScreen
 * polls for the splash's next started activity, and install registers a fake package with
 * Robolectric's package manager.
 */
package com.tellevio.play.earn.money.cash.giftcard.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.ServiceGenerator;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Utils.Constant;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URI;
import java.time.Duration;

public class SplashTest extends AppTest {

    private static Intent nextScreen(SplashScreenActivity splash) {
        // A one-element array lets the lambda hand back the intent it found, since a lambda may
        // only capture effectively final locals.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so it is kept here rather than
        // fetched again; the result is null if nothing starts within 10000.
        AppHost.idleUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null, 10000);
        return next[0];
    }

    private static PackageInfo install(String packageName, int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionCode = versionCode;
        // The package becomes visible to the app's PackageManager queries, which the rooted-device
        // and referrer tests depend on.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        return info;
    }

    @Test
    public void returningUserOpensLoginAndSignedInUserOpensMainScreen() {
        // With firstTime set and nobody signed in, the splash must go to login and finish itself.
        prefs().edit().putString(Constant.firstTime, "true").commit();
        SplashScreenActivity splash = open(SplashScreenActivity.class);
        assertEquals(LoginActivity.class.getName(), nextScreen(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // After a sign-in, a fresh splash must go to the main screen instead.
        signIn("Splash");
        assertEquals(BottomNavigationActivity.class.getName(),
                nextScreen(open(SplashScreenActivity.class)).getComponent().getClassName());
    }

    @Test
    public void newerServerVersionShowsTheUpdateDialog() throws Exception {
        // Reflection reaches the private data.version field of AppTest's server object, so the
        // reported version can be set to 3.5 for this test only. The finally block puts the old
        // value back for later tests.
        Field dataField = server.getClass().getDeclaredField("data");
        dataField.setAccessible(true);
        Object data = dataField.get(server);
        Field version = data.getClass().getDeclaredField("version");
        version.setAccessible(true);
        Object old = version.get(data);
        version.set(data, "3.5");
        try {
            SplashScreenActivity splash = open(SplashScreenActivity.class);
            assertTrue(AppHost.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 10000));
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            assertTrue(shadowOf(dialog).getMessage().toString().startsWith("A new version of "));
            // Five seconds of main-looper time pass with the dialog open, and the splash must
            // still not move on by itself.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertNull(shadowOf(splash).getNextStartedActivity());

            // Only the positive button leads on, to the store listing for this package.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("market://details?id=" + AppHost.PACKAGE, shadowOf(splash).getNextStartedActivity().getDataString());
        } finally {
            version.set(data, old);
        }
    }

    @Test
    public void serverErrorOnTheVersionCheckSaysSoAndClosesTheSplash() throws Exception {
        goOffline();
        // A bare HTTP server takes the port of ServiceGenerator's base URL and answers every
        // request with 500 and no body (length -1).
        int port = URI.create(ServiceGenerator.newInstance().getBaseUrl()).getPort();
        HttpServer failing = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        failing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        try {
            SplashScreenActivity splash = open(SplashScreenActivity.class);
            // The splash must finish on its own, show the check_internet toast and start nothing;
            // stop(0) in finally frees the port at once.
            assertTrue(AppHost.idleUntil(splash::isFinishing, 10000));
            assertEquals(splash.getString(R.string.check_internet), ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(splash).getNextStartedActivity());
        } finally {
            failing.stop(0);
        }
    }

    @Test
    public void rootedDeviceGetsTheRootToastAndNoNextScreen() {
        // Installing a package under this name is enough for the splash to treat the device as
        // rooted.
        install("com.noshufou.android.su", 1);
        SplashScreenActivity splash = open(SplashScreenActivity.class);
        assertTrue(AppHost.idleUntil(splash::isFinishing, 10000));
        assertEquals(splash.getString(R.string.root_not_allow), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void installReferrerOkStartsAppsFlyer() {
        Application app = RuntimeEnvironment.getApplication();
        // No AppsFlyer log may exist before onCreate, so the later match proves that this call
        // started the SDK.
        assertFalse(ShadowLog.getLogs().stream().anyMatch(log -> log.tag.startsWith("AppsFlyer_")));
        // A store package, its referrer service component with a filter for the bind action, and a
        // Binder returned for that intent together let the install referrer service be bound under
        // Robolectric.
        ComponentName referrer = new ComponentName(install("com.android.vending", 80837300).packageName,
                "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        String bind = "com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE";
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.addServiceIfNotPresent(referrer);
        pm.addIntentFilterForService(referrer, new IntentFilter(bind));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(bind).setComponent(referrer), referrer, new Binder());

        // onCreate runs again so that the application's start-up sees the bindable referrer
        // service.
        app.onCreate();
        assertTrue(AppHost.idleUntil(() -> ShadowLog.getLogs().stream().anyMatch(
                log -> log.tag.startsWith("AppsFlyer_") && log.msg.startsWith("Initializing AppsFlyer SDK")), 5000));
        // The SDK's own preferences file must record a first launch whose value contains
        // start_with.
        assertTrue(app.getSharedPreferences("appsflyer-data", 0).getString("first_launch", "").contains("start_with"));
    }
}
