/*
 * Tests the badge screen reached from the profile tab: claiming an earned badge, a claim whose
 * reply fails after the screen has been left, and the look of claimed and unearned badges. Each
 * test writes coins and claims straight into the server's user record, opens the badges, then
 * checks the button labels on screen and the coins back on the record.
 */
package com.tellevio.play.earn.money.cash.giftcard.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellevio.play.earn.money.cash.giftcard.rewards.Fragments.BadgeFragment;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Fragments.ProfileFragment;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Popup.BadgeInfoPopup;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rewardsserver.RewardsServer;

public class BadgeTest extends TabTest {

    private void openBadges() {
        click(R.id.navigation_profile, ProfileFragment.class);
        click(R.id.tv_mybadge, BadgeFragment.class);
        // The label is polled because the badge list is filled from a server reply, not when the
        // fragment opens.
        assertTrue(until(() -> text(R.id.img_login_name1).equals("The Player")));
    }

    @Test
    public void claimingAnEarnedBadgeAddsItsRewardCoins() {
        RewardsServer.User user = start("Bea");
        // With 6000 coins the fifth slot, Silver, is earned, while the fourth slot is not.
        user.earn(6000);
        openBadges();
        assertEquals("Silver", text(R.id.tv_coin_name5));
        assertEquals("Collect Reward", text(R.id.btn_coin5));
        view(R.id.btn_coin5).performClick();
        assertTrue(until(() -> text(R.id.btn_coin5).equals("COLLECTED")));
        assertEquals("success", ShadowToast.getTextOfLatestToast());
        // 6000 held plus the badge's 500-coin reward gives 6500.
        assertEquals(6500, user.coins);
        assertTrue(user.claimed.contains("Silver"));

        view(R.id.img_coin5_notification).performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info instanceof BadgeInfoPopup && info.isShowing());
        // The popup's text must end with the same 500 coins that were just added.
        assertTrue(((TextView) info.findViewById(R.id.tv_info)).getText().toString().endsWith("Reward of this badge : 500 Coins"));
    }

    @Test
    public void failedBadgeRepliesThatLandAfterLeavingAreDropped() {
        RewardsServer.User user = start("Dora");
        user.earn(6000);
        openBadges();
        // The list loaded while online; from here on the claim request fails.
        goOffline();
        // The claim is tapped and Back is pressed before its failing reply lands. openAndLeave
        // then checks that the left fragment is detached.
        MainScreen.openAndLeave(main, () -> view(R.id.btn_coin5).performClick(), main::onBackPressed);
        assertTrue(shown() instanceof ProfileFragment);
        MainScreen.openAndLeave(main, () -> view(R.id.tv_mybadge).performClick(), main::onBackPressed);
        // Coins stay at 6000 because the claim never reached the server.
        assertEquals(6000, user.coins);
    }

    @Test
    public void claimedBadgesAreNotClaimedAgainAndUnearnedOnesHaveNoButton() {
        RewardsServer.User user = start("Cal");
        user.earn(6000);
        // Bronze, the sixth slot, is marked claimed on the server before the screen loads.
        user.claimed.add("Bronze");
        openBadges();
        assertEquals("COLLECTED", text(R.id.btn_coin6));
        assertEquals("Collect Reward", text(R.id.btn_coin5));
        // An earned badge image carries no color filter; an unearned one does.
        assertNull(((ImageView) view(R.id.img_coin_img5)).getColorFilter());
        for (int button : new int[]{R.id.btn_coin4, R.id.btn_reffer3, R.id.btn_gift3, R.id.btn_login1})
            assertEquals(View.GONE, view(button).getVisibility());
        assertNotNull(((ImageView) view(R.id.img_coin_img4)).getColorFilter());

        // Counting dialogs first shows that tapping a collected badge opens no progress dialog,
        // and so sends no request.
        int dialogs = ShadowDialog.getShownDialogs().size();
        view(R.id.btn_coin6).performClick();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(6000, user.coins);
    }
}
