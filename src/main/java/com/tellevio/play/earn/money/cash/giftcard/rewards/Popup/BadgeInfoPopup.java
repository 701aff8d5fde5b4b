/*
 * Shows a dialog whose text view displays a message given at construction. The message is applied
 * only in onCreate, which runs on first show, so changing infoMsg after that does not update the
 * text.
 */
package com.tellevio.play.earn.money.cash.giftcard.rewards.Popup;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.tellevio.play.earn.money.cash.giftcard.rewards.R;

public class BadgeInfoPopup extends Dialog {
    public Activity c;
    public Button btnOk;
    private TextView txtInfo;
    public String infoMsg;

    public BadgeInfoPopup(Activity activity,String infoMsg) {
        super(activity);
        this.c = activity;
        this.infoMsg = infoMsg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.badge_info_popup);
        txtInfo = findViewById(R.id.tv_info);
        txtInfo.setText(infoMsg);

    }
}
