/*
 * Shows the privacy policy fetched from the server. onCreate shows a progress dialog and calls
 * Constants.callMethod with the privacyPoicy key. On success, the first response entry's HTML is
 * rendered into the text view with clickable links; on error, only a connection toast appears.
 */
package com.tellevio.play.earn.money.cash.giftcard.rewards;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.tellevio.play.earn.money.cash.giftcard.asdfg.CBack;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.Constants;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalPrivacy.ModalPrivacy;
import com.google.gson.Gson;

import java.util.HashMap;

public class PrivacyPolicyActivty extends AppCompatActivity {

    TextView txtPrivacy;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy_activty);
        txtPrivacy = findViewById(R.id.tv_privay_text);
                // The endpoint takes a single positional parameter "0".
                HashMap< String, Object > map = new HashMap<String, Object>();
                map.put("0", "");
                // Local dialog captured by the callback; both success and error dismiss it if it
                // is still showing.
                ProgressDialog pd=new ProgressDialog(this);
        pd.setMessage(getString(R.string.please_waite));
        pd.show();
                Constants.getInstance().callMethod(Constants.privacyPoicy, map, new CBack() {
                    @Override
                    public void success(String result) {
                        if(pd.isShowing()){
                            pd.dismiss();
                        }
                        ModalPrivacy modalPrivacy =  new Gson().fromJson(result, ModalPrivacy.class);
                        if (modalPrivacy != null) {
                            // LinkMovementMethod makes the links in the rendered HTML respond to
                            // taps.
                            txtPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
                            // Html.fromHtml turns the policy's HTML markup into styled text, taken
                            // only from the first response entry.
                            txtPrivacy.setText(Html.fromHtml(modalPrivacy.getResponse().get(0).getPrivacyPolicy()));
                        }
                    }
                    @Override
                    public void error(String result) {
                        if(pd.isShowing()){
                            pd.dismiss();
                        }
                        Toast.makeText(PrivacyPolicyActivty.this.getApplicationContext(), PrivacyPolicyActivty.this.getString(R.string.check_internet), Toast.LENGTH_SHORT).show();
                    }

                });
    }

}
