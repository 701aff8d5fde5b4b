/*
 * Tests the Rewards tab: its gift cards per country, the top-users marquee, the wallet dot, greyed
 * inactive cards, the card detail's price options and the withdraw form. It also supplies the
 * static helpers openRewardsTab, shown and row that RedeemTest reuses. openRewardsTab waits for
 * the card list, and openCard taps a card and waits for the detail's coins and two price options.
 * redeem taps Redeem and expects a Withdraw_popup, and type fills its four fields in a fixed
 * order.
 */
package com.tellevio.play.earn.money.cash.giftcard.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tellevio.play.earn.money.cash.giftcard.rewards.Fragments.RedeemAllGiftFragment;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Fragments.RewardDetailFragment;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Fragments.RewardFragment;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Popup.Withdraw_popup;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import rewardsserver.RewardsServer;

public class RewardsTest extends AppTest {

    @Test
    public void rewardsTabShowsTheCountrysCardsTopUsersAndWalletDot() {
        RewardsServer.User user = signIn("Rhea Top");
        // 50,000,000 coins puts this user first, so the marquee is expected to start with her
        // name.
        user.earn(50_000_000);
        // A pending redemption on the server, with the wallet red dot expected visible below.
        user.redemptions.add(Map.of("status", "one", "giftCardName", "Amazon", "giftcardPrice", "$5", "couponcodes", "",
                "giftcardstatus", "Pending", "datetime", "2024-06-01 10:15:00"));
        BottomNavigationActivity main = openRewardsTab();
        RewardFragment tab = shown(main, RewardFragment.class);
        RecyclerView cards = tab.getView().findViewById(R.id.recyclerView_giftcard);
        // Six cards for the default country; choosing the spinner's second entry narrows them to
        // four.
        assertEquals(6, cards.getAdapter().getItemCount());
        TextView marquee = tab.getView().findViewById(R.id.txt_marquee);
        assertTrue(AppHost.idleUntil(() -> marquee.getText().toString().startsWith("Rhea Top")
                && tab.getView().findViewById(R.id.img_red_dot).getVisibility() == View.VISIBLE, 10000));

        ((Spinner) tab.getView().findViewById(R.id.spinner_country)).setSelection(1);
        assertTrue(AppHost.idleUntil(() -> cards.getAdapter().getItemCount() == 4, 10000));

        tab.getView().findViewById(R.id.btn_all_redeem).performClick();
        // Idles 300 ms so the history screen has been shown before it is looked up.
        AppHost.idleUntil(() -> false, 300);
        assertNotNull(shown(main, RedeemAllGiftFragment.class));
    }

    @Test
    public void inactiveCardsAreGreyAndDoNotOpen() {
        signIn("Ivo Grey");
        BottomNavigationActivity main = openRewardsTab();
        RecyclerView cards = shown(main, RewardFragment.class).getView().findViewById(R.id.recyclerView_giftcard);
        // The row at position 4 is greyed by a colour filter, while the active first card has
        // none.
        View steam = row(cards, 4);
        assertNotNull(((ImageView) steam.findViewById(R.id.ll_reward_back)).getColorFilter());
        assertNull(((ImageView) row(cards, 0).findViewById(R.id.ll_reward_back)).getColorFilter());
        // Tapping an inactive card leaves the Rewards tab in place and opens no detail.
        steam.performClick();
        AppHost.idleUntil(() -> false, 300);
        assertNull(shown(main, RewardDetailFragment.class));
        assertNotNull(shown(main, RewardFragment.class));
    }

