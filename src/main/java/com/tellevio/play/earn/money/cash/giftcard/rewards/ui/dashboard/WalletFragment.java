/*
 * Shows the stored user's coin balance. It inflates the dashboard layout, reads the saved user id
 * and requests the wallet through Constants.callMethod. The success callback parses the JSON reply
 * with Gson into ModalWallet and displays the coin value of the first entry. The transaction
 * button swaps RedeemAllGiftFragment into nav_host_fragment.
 */
package com.tellevio.play.earn.money.cash.giftcard.rewards.ui.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.tellevio.play.earn.money.cash.giftcard.asdfg.CBack;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.Constants;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalWallet.ModalWallet;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Fragments.RedeemAllGiftFragment;
import com.tellevio.play.earn.money.cash.giftcard.rewards.R;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Utils.Constant;
import com.google.gson.Gson;

import java.util.HashMap;

public class WalletFragment extends Fragment {
    TextView txtCoins, btnTransaction;
    String userid;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_dashboard, container, false);
        txtCoins = root.findViewById(R.id.text_dashboard);
        btnTransaction = root.findViewById(R.id.btn_transaction);
        btnTransaction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RedeemAllGiftFragment transactionFragment = new RedeemAllGiftFragment();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                // There is no addToBackStack, so pressing Back does not undo this replacement.
                fragmentTransaction.replace(R.id.nav_host_fragment, transactionFragment);
                fragmentTransaction.commit();
            }
        });
        // If no id is stored, the empty string is sent. Constant.loginSharedPreferences must
        // already be assigned, or this line fails.
        userid = Constant.loginSharedPreferences.getString(Constant.uid, "");
        HashMap<String, Object> map = new HashMap<>();
        map.put("0", userid);
        Constants.getInstance().callMethod(Constants.getWallet,map, new CBack() {
            @Override
            public void success(String resp) {
                Gson gson = new Gson(); //Gson object
                ModalWallet modalWallet= gson.fromJson(resp, ModalWallet.class); //using Gson to parse the response into a ModalWallet
                // A null parse result, such as from an empty reply, is skipped. A non-null result
                // is expected to hold at least one entry in its response list.
                if (modalWallet != null) {
                    txtCoins.setText(modalWallet.getResponse().get(0).getCoin());
                }
            }

            @Override
            public void error(String error) {
                // The error callback can arrive after the fragment is detached. The isAdded check
                // avoids calling getString and getActivity when there is no attached host.
                if (isAdded()) Toast.makeText(getActivity(),getString(R.string.check_internet),Toast.LENGTH_SHORT).show();
            }
        });
        return root;

    }
}
