/*
 * Follows a new user from the intro pages through LoginActivity to the main screen, and checks how
 * the server and the app treat request hashkeys and empty replies. Google and Facebook sign-in
 * receive their account from a system property holding id, name, email and picture, separated by
 * commas. Each test clears that property in a finally block so no later test inherits it. A
 * successful login is judged by the started activity, the finishing login screen and the stored
 * preferences. The server's user record, looked up by the stored uid, is then checked.
 */
package com.tellevio.play.earn.money.cash.giftcard.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tellevio.play.earn.money.cash.giftcard.asdfg.CBack;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.Constants;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.ServiceGenerator;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Utils.Constant;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import rewardsserver.RewardsServer;

public class LoginTest extends AppTest {

    /**
     * getNextStartedActivity removes the intent it returns, so repeated calls return each started
     * activity in turn.
     */
    private static Intent next(Activity activity) {
        Intent[] next = new Intent[1];
        AppHost.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null, 10000);
        return next[0];
    }

    private static void assertLoggedIn(LoginActivity login, String name) {
        assertEquals(BottomNavigationActivity.class.getName(), next(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals("true", prefs().getString(Constant.LoginStatus, ""));
        assertEquals(name, prefs().getString(Constant.userName, ""));
    }

    @Test
    public void introPagesStepForwardAndBackAndTheLastOpensLogin() {
        IntroScreen intro = open(IntroScreen.class);
        View back = intro.findViewById(R.id.img_intro_back), forward = intro.findViewById(R.id.img_intro_forword);
        TextView text = intro.findViewById(R.id.txt_intro);
        // On the first page the back arrow is hidden.
        assertEquals(View.GONE, back.getVisibility());
        assertEquals(intro.getString(R.string.intro_text_1), text.getText().toString());
        forward.performClick();
        assertEquals(intro.getString(R.string.intro_text_2), text.getText().toString());
        assertEquals(View.VISIBLE, intro.findViewById(R.id.img_intro2).getVisibility());
        back.performClick();
        assertEquals(intro.getString(R.string.intro_text_1), text.getText().toString());
        assertEquals(View.GONE, back.getVisibility());
        forward.performClick();
        forward.performClick();
        // Two steps forward from page 1 land on page 3.
        assertEquals(intro.getString(R.string.intro_text_3), text.getText().toString());
        assertEquals(View.VISIBLE, intro.findViewById(R.id.img_intro3).getVisibility());
        back.performClick();
        assertEquals(intro.getString(R.string.intro_text_2), text.getText().toString());
        // Paging back and forth starts nothing. Only stepping forward past page 3 opens
        // LoginActivity, as the two steps below do from page 2.
        assertNull(shadowOf(intro).getNextStartedActivity());
        forward.performClick();
        forward.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void googleLoginNeedsAgreementThenStoresTheUserAndOpensTheMainScreen() {
        LoginActivity login = open(LoginActivity.class);
        View google = login.findViewById(R.id.btn_google_login);
        google.performClick();
        // Until the agreement box is ticked, Google sign-in only shows the aggry_privacy toast.
        assertEquals(login.getString(R.string.aggry_privacy), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        login.findViewById(R.id.check_agree).performClick();
        google.performClick();
        Intent signIn = shadowOf(login).getNextStartedActivity();
        // The sign-in intent is answered with RESULT_CANCELED. The login screen must stay open
        // with nothing stored.
        shadowOf(login).receiveResult(signIn, Activity.RESULT_CANCELED, signIn);
        // The idle second gives any reply time to land before the checks.
        AppHost.idleUntil(() -> false, 1000);
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertEquals("", prefs().getString(Constant.LoginStatus, ""));

        // nanoTime makes the Google id new on every run, so the shared server creates a fresh user
        // instead of finding an earlier one.
        String id = "g-ann-" + System.nanoTime();
        System.setProperty("google.account", id + ",Ann,ann@example.com,https://example.com/ann.png");
        try {
            google.performClick();
            signIn = shadowOf(login).getNextStartedActivity();
            shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, signIn);
        } finally {
            System.clearProperty("google.account");
        }
        assertLoggedIn(login, "Ann");
        RewardsServer.User user = server.user(prefs().getString(Constant.uid, ""));
        assertEquals(id, user.gid);
        assertEquals("ann@example.com", user.email);
    }

    @Test
    public void facebookLoginStoresTheUserAndOpensTheMainScreen() {
        String id = "fb-fay-" + System.nanoTime();
        // The picture field is left empty. The stored image is then the Graph picture URL built
        // from the Facebook id, as checked below.
        System.setProperty("facebook.account", id + ",Fay,fay@example.com,");
        try {
            LoginActivity login = open(LoginActivity.class);
            login.findViewById(R.id.check_agree).performClick();
            login.findViewById(R.id.btn_fb_login).performClick();
            assertLoggedIn(login, "Fay");
        } finally {
            System.clearProperty("facebook.account");
        }
        RewardsServer.User user = server.user(prefs().getString(Constant.uid, ""));
        assertEquals(id, user.fbid);
        assertEquals("https://graph.facebook.com/" + id + "/picture?type=large", user.image);
    }

    @Test
    public void privacyAndTermsOpenFromLoginWithTheServersText() {
        LoginActivity login = open(LoginActivity.class);
        login.findViewById(R.id.tv_Privacy).performClick();
        // followNext returns the started screen. Its text comes from the server, so it is polled.
        TextView privacy = AppHost.followNext(login).findViewById(R.id.tv_privay_text);
        assertTrue(AppHost.idleUntil(() -> privacy.getText().toString().startsWith("Privacy policy"), 10000));
        login.findViewById(R.id.tv_terms).performClick();
        TextView terms = AppHost.followNext(login).findViewById(R.id.tv_terms_text);
        assertTrue(AppHost.idleUntil(() -> terms.getText().toString().startsWith("Terms and conditions"), 10000));
    }

    @Test
    public void serverRefusesAWrongHashkeyAndTheAppTakesEmptyRepliesAsErrors() throws Exception {
        String[] signed = new String[1], refused = new String[1];
        HashMap<String, Object> param = new HashMap<>();
        param.put("0", "");
        // A request sent through the app's callMethod is answered with the version, here "3.4".
        Constants.getInstance().callMethod(Constants.getVersion, param, reply(signed));
        assertTrue(AppHost.idleUntil(() -> signed[0] != null, 10000));
        assertTrue(signed[0], signed[0].contains("\"version\":\"3.4\""));

        // The same endpoint, posted directly with a fixed hashkey instead of one from the app, is
        // answered with "[]".
        FormBody form = new FormBody.Builder().add("para", "").add("timestamp", "" + Constants.getTimeStamp())
                .add("hashkey", "0123456789abcdef0123456789abcdef").build();
        String url = new ServiceGenerator().getBaseUrl() + new ServiceGenerator().getVersion();
        // The URL is built from the same base and path that ServiceGenerator gives the app.
        assertEquals("[]", new OkHttpClient().newCall(new Request.Builder().url(url).post(form).build()).execute().body().string());

        param = new HashMap<>();
        param.put("0", "no-such-user");
        Constants.getInstance().callMethod(Constants.getProfile, param, reply(refused));
        assertTrue(AppHost.idleUntil(() -> refused[0] != null, 10000));
        // For an unknown user the reply carries no data, and callMethod reports it through error
        // with this message.
        assertEquals("error: Success but no data []", refused[0]);
    }

    /**
     * Success text is stored as is and error text gets a prefix, so an assertion shows which
     * callback fired.
     */
    private static CBack reply(String[] into) {
        return new CBack() {
            @Override
            public void success(String msg) {
                into[0] = msg;
            }

            @Override
            public void error(String msg) {
                into[0] = "error: " + msg;
            }
        };
    }
}
