/*
 * Tests the redeem history screen reached from the Rewards tab, reusing RewardsTest's
 * openRewardsTab, row and shown. The server user's redemptions are seeded through redeemed before
 * the tab opens, and openHistory waits until the history list has an adapter, which only happens
 * once its reply has landed. The tests cover listing and long-press copying, the empty state, and
 * a rating popup that only a successful redemption brings up. Leaving the history before its
 * failed reply arrives is also covered.
 */
package com.tellevio.play.earn.money.cash.giftcard.rewards;

import static com.tellevio.play.earn.money.cash.giftcard.rewards.RewardsTest.openRewardsTab;
import static com.tellevio.play.earn.money.cash.giftcard.rewards.RewardsTest.row;
import static com.tellevio.play.earn.money.cash.giftcard.rewards.RewardsTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tellevio.play.earn.money.cash.giftcard.rewards.Fragments.RedeemAllGiftFragment;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Fragments.RewardFragment;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Popup.RatePopup;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Utils.Constant;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import rewardsserver.RewardsServer;

public class RedeemTest extends AppTest {

    @Test
    public void historyListsTheRedeemsAndCopiesACode() {
        RewardsServer.User user = signIn("Tom History");
        // The first seeded redemption has a code and the second an empty one, which the rebind
        // check below relies on.
        user.redemptions.add(redeemed("Amazon", "$10", "AMZ-7Q2K-9XPL", "Pending"));
        user.redemptions.add(redeemed("Steam", "$5", "", "Pending"));
        BottomNavigationActivity main = openRewardsTab();
        RecyclerView list = openHistory(main).getView().findViewById(R.id.recyclerView_redeem);
        assertEquals(2, list.getAdapter().getItemCount());
        // The total counts both seeded rows.
        assertEquals("Total redeemed: 2", text(main.findViewById(R.id.tv_total_redeem)));
        View first = row(list, 0);
        assertEquals("Amazon", text(first.findViewById(R.id.tv_redeem_type)));
        assertEquals("$10", text(first.findViewById(R.id.tv_redeem_price)));
        assertEquals("Pending", text(first.findViewById(R.id.tv_redeem_status)));
        assertEquals("Steam", text(row(list, 1).findViewById(R.id.tv_redeem_type)));

        // performLongClick returns true only when a long-click listener handled it.
        assertTrue(first.findViewById(R.id.tv_redeem_code).performLongClick());
        ClipboardManager clipboard = main.getSystemService(ClipboardManager.class);
        assertEquals("AMZ-7Q2K-9XPL", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
        // Pending redemptions do not bring up the rating popup, unlike the "Success" one in
        // successfulRedeemAsksForARatingUntilRated.
        assertNull(showing(RatePopup.class));

        // A row that showed a code, bound again to a redeem with none, shows and copies no code.
        RecyclerView.Adapter adapter = list.getAdapter();
        // A fresh holder bound to row 0 (with a code) and then row 1 (empty code) mimics the list
        // reusing a row. The second binding must clear both the text and the copy action, not keep
        // the Amazon code.
        RecyclerView.ViewHolder recycled = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(recycled, 0);
        adapter.bindViewHolder(recycled, 1);
        View code = recycled.itemView.findViewById(R.id.tv_redeem_code);
        // Count taken before the long press; an unchanged count afterwards means no "Copied" toast
        // appeared.
        int toasts = ShadowToast.shownToastCount();
        code.performLongClick();
        assertEquals("", text(code));
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void historyLeftBeforeItsReplyFailsIsLeftAlone() {
        signIn("Lou Left");
        BottomNavigationActivity main = openRewardsTab();
        // Offline makes the history request fail, and the back press leaves the screen before that
        // failure is handled.
        goOffline();
        MainScreen.openAndLeave(main, () -> shown(main, RewardFragment.class).getView().findViewById(R.id.btn_all_redeem).performClick(),
                main::onBackPressed);
    }

    @Test
    public void noRedeemsShowsTheEmptyState() {
        signIn("Eli Empty");
        BottomNavigationActivity main = openRewardsTab();
        shown(main, RewardFragment.class).getView().findViewById(R.id.btn_all_redeem).performClick();
        // Waits up to 10 s for both the history screen and its empty-state text, since the empty
        // state only shows once the reply lands.
        assertTrue(AppHost.idleUntil(() -> shown(main, RedeemAllGiftFragment.class) != null
                && main.findViewById(R.id.tv_no_deta).getVisibility() == View.VISIBLE, 10000));
        assertEquals(View.VISIBLE, main.findViewById(R.id.img_no_deta).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_total_redeem).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.nested_redeem_list).getVisibility());
    }

    @Test
    public void successfulRedeemAsksForARatingUntilRated() {
        RewardsServer.User user = signIn("Ada Rate");
        user.redemptions.add(redeemed("PayPal", "$5", "PP-5", "Success"));
        BottomNavigationActivity main = openRewardsTab();
        RedeemAllGiftFragment history = openHistory(main);
        // The single "Success" redemption makes the rating popup appear as soon as the history
        // opens.
        RatePopup popup = showing(RatePopup.class);
        assertNotNull(popup);
        assertTrue(ShadowLog.getLogsForTag("Tracker").stream().anyMatch(l -> l.msg.equals("Claim the reward: Reward Claim")));

        popup.findViewById(R.id.btn_rate_now).performClick();
        assertFalse(popup.isShowing());
        // Rating saves "Yes" under Constant.popupshow, and this flag is what keeps the popup away
        // on the second visit below.
        assertEquals("Yes", prefs().getString(Constant.popupshow, ""));
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link points to the app's own package.
        assertEquals("market://details?id=" + AppHost.PACKAGE, store.getDataString());

        history.getView().findViewById(R.id.img_back).performClick();
        // Idles 300 ms so the back navigation completes before the history is opened again.
        AppHost.idleUntil(() -> false, 300);
        openHistory(main);
        assertNull(showing(RatePopup.class));
    }

    /**
     * Taps the history button on the visible Rewards tab and waits up to 10 s until the history
     * screen shows with an adapter on its list, then returns that screen.
     */
    private static RedeemAllGiftFragment openHistory(BottomNavigationActivity main) {
        shown(main, RewardFragment.class).getView().findViewById(R.id.btn_all_redeem).performClick();
        assertTrue(AppHost.idleUntil(() -> {
            RedeemAllGiftFragment history = shown(main, RedeemAllGiftFragment.class);
            return history != null && ((RecyclerView) history.getView().findViewById(R.id.recyclerView_redeem)).getAdapter() != null;
        }, 10000));
        return shown(main, RedeemAllGiftFragment.class);
    }

    /**
     * Builds a redemption in the map shape the history reads. Map.of rejects null values, so "no
     * code" is passed as an empty string.
     */
    private static Map<String, Object> redeemed(String card, String price, String code, String status) {
        return Map.of("status", "one", "giftCardName", card, "giftcardPrice", price, "couponcodes", code,
                "giftcardstatus", status, "datetime", "2024-06-01 10:15:00");
    }

    /**
     * Throws ClassCastException if the view is not a TextView.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
