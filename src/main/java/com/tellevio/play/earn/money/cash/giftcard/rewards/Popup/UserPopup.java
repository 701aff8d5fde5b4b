/*
 * Lets the user change their username in a dialog. onCreate reads the stored uid and name from
 * Constant.loginSharedPreferences and wires the OK button; a non-blank entry calls updateUername.
 * That method shows a progress dialog and sends the uid and new name under keys "0" and "1"
 * through Constants.callMethod with updateUsername. On the expected success status it writes the
 * returned name into ProfileFragment's static views, otherwise it toasts the status; either
 * callback closes the dialog.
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
import com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalUserNameUpdate.ModalUserNameUpdate;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Fragments.ProfileFragment;
import com.tellevio.play.earn.money.cash.giftcard.rewards.R;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Utils.Constant;
import com.google.gson.Gson;

import java.util.HashMap;

public class UserPopup extends Dialog {

    public Activity c;
    public Button btnOk;
    private String userId;
    private String userName;
    private EditText userNewName;

    public UserPopup(Activity activity) {
        super(activity);
        this.c = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_popup);
        userNewName = findViewById(R.id.edit_username);
        // Constant.loginSharedPreferences must already be set; missing keys give empty strings.
        userId = Constant.loginSharedPreferences.getString(Constant.uid, "");
        userName = Constant.loginSharedPreferences.getString(Constant.userName, "");
        btnOk = findViewById(R.id.btn_user_ok);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whitespace-only names are rejected here, but the untrimmed text is what gets
                // sent.
                if (userNewName.getText().toString().trim().equals("")) {
                    userNewName.setError("Enter New UserName");
                } else {
                    updateUername();
                }
            }
        });
    }

    private void updateUername() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("0",userId);
        params.put("1",userNewName.getText().toString());

        ProgressDialog pd = new ProgressDialog(c);
        pd.setMessage(c.getString(R.string.please_waite));
        pd.show();
        Constants.getInstance().callMethod(Constants.updateUsername, params, new CBack() {
            @Override
            public void success(String detail) {
                if(pd.isShowing()){
                    pd.dismiss();
                }
                Gson gson = new Gson();
                ModalUserNameUpdate modalUserNameUpdate = gson.fromJson(detail, ModalUserNameUpdate.class);
                if (modalUserNameUpdate != null) {
                    // Success is recognised only by this exact status text, compared ignoring
                    // case; any other wording goes to the toast branch.
                    if (modalUserNameUpdate.getResponse().get(0).getStatus().equalsIgnoreCase("Record updated successfully")) {
                        // Writes to static views held by ProfileFragment, so those fields must
                        // refer to live views when the reply arrives; the edit icon is then made
                        // invisible but keeps its space in the layout.
                        ProfileFragment.txtUsername.setText("" + modalUserNameUpdate.getResponse().get(0).getUsername());
                        ProfileFragment.imgEditProfile.setVisibility(View.INVISIBLE);
                    } else {
                        Toast.makeText(c, "" + modalUserNameUpdate.getResponse().get(0).getStatus(), Toast.LENGTH_SHORT).show();

                    }
                }
                // Also reached when parsing gives null, so every success callback closes the
                // popup.
                dismiss();
            }

            @Override
            public void error(String error) {
                if(pd.isShowing()){
                    pd.dismiss();
                }
                // A failed call closes the popup with no toast.
                dismiss();
            }
        });
    }
}
