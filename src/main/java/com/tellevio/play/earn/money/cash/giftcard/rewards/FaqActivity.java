/*
 * Shows FAQ text fetched from the server. onCreate inflates the layout and calls getFaq, which
 * sends one empty argument through Constants and, on success, renders the HTML of the first
 * response element into a TextView with tappable links. A progress dialog covers the request and
 * is closed on both outcomes, and a failure also shows a check-internet toast.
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
import com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalGetFaq.ModalGetFaq;
import com.google.gson.Gson;

import java.util.HashMap;

public class FaqActivity extends AppCompatActivity {

    TextView showFaq;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);

        showFaq = findViewById(R.id.tv_get_faq);

        getFaq();
    }

    private void getFaq() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("0", "");

        // The dialog is shown before the request starts and is closed in both callbacks, so the
        // screen is never left covered.
        final ProgressDialog pd = new ProgressDialog(FaqActivity.this);
        pd.setMessage(getString(R.string.please_waite));
        pd.show();
        Constants.getInstance().callMethod(Constants.getFaq, map, new CBack() {
            @Override
            public void success(String value) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }

                // A null result, for example from an empty body, leaves the text view as the
                // layout defined it.
                ModalGetFaq modalGetFaq = new Gson().fromJson(value, ModalGetFaq.class);

                if (modalGetFaq!= null){
                    // LinkMovementMethod makes the anchors produced by Html.fromHtml respond to
                    // taps; without it the links would show but do nothing.
                    showFaq.setMovementMethod(LinkMovementMethod.getInstance());
                    showFaq.setText(Html.fromHtml(modalGetFaq.getResponse().get(0).getFaq()));
                }
            }

            @Override
            public void error(String value) {
                Toast.makeText(FaqActivity.this, getString(R.string.check_internet), Toast.LENGTH_SHORT).show();
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }
}
