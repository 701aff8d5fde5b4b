/*
 * Checks a first run: with nothing stored, the splash screen must start IntroScreen within 10 s
 * and log an "InstalledApp" event under the Tracker tag.
 */
package com.tellevio.play.earn.money.cash.giftcard.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class LaunchTest extends AppTest {

    @Test
    public void firstRunRegistersTheInstallAndOpensTheIntro() throws Exception {
        SplashScreenActivity splash = open(SplashScreenActivity.class);
        Activity[] next = new Activity[1];
        // The lambda stores the started activity in the array so the class check below can read
        // it.
        assertTrue(AppHost.idleUntil(() -> (next[0] = AppHost.followNext(splash)) != null, 10000));
        assertEquals(IntroScreen.class, next[0].getClass());
        assertTrue(ShadowLog.getLogsForTag("Tracker").stream().anyMatch(log -> log.msg.startsWith("InstalledApp")));
    }
}
