/*
 * Shows a notice dialog with a confirm button and a checkbox. Pressing the button closes the
 * dialog in both branches; when the box is ticked it first stores "dismiss" under
 * Constant.waitCoinPopup in the "LoginPrefs" preferences for later reads.
 */
package com.tellevio.play.earn.money.cash.giftcard.rewards.Popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.tellevio.play.earn.money.cash.giftcard.rewards.R;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Utils.Constant;

public class WaitCoinPopup extends Dialog {
    public Activity c;
    public Button btnOk;
    public CheckBox checkBox;

    public WaitCoinPopup(Activity activity) {
        super(activity);
        this.c = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_wait_coin);
        btnOk=findViewById(R.id.btn_wait_coin_got_it);
        checkBox = findViewById(R.id.checkbox_wait);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(checkBox.isChecked()){
                    // Fetches LoginPrefs again and stores it in the shared static
                    // Constant.loginSharedPreferences, so the write works even if that field was
                    // never set, and any earlier instance held there is replaced.
                    Constant.loginSharedPreferences = c.getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
                    SharedPreferences.Editor loginPrefsEditor = Constant.loginSharedPreferences.edit();
                    loginPrefsEditor.putString(Constant.waitCoinPopup, "dismiss");
                    // apply() updates the in-memory values at once and writes to disk in the
                    // background, so a read right after already sees "dismiss".
                    loginPrefsEditor.apply();
                    dismiss();
                }else {
                    dismiss();
                }

            }
        });
    }
}
