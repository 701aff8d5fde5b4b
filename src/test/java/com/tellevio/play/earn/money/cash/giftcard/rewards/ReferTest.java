/*
 * Tests the refer-and-earn flows reached from the profile. A user's own code is shown, shared
 * through a chooser and copied. A friend's code entered by popup or by field adds 100 to the
 * referrer's refer wallet, and the referrer can see the history and move the wallet into coins.
 * Replies that land after leaving must be dropped, and blank or own codes are refused. Users are
 * switched with start or signIn, or by writing another id under Constant.uid and reopening the
 * main activity.
 */
package com.tellevio.play.earn.money.cash.giftcard.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.widget.EditText;

import com.tellevio.play.earn.money.cash.giftcard.rewards.Fragments.ProfileFragment;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Fragments.RedeemReferWallet;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Fragments.ReferHistoryFragment;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Utils.Constant;
import com.tellevio.play.earn.money.cash.giftcard.rewards.ui.referandearn.RefferAndEarnFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import rewardsserver.RewardsServer;

public class ReferTest extends TabTest {

    /**
     * The path every test here uses: the profile tab first, then its refer link.
     */
    private void openRefer() {
        click(R.id.navigation_profile, ProfileFragment.class);
        click(R.id.tv_go_to_refer, RefferAndEarnFragment.class);
    }

    /**
     * Polls until the latest toast has this text, so a toast shown with a delay still counts.
     */
    private static boolean toasted(String text) {
        return until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void referScreenSharesAndCopiesTheOwnCode() {
        RewardsServer.User me = start("Ravi");
        openRefer();
        assertTrue(until(() -> text(R.id.tv_display_refer).equals(me.referid)));
        view(R.id.btn_invite_now).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("input my code " + me.referid + "."));
        view(R.id.btn_copy).performClick();
        assertEquals(me.referid, main.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void friendsCodesFillTheReferWalletThatMovesToCoins() {
        // Fay only owns the code; Gus and then Hal use the app to enter it.
        RewardsServer.User friend = signIn("Fay");
        start("Gus");
        openRefer();
        view(R.id.btn_input_code).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        ((EditText) popup.findViewById(R.id.ed_input_refer_code)).setText(friend.referid);
        popup.findViewById(R.id.btn_refer_popup).performClick();
        assertTrue(toasted("Refer code applied"));
        // One applied code adds 100 to Fay's wallet.
        assertEquals(100, friend.referwallets);

        start("Hal");
        openRefer();
        ((EditText) view(R.id.ed_refer_id)).setText(friend.referid);
        view(R.id.btn_add_referId).performClick();
        // The field path adds the same 100, taking Fay's wallet from 100 to 200.
        assertTrue(until(() -> friend.referwallets == 200));

        // Putting Fay's id in the saved uid and reopening the activity makes the app act as Fay
        // without a new sign-in.
        prefs().edit().putString(Constant.uid, friend.id).commit();
        main = open(BottomNavigationActivity.class);
        openRefer();
        click(R.id.btn_refer_history, ReferHistoryFragment.class);
        assertTrue(until(() -> rows(R.id.recyclerView_refer_history, R.id.refer_history_friend_name).equals(List.of("Gus", "Hal"))));
        // The wallet label shows 2, matching the two friends listed, while the redeem screen below
        // shows the 200 coins they earned.
        assertEquals("2", text(R.id.tv_refer_wallet));
        click(R.id.btn_redeem_refer_wallet, RedeemReferWallet.class);
        // Before any move the redeem history is empty, so its empty-state text is shown.
        assertTrue(until(() -> text(R.id.tv_redeem_earning).equals("200") && view(R.id.tv_no_deta).isShown()));
        view(R.id.btn_add_redeem_coin).performClick();
        // The history and the balance come back in two replies: wait for both.
        assertTrue(until(() -> rows(R.id.recyclerView_redeeem_refer_wallet, R.id.tv_redeem_coins).equals(List.of("200"))
                && text(R.id.tv_redeem_earning).equals("0")));
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        // The 200 from the wallet now sit in Fay's coins.
        assertEquals(200, friend.coins);
    }

    @Test
    public void referRepliesThatLandAfterLeavingAreDropped() {
        RewardsServer.User me = start("Kit");
        // The wallet is set straight on the server user before the screen loads it.
        me.referwallets = 300;
        openRefer();
        click(R.id.btn_redeem_refer_wallet, RedeemReferWallet.class);
        assertTrue(until(() -> text(R.id.tv_redeem_earning).equals("300")));
        // The move request is sent and the screen left at once. The server still carries it out,
        // so the 300 coins are there even though the reply is dropped.
        MainScreen.openAndLeave(main, () -> view(R.id.btn_add_redeem_coin).performClick(), main::onBackPressed);
        assertEquals(300, me.coins);

        // Offline from here, so the next replies fail after the screen has been left.
        goOffline();
        MainScreen.openAndLeave(main, () -> view(R.id.btn_redeem_refer_wallet).performClick(), main::onBackPressed);
        // Back from the refer screen closes the app, and Android then destroys the activity.
        ActivityController<BottomNavigationActivity> screen = Robolectric.buildActivity(BottomNavigationActivity.class).setup();
        main = screen.get();
        click(R.id.navigation_profile, ProfileFragment.class);
        MainScreen.openAndLeave(main, () -> view(R.id.tv_go_to_refer).performClick(), () -> {
            main.onBackPressed();
            // Destroying the activity inside the leave step makes the late refer reply land on a
            // destroyed activity.
            screen.pause().stop().destroy();
        });
    }

    @Test
    public void referCodeMustBeFilledInAndNotOwn() {
        RewardsServer.User me = start("Ivy");
        openRefer();
        // An empty refer field is flagged without contacting the server.
        view(R.id.btn_add_referId).performClick();
        assertEquals("Enter ReferId", ((EditText) view(R.id.ed_refer_id)).getError().toString());

        view(R.id.btn_input_code).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        EditText code = popup.findViewById(R.id.ed_input_refer_code);
        code.setText("  ");
        popup.findViewById(R.id.btn_refer_popup).performClick();
        assertEquals("Input Code", code.getError().toString());
        // A blank code keeps the same popup open; no new dialog replaces it.
        assertSame(popup, ShadowDialog.getLatestDialog());

        code.setText(me.referid);
        popup.findViewById(R.id.btn_refer_popup).performClick();
        // Unlike a blank code, the own code is checked and then the popup closes with a toast.
        assertTrue(toasted("You can not use your own refer code"));
        assertFalse(popup.isShowing());
        // Nothing is recorded for the user: no used code and no wallet credit.
        assertEquals("", me.useinvitecode);
        assertEquals(0, me.referwallets);
    }
}
