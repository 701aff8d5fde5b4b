/*
 * Lets the user enter a code and submits it to the server. onCreate reads the stored user id from
 * Constant.loginSharedPreferences and wires the OK button; a non-blank code triggers
 * inputReferCode. That method shows a progress dialog, sends the id and code under keys "0" and
 * "1" through Constants.callMethod with addReferId, and in either callback closes both dialogs
 * before reporting in a toast.
 */
package com.tellevio.play.earn.money.cash.giftcard.rewards.Popup;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.tellevio.play.earn.money.cash.giftcard.asdfg.CBack;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.Constants;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalAddRefer.ModalAddReferId;
import com.tellevio.play.earn.money.cash.giftcard.rewards.R;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Utils.Constant;
import com.google.gson.Gson;

import java.util.HashMap;

public class InputCodePopup extends Dialog {
    public Activity c;
    public Button btnOk;
    private EditText edReferCode;
    private String userid;

    public InputCodePopup(Activity activity) {
        super(activity);
        this.c = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invite_popup);
        edReferCode = findViewById(R.id.ed_input_refer_code);
        btnOk = findViewById(R.id.btn_refer_popup);

        // Constant.loginSharedPreferences must be set before this dialog is shown; a missing uid
        // gives an empty string, not null.
        userid = Constant.loginSharedPreferences.getString(Constant.uid, "");


        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank or whitespace-only input only marks the field with an error, and nothing
                // is sent.
                if (edReferCode.getText().toString().trim().equalsIgnoreCase("")) {
                    edReferCode.setError("Input Code");
                } else {
                    inputReferCode();
                }
            }
        });
    }

    private void inputReferCode() {
            HashMap<String, Object> params = new HashMap<>();
            params.put("0", userid);
            // The raw text is sent untrimmed, although the blank check above trims; "  AB " goes
            // out with its spaces.
            params.put("1", edReferCode.getText().toString());

            ProgressDialog pd = new ProgressDialog(c);
            pd.setMessage(c.getString(R.string.please_waite));
            pd.show();

            Constants.getInstance().callMethod(Constants.addReferId, params, new CBack() {
                @Override
                public void success(String detail) {
                    Gson gson = new Gson();
                    ModalAddReferId referId = gson.fromJson(detail, ModalAddReferId.class);
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    // The popup is dismissed before the result is read, so it closes whether or
                    // not the server accepted the code.
                    dismiss();
                    // Gson returns null for an empty body, which skips the toast; both dialogs are
                    // already closed by then.
                    if (referId != null) {
                        if (referId.getResponse().get(0).getStatus().trim().equalsIgnoreCase("success")) {
                            Toast.makeText(c, "" + referId.getResponse().get(0).getMessage(), Toast.LENGTH_SHORT).show();

                        } else {
                            Toast.makeText(c, "" + referId.getResponse().get(0).getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                }

                @Override
                public void error(String error) {
                    // Every failure is shown as a connectivity message, whatever the error text
                    // says.
                    Toast.makeText(c, c.getString(R.string.check_internet), Toast.LENGTH_SHORT).show();
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    dismiss();
                }
            });
        }
    }
