package com.tellevio.play.earn.money.cash.giftcard.rewards.Popup;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;

import com.tellevio.play.earn.money.cash.giftcard.rewards.R;

/**
 * Dialog telling the user the account is blocked. The host sets btnOk's click and the dismiss
 * handling after show().
 */
public class BlockPopup extends Dialog {
    public Button btnOk;

    public BlockPopup(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.block_popup);
        btnOk = findViewById(R.id.btn_block_ok);
    }
}
