/*
 * Signs in, opens the main activity, then shows six popups one after another. For each popup it
 * types sample values into its edit fields, lets the screen settle, and passes every non-empty
 * text view to cut, then dismisses the popup. Each fault found becomes one message in a single
 * list. That list is compared with an empty one, so a failure prints every clipped or broken text
 * together.
 */
package com.tellevio.play.earn.money.cash.giftcard.rewards;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.graphics.Rect;
import android.text.Layout;
import android.widget.EditText;
import android.widget.TextView;

import com.tellevio.play.earn.money.cash.giftcard.rewards.Popup.BlockPopup;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Popup.InputCodePopup;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Popup.LanguagePopup;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Popup.UserPopup;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Popup.WaitCoinPopup;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Popup.Withdraw_popup;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The popups with fields or messages, on the default screen with real text measures: each word they show is whole. */
public class PopupTest extends AppTest {
    /**
     * Values handed out in turn to a popup's edit fields; the modulo wraps the index, so a fifth
     * field would get "Ada Brook" again.
     */
    private static final String[] TYPED = {"Ada Brook", "ada@brook.test", "37", "Norway"};

    @Test
    public void everyPopupShowsItsTextsAndTypedValuesWhole() {
        signIn("Ada");
        BottomNavigationActivity activity = open(BottomNavigationActivity.class);
        List<String> cut = new ArrayList<>();
        for (Dialog popup : new Dialog[]{new LanguagePopup(activity), new Withdraw_popup(activity, "1"),
                new UserPopup(activity), new WaitCoinPopup(activity), new BlockPopup(activity),
                new InputCodePopup(activity)}) {
            popup.show();
            // Reset for each popup, so every popup's first field gets "Ada Brook".
            int next = 0;
            for (TextView field : AppHost.shownTexts(popup.getWindow().getDecorView())) {
                if (field instanceof EditText) field.setText(TYPED[next++ % TYPED.length]);
            }
            // The condition is never met, so this idles for the whole 300 ms, letting the typed
            // text be laid out before it is measured.
            AppHost.idleUntil(() -> false, 300);
            for (TextView text : AppHost.shownTexts(popup.getWindow().getDecorView())) {
                if (text.getText().length() > 0) cut(popup.getClass().getSimpleName(), text, cut);
            }
            popup.dismiss();
        }
        // Comparing with an empty list instead of asserting emptiness makes a failure show every
        // collected fault.
        assertEquals(new ArrayList<String>(), cut);
    }

    /** Adds to cut the text if it is cut at the side or bottom, or broken inside a word. */
    private static void cut(String popup, TextView text, List<String> cut) {
        CharSequence typed = text.getText();
        // Width left for the text once padding and any compound drawables are taken off; each
        // line's width is checked against it.
        int room = text.getWidth() - text.getCompoundPaddingLeft() - text.getCompoundPaddingRight();
        Layout layout = text.getLayout();
        Rect shown = new Rect();
        String fault = null;
        // A visible rectangle narrower than the view means a parent or the screen clips it. When
        // nothing is visible the call returns false and this check is skipped.
        if (text.getGlobalVisibleRect(shown) && shown.width() < text.getWidth()) fault = "cut at the side";
        if (layout.getHeight() > text.getHeight() - text.getCompoundPaddingTop() - text.getCompoundPaddingBottom()) {
            fault = "cut at the bottom";
        }
        // Later faults overwrite earlier ones, so each text reports at most one fault: the last
        // one found.
        for (int line = 0; line < layout.getLineCount(); line++) {
            int end = layout.getLineEnd(line);
            if (layout.getLineWidth(line) > room) fault = "wider than its " + room + " px";
            // A letter or digit on both sides of a line break means a word was split, e.g.
            // "Norway" as "Nor" / "way" gives 'r' and 'w'. The line + 1 guard keeps charAt(end)
            // inside the text, since the last line ends at its length.
            if (line + 1 < layout.getLineCount() && Character.isLetterOrDigit(typed.charAt(end - 1))
                    && Character.isLetterOrDigit(typed.charAt(end))) fault = "broken inside a word";
        }
        if (fault != null) cut.add(popup + " \"" + typed + "\" " + fault);
    }
}
