package com.tellevio.play.earn.money.cash.giftcard.rewards;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.CBack;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.Constants;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.ServiceGenerator;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalGoogleLogin.ModalGoogleLogin;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Utils.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Locale;

import rewardsserver.RewardsServer;

/** The tests' common ground: the host started, the server stand-in running in this process. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static RewardsServer server;
    private final Locale locale = Locale.getDefault();

    @Before
    public void startHost() throws Exception {
        if (server == null) server = RewardsServer.start();
        AppHost.start();
    }

    /** The app sets the process's default locale; replies still on their way would land in the next test. */
    @After
    public void endTest() {
        settle();
        Locale.setDefault(locale);
    }

    /** Waits until every progress dialog is gone, i.e. every server call has been answered. */
    protected static void settle() {
        AppHost.idleUntil(() -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d instanceof ProgressDialog && d.isShowing()), 10000);
    }

    /** The network goes: the server stand-in stops now, and the next test starts it anew. */
    protected static void goOffline() {
        server.stop();
        server = null;
    }

    /** The dialog of that type that is showing, or null. */
    protected static <T extends Dialog> T showing(Class<T> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d) && d.isShowing()) return type.cast(d);
        return null;
    }

    protected static SharedPreferences prefs() {
        Constant.loginSharedPreferences = RuntimeEnvironment.getApplication()
                .getSharedPreferences(Constant.LoginPREFERENCES, Context.MODE_PRIVATE);
        return Constant.loginSharedPreferences;
    }

    /**
     * A new user signed in through the app's own Google login request, stored as LoginActivity
     * stores it, with the wait-coin popup already dismissed. Returns the server's record.
     */
    protected static RewardsServer.User signIn(String name) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("0", name);
        param.put("1", name.toLowerCase() + "@example.com");
        param.put("2", "g-" + name + "-" + System.nanoTime());
        param.put("3", ServiceGenerator.newInstance().getBaseUrl() + "img/" + name + ".png");
        String[] reply = new String[1];
        Constants.getInstance().callMethod(Constants.googleLogin, param, new CBack() {
            @Override
            public void error(String msg) {
                reply[0] = "";
            }

            @Override
            public void success(String msg) {
                reply[0] = msg;
            }
        });
        AppHost.idleUntil(() -> reply[0] != null, 10000);
        String id = new Gson().fromJson(reply[0], ModalGoogleLogin.class).getResponse().get(0).getId();
        prefs().edit().putString(Constant.uid, id).putString(Constant.userName, name)
                .putString(Constant.LoginStatus, "true").putString(Constant.firstTime, "true")
                .putString(Constant.waitCoinPopup, "dismiss").commit();
        return server.user(id);
    }

    protected static <T extends Activity> T open(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        AppHost.idleUntil(() -> false, 300);
        return activity;
    }
}