    @Test
    public void redeemingAPriceOptionSendsTheWithdrawForm() {
        RewardsServer.User user = signIn("Nora Redeem");
        user.earn(15000);
        BottomNavigationActivity main = openRewardsTab();
        // Card 1's second option costs 10000 coins for $10, so 15000 coins leave 5000, as checked
        // below.
        RewardDetailFragment detail = openCard(main, 1);
        RecyclerView options = detail.getView().findViewById(R.id.recyclerView_giftcard_detail);
        row(options, 1).findViewById(R.id.tv_gift_price_option).performClick();
        assertEquals("10000 Coins", text(detail, R.id.tv_sub_card_coins));
        assertEquals("$10", text(detail, R.id.tv_sub_card_price));

        Withdraw_popup form = redeem(detail);
        // Values go in type's order: name, email, age, country.
        type(form, "Nora", "nora@example.com", "29", "US");
        form.findViewById(R.id.btn_card_submit).performClick();
        assertTrue(AppHost.idleUntil(() -> "Success".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertFalse(form.isShowing());
        assertEquals(5000, user.coins);
        assertEquals(1, user.redemptions.size());
        // The stored redemption combines the chosen card and price with the form's email, country
        // and age.
        Map<String, Object> sent = user.redemptions.get(0);
        assertEquals("Amazon", sent.get("giftCardName"));
        assertEquals("$10", sent.get("giftcardPrice"));
        assertEquals("nora@example.com", sent.get("email"));
        assertEquals("US", sent.get("country"));
        assertEquals("29", sent.get("age"));
    }

    @Test
    public void redeemNeedsAtLeastTheCardsCoins() {
        // 5000 coins is less than card 0's second option but enough for its first.
        signIn("Pia Short").earn(5000);
        RewardDetailFragment detail = openCard(openRewardsTab(), 0);
        RecyclerView options = detail.getView().findViewById(R.id.recyclerView_giftcard_detail);
        row(options, 1).findViewById(R.id.tv_gift_price_option).performClick();
        detail.getView().findViewById(R.id.btn_sub_card_redeem).performClick();
        assertEquals(detail.getString(R.string.not_enough_coin), ShadowToast.getTextOfLatestToast());
        assertNull(showing(Withdraw_popup.class));

        row(options, 0).findViewById(R.id.tv_gift_price_option).performClick();
        assertNotNull(redeem(detail));
    }

    @Test
    public void redeemWithoutTheWalletAndCardRepliesAsksToCheckTheConnection() {
        signIn("Rob Offline");
        BottomNavigationActivity main = openRewardsTab();
        goOffline();
        // userCoins is static, so it keeps its value across screens and tests. Clearing it stops a
        // leftover value from standing in for data the offline detail never received.
        RewardDetailFragment.userCoins = null;
        row(shown(main, RewardFragment.class).getView().findViewById(R.id.recyclerView_giftcard), 0).performClick();
        assertTrue(AppHost.idleUntil(() -> shown(main, RewardDetailFragment.class) != null, 10000));
        settle();
        int toasts = ShadowToast.shownToastCount();
        shown(main, RewardDetailFragment.class).getView().findViewById(R.id.btn_sub_card_redeem).performClick();
        // Exactly one new toast: the connection message, and no form.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(main.getString(R.string.check_internet), ShadowToast.getTextOfLatestToast());
        assertNull(showing(Withdraw_popup.class));
    }

    @Test
    public void withdrawFormFlagsTheFirstMissingFieldAndSendsNothing() {
        RewardsServer.User user = signIn("Ugo Form");
        user.earn(5000);
        Withdraw_popup form = redeem(openCard(openRewardsTab(), 0));
        // Each case fills one more field, so each submit flags the first missing or invalid one.
        // "ugo@" passes the empty check but fails the format check, so the email field is flagged
        // twice with different messages.
        String[][] cases = {{"", "", "", ""}, {"Ugo", "", "", ""}, {"Ugo", "ugo@", "", ""},
                {"Ugo", "ugo@example.com", "", ""}, {"Ugo", "ugo@example.com", "31", ""}};
        int[] flagged = {R.id.bottom_sheet_ed_name, R.id.bottom_sheet_ed_email, R.id.bottom_sheet_ed_email,
                R.id.bottom_sheet_ed_age, R.id.bottom_sheet_ed_country};
        String[] errors = {"UserName", "Email ID", "Invalid Email ID", "Age", "Country"};
        for (int i = 0; i < cases.length; i++) {
            type(form, cases[i]);
            form.findViewById(R.id.btn_card_submit).performClick();
            // String.valueOf turns a missing error into "null", so a failure shows a mismatch
            // instead of throwing.
            assertEquals(errors[i], String.valueOf(((EditText) form.findViewById(flagged[i])).getError()));
        }
        // Waits 500 ms so any request a submit might have sent would have reached the server
        // before the checks below.
        AppHost.idleUntil(() -> false, 500);
        assertTrue(form.isShowing());
        assertTrue(user.redemptions.isEmpty());
        assertEquals(5000, user.coins);
    }

    /**
     * Opens the main activity, taps the Rewards item and waits up to 10 s until the visible tab's
     * card list has at least one item, since the cards arrive in a reply.
     */
    static BottomNavigationActivity openRewardsTab() {
        BottomNavigationActivity main = open(BottomNavigationActivity.class);
        main.findViewById(R.id.navigation_reward).performClick();
        assertTrue(AppHost.idleUntil(() -> {
            RewardFragment tab = shown(main, RewardFragment.class);
            if (tab == null) return false;
            RecyclerView cards = tab.getView().findViewById(R.id.recyclerView_giftcard);
            return cards.getAdapter() != null && cards.getAdapter().getItemCount() > 0;
        }, 10000));
        return main;
    }

    /**
     * Returns the first visible fragment of the given type, or null. Hidden fragments, such as
     * ones left behind on the back stack, are skipped.
     */
    static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) return type.cast(f);
        }
        return null;
    }

    /**
     * Forces a 1080 by 4000 px measure and layout so the list creates holders for its rows.
     * Without a layout pass, findViewHolderForAdapterPosition returns null. A position that does
     * not fit in the 4000 px height also gives null, so the .itemView call throws.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Clears the static userCoins first so the wait only ends once this card's detail has reloaded
     * the coins and shows exactly two price options.
     */
    private static RewardDetailFragment openCard(BottomNavigationActivity main, int position) {
        RewardDetailFragment.userCoins = null;
        row(shown(main, RewardFragment.class).getView().findViewById(R.id.recyclerView_giftcard), position).performClick();
        assertTrue(AppHost.idleUntil(() -> {
            RewardDetailFragment detail = shown(main, RewardDetailFragment.class);
            if (detail == null || RewardDetailFragment.userCoins == null) return false;
            RecyclerView options = detail.getView().findViewById(R.id.recyclerView_giftcard_detail);
            return options.getAdapter() != null && options.getAdapter().getItemCount() == 2;
        }, 10000));
        return shown(main, RewardDetailFragment.class);
    }

    /**
     * Fails the test unless tapping Redeem leaves a Withdraw_popup showing.
     */
    private static Withdraw_popup redeem(RewardDetailFragment detail) {
        detail.getView().findViewById(R.id.btn_sub_card_redeem).performClick();
        Withdraw_popup form = showing(Withdraw_popup.class);
        assertNotNull(form);
        return form;
    }

    /**
     * values needs at least four entries in field order, or the loop throws
     * ArrayIndexOutOfBoundsException; any extra entries are ignored.
     */
    private static void type(Dialog form, String... values) {
        int[] ids = {R.id.bottom_sheet_ed_name, R.id.bottom_sheet_ed_email, R.id.bottom_sheet_ed_age, R.id.bottom_sheet_ed_country};
        for (int i = 0; i < ids.length; i++) ((EditText) form.findViewById(ids[i])).setText(values[i]);
    }

    /**
     * Throws ClassCastException if the view with that id is not a TextView.
     */
    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }
}
