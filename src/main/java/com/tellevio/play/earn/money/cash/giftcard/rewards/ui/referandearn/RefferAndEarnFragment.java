/*
 * Shows the user's referral code and lets them share it, copy it, submit someone else's code, or
 * open the refer wallet and refer history screens. onCreateView reads the user id from the login
 * preferences and wires every button. It then asks the server for the user's code through
 * Constants.getInstance().callMethod, showing a progress dialog until the CBack success or error
 * callback runs. Submitting a code goes through addReferId, which uses the same call pattern with
 * a second parameter. Both server calls share the userid field, so it must be read before either
 * call is made.
 */
package com.tellevio.play.earn.money.cash.giftcard.rewards.ui.referandearn;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.tellevio.play.earn.money.cash.giftcard.asdfg.CBack;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.Constants;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalAddRefer.ModalAddReferId;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalGetReferId.ModalGetReferId;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Fragments.RedeemReferWallet;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Fragments.ReferHistoryFragment;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Popup.InputCodePopup;
import com.tellevio.play.earn.money.cash.giftcard.rewards.R;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Utils.Constant;
import com.google.gson.Gson;

import java.util.HashMap;

public class RefferAndEarnFragment extends Fragment {

    TextView btnInputCode, btnRedeemReferWallet, displayReferId, btnInviteNow, btnCopy, btnRefferHistory;
    Button btnReferSubmit;
    EditText edReferId;
    /**
     * Logged-in user id, read once in onCreateView and sent as parameter "0" in both server calls;
     * it is an empty string when the preference is missing.
     */
    String userid;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        View root = inflater.inflate(R.layout.fragment_notifications, container, false);

        // Clearing the translucent flag and adding the system-bar-background flag are both needed
        // for setStatusBarColor to take effect. The color call itself exists only from API 21,
        // hence the version check.
        Window window = getActivity().getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.parseColor("#CC9932"));
        }
        userid = Constant.loginSharedPreferences.getString(Constant.uid, "");
        displayReferId = root.findViewById(R.id.tv_display_refer);
        edReferId = root.findViewById(R.id.ed_refer_id);
        btnReferSubmit = root.findViewById(R.id.btn_add_referId);
        btnRedeemReferWallet = root.findViewById(R.id.btn_redeem_refer_wallet);
        btnRefferHistory = root.findViewById(R.id.btn_refer_history);
        btnCopy = root.findViewById(R.id.btn_copy);
        btnInviteNow = root.findViewById(R.id.btn_invite_now);
        btnInputCode = root.findViewById(R.id.btn_input_code);

        btnInputCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                InputCodePopup popup = new InputCodePopup(getActivity());
                popup.show();
            }
        });

        btnInviteNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share text embeds whatever code is currently shown, so before the getReferId
                // call succeeds it carries the view's initial layout text.
                String text = "This is Awesome! Do you want to make money by only playing games? Join me and input my code "+ displayReferId.getText().toString() + ". Download now : "+
                        Uri.parse(" http://app.example/download");
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, text);
                startActivity(Intent.createChooser(sharingIntent, "My Refer Code"));
            }
        });
        btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Copied", displayReferId.getText().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(getActivity(), getString(R.string.copy), Toast.LENGTH_SHORT).show();
            }
        });

        btnRedeemReferWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentTransaction transaction = ((AppCompatActivity) getContext()).getSupportFragmentManager().beginTransaction();
                // Replaces the container that holds this fragment's view, found through the
                // parent's id, so the new screen takes this one's place; addToBackStack lets Back
                // return here.
                transaction.replace(((ViewGroup) (getView().getParent())).getId(), new RedeemReferWallet()).addToBackStack(null);
                transaction.commit();
            }
        });
        btnRefferHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentTransaction transaction = ((AppCompatActivity) getContext()).getSupportFragmentManager().beginTransaction();
                ReferHistoryFragment fragment = new ReferHistoryFragment();
                transaction.replace(((ViewGroup) (getView().getParent())).getId(), fragment).addToBackStack(null);
                transaction.commit();
            }
        });

        // The server call takes positional parameters keyed "0", "1" and so on; here only the user
        // id is sent.
        HashMap<String, Object> map = new HashMap<>();
        map.put("0", userid);
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.please_waite));
        progressDialog.show();

        Constants.getInstance().callMethod(Constants.getReferId, map, new CBack() {
            @Override
            public void success(String str) {
                Gson gson = new Gson();
                ModalGetReferId response = gson.fromJson(str, ModalGetReferId.class);
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Only the first entry of the response list is shown, and an empty list leaves the
                // displayed code unchanged.
                if (response != null && !response.getResponse().isEmpty()) {

                    displayReferId.setText(response.getResponse().get(0).getReferid());
                }
            }

            @Override
            public void error(String str) {

                // getString needs an attached fragment, so the toast is skipped if the screen was
                // left before the call failed.
                if (isAdded()) Toast.makeText(getActivity(), getString(R.string.check_internet), Toast.LENGTH_SHORT).show();
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

            }
        });


        btnReferSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A blank or whitespace-only entry gets an inline error; anything else is sent by
                // addReferId, untrimmed.
                if (edReferId.getText().toString().trim().equalsIgnoreCase("")) {
                    edReferId.setError("Enter ReferId");
                } else {
                    addReferId();
                }
            }
        });


        return root;
    }

    /**
     * Sends the user id as "0" and the entered code exactly as typed as "1", then shows the
     * server's first message as a toast. The dialog is dismissed before parsing, so it closes even
     * if parsing throws.
     */
    private void addReferId() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("0", userid);
        params.put("1", edReferId.getText().toString());

        ProgressDialog pd = new ProgressDialog(getActivity());
        pd.setMessage(getString(R.string.please_waite));
        pd.show();

        Constants.getInstance().callMethod(Constants.addReferId, params, new CBack() {
            @Override
            public void success(String detail) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                ModalAddReferId referId = new Gson().fromJson(detail, ModalAddReferId.class);
                if (referId != null && isAdded()) {
                    // Concatenating with "" makes a null message show as the text "null".
                    Toast.makeText(getActivity(), "" + referId.getResponse().get(0).getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void error(String error) {
                if (isAdded()) Toast.makeText(getActivity(), getString(R.string.check_internet), Toast.LENGTH_SHORT).show();
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }


}
