/*
 * Tests the home tab of BottomNavigationActivity. It checks that Play works only once the Privonor
 * SDK is set up in onResume. It checks that the banners, coin total and name come from the server.
 * It checks that offerwall milestones are sent to the Tracker log, and from 25 games also to
 * AppsFlyer.
 */
package com.tellevio.play.earn.money.cash.giftcard.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appsflyer.AppsFlyerLib;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import io.privonor.sdk.Privonor;
import rewardsserver.RewardsServer;

public class HomeTest extends AppTest {

    @Test
    public void homeTabShowsBannersCoinsAndNameAndPlayOpensTheOfferwallOnceReady() {
        RewardsServer.User user = signIn("Hana");
        user.earn(1500);
        // Started, not yet resumed: the Privonor SDK is set up from onResume.
        ActivityController<BottomNavigationActivity> screen = Robolectric.buildActivity(BottomNavigationActivity.class).create().start();
        BottomNavigationActivity activity = screen.get();
        activity.findViewById(R.id.btn_play).performClick();
        // Before onResume, Play only shows the unable_access toast and starts nothing.
        assertEquals(activity.getString(R.string.unable_access), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        screen.resume().visible();
        RecyclerView banners = activity.findViewById(R.id.recyclerView);
        TextView coins = activity.findViewById(R.id.tv_home_coin);
        // The wait also needs the server record's adjoeid to equal the SDK's user id, which proves
        // the app sent that id after resume.
        String privonorId = Privonor.getUserId(activity);
        assertTrue(AppHost.idleUntil(() -> banners.getAdapter() != null && coins.getText().toString().equals("1500")
                && privonorId.equals(user.adjoeid), 10000));
        // Three is the number of banners the server returns.
        assertEquals(3, banners.getAdapter().getItemCount());
        assertEquals("Hana", ((TextView) activity.findViewById(R.id.textView)).getText().toString());

        activity.findViewById(R.id.btn_play).performClick();
        Intent offerwall = shadowOf(activity).getNextStartedActivity();
        assertEquals("privonor", offerwall.getData().getScheme());
        assertEquals("offerwall", offerwall.getData().getAuthority());
    }

    @Test
    public void offerwallMilestonesGoToKochavaAndFrom25GamesAlsoToAppsFlyer() {
        RewardsServer.User user = signIn("Otto");
        // With debug logging on, each AppsFlyer event shows up in ShadowLog, where appsFlyerEvents
        // counts it.
        AppsFlyerLib.getInstance().setDebugLog(true); // as AFApplication leaves it once AppsFlyer starts
        user.offerwallApps = 3;
        open(BottomNavigationActivity.class);
        // The prefix ends in the user id and a space, so user 1's event is not counted under user
        // 12.
        assertTrue(AppHost.idleUntil(() -> MainScreen.events("Play 3 Games: User " + user.id + " ") == 1, 10000));
        // Three games reach only the Tracker log; AppsFlyer gets nothing.
        assertEquals(0, appsFlyerEvents());

        user.offerwallApps = 25;
        open(BottomNavigationActivity.class);
        assertTrue(AppHost.idleUntil(() -> MainScreen.events("Play 25 Games: User " + user.id + " ") == 1, 10000));
        // At 25 games exactly one AppsFlyer event is logged.
        assertEquals(1, appsFlyerEvents());
    }

    private static long appsFlyerEvents() {
        return ShadowLog.getLogs().stream().filter(l -> l.tag.startsWith("AppsFlyer") && l.msg.startsWith("[LogEvent/")).count();
    }
}
