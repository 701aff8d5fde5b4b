/*
 * Drives the profile tab through TabTest helpers against a RewardsServer user whose data is set
 * before the tab opens. The tests check the shown name, email, coin total and badges, a one-time
 * rename through UserPopup, and that My Badges and Withdraw lead to their screens. They also check
 * that leaving before a reply lands keeps the new screen, and that a blank name is refused. After
 * actions, the same server user object is read back to confirm what reached the server.
 */
package com.tellevio.play.earn.money.cash.giftcard.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.tellevio.play.earn.money.cash.giftcard.rewards.Fragments.BadgeFragment;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Fragments.ProfileFragment;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Fragments.RewardFragment;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Fragments.SettingFragment;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Popup.UserPopup;
import com.tellevio.play.earn.money.cash.giftcard.rewards.ui.home.HomeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import rewardsserver.RewardsServer;

public class ProfileTest extends TabTest {

    @Test
    public void profileShowsTheUserAndItsBadgesAndRenamesOnlyOnce() {
        RewardsServer.User user = start("Rita");
        // Coins and the claimed badge are set on the server user before the profile opens, so its
        // first replies already carry them.
        user.earn(6000);
        user.claimed.add("Bronze");
        click(R.id.navigation_profile, ProfileFragment.class);
        // Polled with until because the total and the badge list arrive in separate asynchronous
        // replies.
        assertTrue(until(() -> text(R.id.tv_total_money).equals("6000")
                && rows(R.id.recyclerView_profile_badge, R.id.tv_profile_badges_name).equals(List.of("Bronze"))));
        assertEquals("Rita", text(R.id.textView3));
        assertTrue(text(R.id.textView4).endsWith("rita@example.com"));
        assertEquals(View.VISIBLE, view(R.id.img_red_dot).getVisibility());

        view(R.id.img_edit_username).performClick();
        // The edit icon opens a dialog, and the latest dialog is taken to be that popup.
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup instanceof UserPopup);
        ((EditText) popup.findViewById(R.id.edit_username)).setText("Rita Nova");
        popup.findViewById(R.id.btn_user_ok).performClick();
        assertTrue(until(() -> text(R.id.textView3).equals("Rita Nova")));
        assertEquals("Rita Nova", user.username);
        assertFalse(popup.isShowing());
        // After a successful rename the edit icon is hidden.
        assertEquals(View.INVISIBLE, view(R.id.img_edit_username).getVisibility());

        // Leaving for Home and coming back rebuilds the profile, so the icon staying hidden must
        // come from the saved user, not from leftover view state.
        click(R.id.navigation_home, HomeFragment.class);
        click(R.id.navigation_profile, ProfileFragment.class);
        assertTrue(until(() -> text(R.id.textView3).equals("Rita Nova")));
        assertEquals(View.INVISIBLE, view(R.id.img_edit_username).getVisibility());
    }

    @Test
    public void myBadgesOpensBadgesAndWithdrawOpensTheRewardsTab() {
        start("Omid");
        click(R.id.navigation_profile, ProfileFragment.class);
        click(R.id.tv_mybadge, BadgeFragment.class);
        // Back from the badges screen is expected to return to the profile, not leave the tab.
        main.onBackPressed();
        assertTrue(until(() -> shown() instanceof ProfileFragment));
        click(R.id.btn_withdraw, RewardFragment.class);
        // Withdraw also moves the bottom navigation selection to Rewards, read here through the
        // activity's static navView.
        assertEquals(R.id.navigation_reward, BottomNavigationActivity.navView.getSelectedItemId());
    }

    @Test
    public void profileLeftBeforeItsReplyLandsIsLeftAlone() {
        start("Pete");
        // Taps Profile and leaves for Settings before the profile's reply arrives; the test then
        // checks that the late reply did not pull the screen back.
        MainScreen.openAndLeave(main, () -> main.findViewById(R.id.navigation_profile).performClick(), MainScreen.toSettings(main));
        assertTrue(shown() instanceof SettingFragment);
    }

    @Test
    public void renameRefusesAnEmptyName() {
        RewardsServer.User user = start("Ezra");
        click(R.id.navigation_profile, ProfileFragment.class);
        view(R.id.img_edit_username).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        EditText name = popup.findViewById(R.id.edit_username);
        // Only spaces counts as empty, so the name is trimmed before it is checked.
        name.setText("   ");
        popup.findViewById(R.id.btn_user_ok).performClick();
        assertEquals("Enter New UserName", name.getError().toString());
        assertTrue(popup.isShowing());
        // Still the same dialog: the refused name neither closed it nor opened another.
        assertSame(popup, ShadowDialog.getLatestDialog());
        // The server user was never renamed.
        assertFalse(user.renamed);
    }
}
