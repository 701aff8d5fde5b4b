package com.tellevio.play.earn.money.cash.giftcard.rewards;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.graphics.Rect;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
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

    @Test
    public void everyPopupShowsItsTextsAndTypedValuesWhole() {
        signIn("Ada");
        BottomNavigationActivity activity = open(BottomNavigationActivity.class);
        List<String> cut = new ArrayList<>();
        for (Dialog popup : new Dialog[]{new LanguagePopup(activity), new Withdraw_popup(activity, "1"),
                new UserPopup(activity), new WaitCoinPopup(activity), new BlockPopup(activity),
                new InputCodePopup(activity)}) {
            popup.show();
            type(popup.getWindow().getDecorView(), new String[]{"Ada Brook", "ada@brook.test", "37", "Norway"}, new int[1]);
            AppHost.idleUntil(() -> false, 300);
            cut(popup.getClass().getSimpleName(), popup.getWindow().getDecorView(), cut);
            popup.dismiss();
        }
        assertEquals(new ArrayList<String>(), cut);
    }

    private static void type(View view, String[] values, int[] next) {
        if (view instanceof EditText) ((EditText) view).setText(values[next[0]++ % values.length]);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) type(((ViewGroup) view).getChildAt(i), values, next);
        }
    }

    /** Adds to cut each shown text that is cut at the side or bottom, or broken inside a word. */
    private static void cut(String popup, View view, List<String> cut) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            TextView text = (TextView) view;
            CharSequence typed = text.getText();
            int room = text.getWidth() - text.getCompoundPaddingLeft() - text.getCompoundPaddingRight();
            Layout layout = text.getLayout();
            Rect shown = new Rect();
            String fault = null;
            if (text.getGlobalVisibleRect(shown) && shown.width() < text.getWidth()) fault = "cut at the side";
            if (layout.getHeight() > text.getHeight() - text.getCompoundPaddingTop() - text.getCompoundPaddingBottom()) {
                fault = "cut at the bottom";
            }
            for (int line = 0; line < layout.getLineCount(); line++) {
                int end = layout.getLineEnd(line);
                if (layout.getLineWidth(line) > room) fault = "wider than its " + room + " px";
                if (line + 1 < layout.getLineCount() && Character.isLetterOrDigit(typed.charAt(end - 1))
                        && Character.isLetterOrDigit(typed.charAt(end))) fault = "broken inside a word";
            }
            if (fault != null) cut.add(popup + " \"" + typed + "\" " + fault);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) cut(popup, ((ViewGroup) view).getChildAt(i), cut);
        }
    }
}
