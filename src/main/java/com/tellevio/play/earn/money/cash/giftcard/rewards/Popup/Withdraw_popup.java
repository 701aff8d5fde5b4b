/*
 * Collects name, email, age and country for a chosen gift and submits the request. The gift id
 * comes from the constructor and the user id from Constant.loginSharedPreferences in onCreate. The
 * submit view runs checks in a fixed order and calls addGiftReward only when all pass. That method
 * sends six values through Constants.callMethod with addRewardCard, then toasts the server status
 * and closes on success, or shows a connectivity toast and closes on error.
 */
package com.tellevio.play.earn.money.cash.giftcard.rewards.Popup;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tellevio.play.earn.money.cash.giftcard.asdfg.CBack;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.Constants;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalAddGiftCard.ModalAddGiftCard;
import com.tellevio.play.earn.money.cash.giftcard.rewards.R;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Utils.Constant;
import com.google.gson.Gson;

import java.util.HashMap;

public class Withdraw_popup extends Dialog {

    public Activity c;
    EditText userName, userEmail, userAge, userCountry;
    TextView btnCardSumbit;
    String userid;
    String giftId;

    public Withdraw_popup(Activity activity, String giftId) {
        super(activity);
        this.c = activity;
        this.giftId = giftId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.withdraw_popup);
        userAge = findViewById(R.id.bottom_sheet_ed_age);
        userName = findViewById(R.id.bottom_sheet_ed_name);
        userEmail = findViewById(R.id.bottom_sheet_ed_email);
        userCountry = findViewById(R.id.bottom_sheet_ed_country);
        btnCardSumbit = findViewById(R.id.btn_card_submit);
        // Constant.loginSharedPreferences must be set before this dialog is shown; a missing uid
        // becomes an empty string.
        userid = Constant.loginSharedPreferences.getString(Constant.uid, "");

        btnCardSumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks stop at the first failing field, so one error shows per tap, in this
                // order: name, email present, email format, age, country.
                if(userName.getText().toString().trim().equals("")){
                    userName.setError("UserName");
                }else if (userEmail.getText().toString().trim().equals("")) {
                    userEmail.setError("Email ID");
                } else if (!isValidEmail(userEmail.getText().toString())) {
                    userEmail.setError("Invalid Email ID");
                } else if (userAge.getText().toString().trim().equalsIgnoreCase("")){
                    userAge.setError("Age");
                }else if (userCountry.getText().toString().trim().equals("")){
                    userCountry.setError("Country");
                } else {
                    addGiftReward();
                }
            }
        });

    }

    private void addGiftReward() {
        HashMap<String, Object> params = new HashMap<>();
        // Keys "0" to "5" carry user id, gift id, name, email, country and age; country comes
        // before age here, unlike the order of the checks.
        params.put("0", userid);
        params.put("1", giftId);
        params.put("2", userName.getText().toString());
        params.put("3", userEmail.getText().toString());
        params.put("4", userCountry.getText().toString());
        params.put("5", userAge.getText().toString());

        ProgressDialog pd = new ProgressDialog(c);
        pd.setMessage(c.getString(R.string.please_waite));
        pd.show();

        Constants.getInstance().callMethod(Constants.addRewardCard, params, new CBack() {
            @Override
            public void success(String detail) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                Gson gson = new Gson();
                ModalAddGiftCard modalAddGiftCard = gson.fromJson(detail, ModalAddGiftCard.class);
                // When parsing gives null there is no toast and no dismiss: only the progress
                // dialog closes and the form stays open for another try.
                if (modalAddGiftCard != null) {
                    Toast.makeText(c, "" + modalAddGiftCard.getResponse().get(0).getStatus(), Toast.LENGTH_SHORT).show();
                    dismiss();
                }
            }

            @Override
            public void error(String error) {
                Toast.makeText(c, c.getString(R.string.check_internet), Toast.LENGTH_SHORT).show();
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                dismiss();
            }
        });
    }

    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }
}
