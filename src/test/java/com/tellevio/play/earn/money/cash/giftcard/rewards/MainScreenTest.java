/*
 * Tests BottomNavigationActivity as a whole: its language choice, the wait-coin and block popups,
 * coin milestone events, tab switching and Back, the wallet, failed replies for screens already
 * left, and push notifications. Most tests sign in a fresh user, change that user's server record
 * or the stored preferences, then open the activity again so its start-up path reads the new
 * state. settle and the idle waits let server replies land before assertions, because the activity
 * loads its data asynchronously.
 */
package com.tellevio.play.earn.money.cash.giftcard.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.Navigation;

import com.google.firebase.messaging.RemoteMessage;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Fragments.LeaderBoardFragment2;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Fragments.ProfileFragment;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Fragments.RedeemAllGiftFragment;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Fragments.RewardFragment;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Fragments.SettingFragment;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Popup.BlockPopup;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Popup.WaitCoinPopup;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Utils.Constant;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Utils.MyFirebaseMessagingServiceSingle;
import com.tellevio.play.earn.money.cash.giftcard.rewards.ui.home.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import rewardsserver.RewardsServer;

public class MainScreenTest extends AppTest {

    @Test
    public void storedLanguageWinsOverTheOneDetectedFromTheNetworkCountry() {
        signIn("Lena");
        TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        // The network country alone, with no stored language, gives German labels
        // ("Einstellungen") and stores "de".
        shadowOf(phone).setNetworkCountryIso("de");
        assertTrue(AppHost.describe(open(BottomNavigationActivity.class)).contains("Einstellungen"));
        assertEquals("de", prefs().getString(Constant.languageCode, ""));
        prefs().edit().remove(Constant.languageCode).commit();
        // With the stored code removed, the activity is opened again under a German default
        // locale; AppTest restores the original locale after the test.
        Locale.setDefault(Locale.GERMANY);
        assertTrue(AppHost.describe(open(BottomNavigationActivity.class)).contains("Einstellungen"));
        assertEquals("de", prefs().getString(Constant.languageCode, ""));

        prefs().edit().putString(Constant.languageCode, "it").commit();
        // A stored "it" wins over the German network country and gives Italian labels.
        assertTrue(AppHost.describe(open(BottomNavigationActivity.class)).contains("Impostazioni"));
    }

    @Test
    public void waitCoinPopupShowsUntilDontShowAgainIsTicked() {
        signIn("Wanda");
        // With the flag removed, the popup shows on open.
        prefs().edit().remove(Constant.waitCoinPopup).commit();
        open(BottomNavigationActivity.class);
        WaitCoinPopup popup = showing(WaitCoinPopup.class);
        popup.btnOk.performClick();
        assertFalse(popup.isShowing());
        // OK without the box leaves the flag unset, so the popup returns on the next open.
        assertFalse(prefs().contains(Constant.waitCoinPopup));

        open(BottomNavigationActivity.class);
        popup = showing(WaitCoinPopup.class);
        popup.checkBox.performClick();
        popup.btnOk.performClick();
        // Ticking the box before OK stores "dismiss", which suppresses the popup from then on.
        assertEquals("dismiss", prefs().getString(Constant.waitCoinPopup, ""));
        open(BottomNavigationActivity.class);
        assertNull(showing(WaitCoinPopup.class));
    }

