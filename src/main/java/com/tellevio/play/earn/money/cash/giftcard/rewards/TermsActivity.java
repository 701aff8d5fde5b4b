/*
 * Shows the terms and conditions fetched from the server. onCreate shows a progress dialog and
 * calls Constants.callMethod with the termsandcondition key. On success, the first response
 * entry's HTML is rendered into the text view with clickable links; on error, only a connection
 * toast appears.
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
import com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalTerms.ModalTerms;
import com.google.gson.Gson;

import java.util.HashMap;

public class TermsActivity extends AppCompatActivity {

    TextView txtTerms;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);
        txtTerms = findViewById(R.id.tv_terms_text);

        HashMap< String, Object > map = new HashMap<String, Object>();
        // The endpoint takes a single positional parameter "0".
        map.put("0", "");
        // Local dialog captured by the callback; both success and error dismiss it if it is still
        // showing.
        ProgressDialog pd=new ProgressDialog(this);
        pd.setMessage(getString(R.string.please_waite));
        pd.show();
        Constants.getInstance().callMethod(Constants.termsandcondition, map, new CBack() {
            @Override
            public void success(String result) {
                if(pd.isShowing()){
                    pd.dismiss();
                }

                ModalTerms modalTerms =  new Gson().fromJson(result, ModalTerms.class);
                if (modalTerms != null) {
                    // Makes links in the rendered HTML open when tapped.
                    txtTerms.setMovementMethod(LinkMovementMethod.getInstance());
                    // Renders the HTML terms from the first response entry only.
                    txtTerms.setText(Html.fromHtml(modalTerms.getResponse().get(0).getTermCondition()));
                }
            }
            @Override
            public void error(String result) {
                if(pd.isShowing()){
                    pd.dismiss();
                }
                Toast.makeText(TermsActivity.this.getApplicationContext(), TermsActivity.this.getString(R.string.check_internet), Toast.LENGTH_SHORT).show();
            }

        });
    }
}
