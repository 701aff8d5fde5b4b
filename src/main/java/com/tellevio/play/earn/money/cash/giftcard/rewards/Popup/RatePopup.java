/*
 * Builds a two-button dialog from rate_popup and attaches the click handlers in onCreate, so the
 * buttons exist only once show() creates the dialog; both handlers end by dismissing it.
 */
package com.tellevio.play.earn.money.cash.giftcard.rewards.Popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.tellevio.play.earn.money.cash.giftcard.rewards.R;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Utils.Constant;

/**
 * Asks for a store rating. Rating stores "Yes" under Constant.popupshow so the dialog is not shown
 * again; "later" only closes it.
 */
public class RatePopup extends Dialog {
    /**
     * The host activity, used both to open the preferences and to launch the store page.
     */
    public Activity c;

    public RatePopup(Activity activity) {
        super(activity);
        this.c = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rate_popup);
        Button btnRate = findViewById(R.id.btn_rate_now);
        Button btnLater = findViewById(R.id.btn_rate_later);
        btnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reassigns the static handle in Constant before writing, so other code reading
                // Constant.loginSharedPreferences sees the LoginPrefs file.
                Constant.loginSharedPreferences = c.getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor loginPrefsEditor = Constant.loginSharedPreferences.edit();
                loginPrefsEditor.putString(Constant.popupshow, "Yes");
                // apply() updates memory at once and writes to disk asynchronously.
                loginPrefsEditor.apply();
                try {
                    // A market: link throws when no app can handle it; the catch below turns that
                    // into a toast instead of a crash.
                    c.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.tellevio.play.earn.money.cash.giftcard.rewards")));
                } catch (Exception e) {
                    Toast.makeText(c, "Play store Not Found", Toast.LENGTH_SHORT).show();
                }
                // Runs whether or not the store opened, so the dialog always closes after a rating
                // tap.
                dismiss();
            }
        });
        btnLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