    @Test
    public void blockedUserGetsTheBlockPopupWhoseOkClosesTheApp() {
        RewardsServer.User user = signIn("Bruno");
        open(BottomNavigationActivity.class);
        // Waiting for every reply first means "no popup" is checked after the block status has
        // arrived.
        settle();
        assertNull(showing(BlockPopup.class));

        // The flag is set on the server record, so the next open reads it.
        user.blocked = true;
        BottomNavigationActivity activity = open(BottomNavigationActivity.class);
        assertTrue(AppHost.idleUntil(() -> showing(BlockPopup.class) != null, 10000));
        showing(BlockPopup.class).btnOk.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void coinMilestonesOf5000And10000AreReportedOnce() {
        RewardsServer.User user = signIn("Milo");
        user.earn(4000);
        open(BottomNavigationActivity.class);
        settle();
        // 4000 coins is below the first milestone, so nothing is reported.
        assertEquals(0, MainScreen.events("Reach to 5000 coins"));

        // 4000 plus 6000 makes 10000, which passes both milestones in one open; each is expected
        // exactly once.
        user.earn(6000);
        open(BottomNavigationActivity.class);
        assertTrue(AppHost.idleUntil(() -> MainScreen.events("Reach to 10000 coins: User " + user.id + " ") == 1
                && MainScreen.events("Reach to 5000 coins: User " + user.id + " ") == 1, 10000));
        // A third open with the same coins must report neither milestone again; the unprefixed
        // counts stay at 1.
        open(BottomNavigationActivity.class);
        settle();
        assertEquals(1, MainScreen.events("Reach to 10000 coins"));
        assertEquals(1, MainScreen.events("Reach to 5000 coins"));
    }

    @Test
    public void bottomTabsSwitchScreensAndBackFromATopTabClosesTheApp() {
        signIn("Tara");
        BottomNavigationActivity activity = open(BottomNavigationActivity.class);
        // tab waits for each screen's progress dialog to close, so its replies land before the
        // next tap.
        assertTrue(MainScreen.current(MainScreen.tab(activity, R.id.navigation_reward)) instanceof RewardFragment);
        assertTrue(MainScreen.current(MainScreen.tab(activity, R.id.navigation_profile)) instanceof ProfileFragment);
        assertTrue(MainScreen.current(MainScreen.tab(activity, R.id.navigation_leaderboard)) instanceof LeaderBoardFragment2);
        assertTrue(MainScreen.current(MainScreen.tab(activity, R.id.navigation_home)) instanceof HomeFragment);
        assertTrue(MainScreen.current(MainScreen.tab(activity, R.id.navigation_setting)) instanceof SettingFragment);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        // Settings is a top tab, so Back finishes the activity instead of returning to an earlier
        // tab.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void walletShowsTheCoinsAndItsTransactionsButtonOpensTheRedeemList() {
        signIn("Walt").earn(2500);
        BottomNavigationActivity activity = open(BottomNavigationActivity.class);
        // The wallet has no bottom tab and is reached through the nav controller.
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.navigation_dashboard);
        AppHost.idleUntil(() -> false, 300);
        TextView coins = activity.findViewById(R.id.text_dashboard);
        assertTrue(AppHost.idleUntil(() -> coins.getText().toString().equals("2500"), 10000));
        activity.findViewById(R.id.btn_transaction).performClick();
        // The transactions list opens in the wallet's own nested nav host, found through the child
        // fragment manager. A new user has no redemptions, so the no-data view shows.
        assertTrue(AppHost.idleUntil(() -> MainScreen.current(activity).getChildFragmentManager()
                .findFragmentById(R.id.nav_host_fragment) instanceof RedeemAllGiftFragment
                && activity.findViewById(R.id.tv_no_deta).getVisibility() == View.VISIBLE, 10000));
    }

    @Test
    public void failedRepliesOfScreensAlreadyLeftAreDropped() {
        signIn("Lena");
        BottomNavigationActivity activity = open(BottomNavigationActivity.class);
        // Start-up replies land before going offline, so only the screens opened after this get
        // failing replies.
        settle();
        goOffline();
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.navigation_dashboard);
        FragmentManager inNavHost = MainScreen.current(activity).getChildFragmentManager();
        inNavHost.executePendingTransactions();
        // The wallet fragment is kept to prove it is detached, with a null context, before its
        // failed reply arrives.
        Fragment wallet = inNavHost.getPrimaryNavigationFragment();
        activity.onBackPressed();
        inNavHost.executePendingTransactions();
        AppHost.idleUntil(() -> false, 1000);
        assertNull(wallet.getContext());
        // Each tab is opened and then left for settings before its failing replies land.
        for (int tab : new int[]{R.id.navigation_reward, R.id.navigation_home, R.id.navigation_profile, R.id.navigation_leaderboard})
            MainScreen.openAndLeave(activity, () -> activity.findViewById(tab).performClick(), MainScreen.toSettings(activity));
        // If no failed reply crashed or closed the activity, it is still not finishing.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void pushMessageShowsTheCustomNotificationFromItsData() {
        Bundle data = new Bundle();
        data.putString("google.message_id", "0:1");
        data.putString("title", "Double coins");
        data.putString("body", "Play today and earn twice the coins.");
        // The service receives the data bundle directly, as Firebase would hand it over; title and
        // body travel only as data keys.
        Robolectric.setupService(MyFirebaseMessagingServiceSingle.class).onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The custom notification is expected under id 0.
        Notification shown = shadowOf(manager).getNotification(0);
        assertEquals("Double coins", shown.extras.getString(Notification.EXTRA_TITLE));
        // The expanded layout is built from its RemoteViews so the body's TextView can be read.
        View big = shown.bigContentView.apply(RuntimeEnvironment.getApplication(), null);
        assertEquals("Play today and earn twice the coins.", ((TextView) big.findViewById(R.id.txt_notification_body)).getText().toString());
    }
}
