/*
 * Drives the settings tab of the main screen as a signed-in user. Choosing a language in the popup
 * must save its code and restart the main screen in that language. The privacy, terms and FAQ
 * cards must open pages whose text appears after a wait, and rate and contact must start the store
 * listing and a mail chooser. openSettings runs before each test, so every test starts on the
 * settings tab; page clicks a card, follows to the started activity and waits for its text.
 */
package com.tellevio.play.earn.money.cash.giftcard.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tellevio.play.earn.money.cash.giftcard.rewards.Popup.LanguagePopup;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Utils.Constant;

import org.junit.Before;
import org.junit.Test;


public class SettingsTest extends AppTest {
    private BottomNavigationActivity activity;

    @Before
    public void openSettings() {
        signIn("Sam");
        activity = MainScreen.tab(open(BottomNavigationActivity.class), R.id.navigation_setting);
    }

    @Test
    public void languagePopupStoresTheChoiceAndRestartsTheMainScreenInIt() {
        activity.findViewById(R.id.card_language).performClick();
        // The condition never holds, so this waits out the whole 300 timeout, giving the popup
        // time to show before it is looked up.
        AppHost.idleUntil(() -> false, 300);
        RecyclerView rows = showing(LanguagePopup.class).findViewById(R.id.recyclerview_languages);
        // The adapter holds 15 languages, but the loop below only visits rows the RecyclerView has
        // laid out as children, so German must be among those for the click to happen.
        assertEquals(15, rows.getAdapter().getItemCount());
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.txt_lang_name);
            if (name.getText().toString().equals("German")) rows.getChildAt(i).performClick();
        }
        // Picking German must store "de" and finish this activity, which lets followNext reach the
        // main screen that replaces it.
        assertEquals("de", prefs().getString(Constant.languageCode, ""));
        assertTrue(activity.isFinishing());
        Activity next = AppHost.followNext(activity);
        assertTrue(next instanceof BottomNavigationActivity);
        // "Einstellungen" is the German for Settings, so this proves the new screen uses the
        // stored language.
        assertTrue(AppHost.describe(next).contains("Einstellungen"));
    }

    @Test
    public void settingsOpenTheServersPagesTheStoreAndAMailChooser() {
        assertTrue(page(R.id.card_privacy, R.id.tv_privay_text).contains("We do not sell your data."));
        assertTrue(page(R.id.card_terms, R.id.tv_terms_text).contains("One account per person and device."));
        assertTrue(page(R.id.card_faq, R.id.tv_get_faq).contains("How do I earn coins?"));

        activity.findViewById(R.id.card_rate).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        // The rate card must open this app's own store listing through a market URI.
        assertEquals(Uri.parse("market://details?id=" + AppHost.PACKAGE), store.getData());

        activity.findViewById(R.id.card_contact).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real mail intent as an extra, so that inner intent is checked for
        // SENDTO and a mailto address.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
    }

    private String page(int card, int text) {
        activity.findViewById(card).performClick();
        Activity page = AppHost.followNext(activity);
        TextView shown = page.findViewById(text);
        // The page text fills in later, so this waits up to 10000; if it never fills, the empty
        // string makes the contains checks fail.
        AppHost.idleUntil(() -> shown.getText().length() > 0, 10000);
        return shown.getText().toString();
    }
}
