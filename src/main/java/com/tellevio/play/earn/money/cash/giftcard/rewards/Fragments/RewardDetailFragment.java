/*
 * Shows one reward card's details and lets the user start redeeming it. onCreateView binds the
 * views and starts two independent server calls: getWallet stores the user's coin balance in
 * userCoins, and getSubCardDetails loads the card named by the "cardId" argument. That second call
 * fills the price, coins and description views, records cardCoins and giftId, and lists the card's
 * entries in a horizontal RecyclerView. The redeem button compares the two stored values at tap
 * time. It opens Withdraw_popup with giftId only when both are present and the balance covers the
 * price.
 */
package com.tellevio.play.earn.money.cash.giftcard.rewards.Fragments;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tellevio.play.earn.money.cash.giftcard.asdfg.CBack;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.Constants;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalSubCardDetails.ModalGetSubCardDetails;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalSubCardDetails.Response;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalWallet.ModalWallet;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Adapter.GiftCardAdapter;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Popup.Withdraw_popup;
import com.tellevio.play.earn.money.cash.giftcard.rewards.R;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Utils.Constant;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RewardDetailFragment extends Fragment {

    private RecyclerView recyclerView;
    private GiftCardAdapter mAdapter;
    ImageView imgBack;
    private String userid;
    private LinearLayout btnRedeem;
    LinearLayout imgSubCard;
    /**
     * Static, so they can be reached without an instance of the fragment; each onCreateView call
     * rebinds them to the views of the newest layout.
     */
    public static TextView txtSubPrice, txtSubCoins, txtOpt1, txtOpt2, txtOpt3, txtSubDisc;
    private List<Response> cardList = new ArrayList<>();
    /**
     * Filled asynchronously: userCoins by getWallet, and cardCoins and giftId by
     * getSubCardDetails. Being static, they are shared by every instance of this fragment.
     */
    public static String cardCoins, userCoins, giftId;
    /**
     * showDeta holds the card content and noDeta the empty state; getSubCardDetails makes exactly
     * one of them visible, based on the response status.
     */
    LinearLayout showDeta, noDeta;

    public RewardDetailFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reward_detail, container, false);
        // Falls back to an empty string when no user id is stored; the value is sent as the wallet
        // lookup key.
        userid = Constant.loginSharedPreferences.getString(Constant.uid, "");
        imgSubCard = view.findViewById(R.id.ll_sub_giftcard_back);
        txtSubPrice = view.findViewById(R.id.tv_sub_card_price);
        txtSubCoins = view.findViewById(R.id.tv_sub_card_coins);
        txtOpt1 = view.findViewById(R.id.tv_sub_optoin_one);
        txtOpt2 = view.findViewById(R.id.tv_sub_optoin_two);
        txtOpt3 = view.findViewById(R.id.tv_sub_optoin_three);
        txtSubDisc = view.findViewById(R.id.tv_sub_card_disc);
        btnRedeem = view.findViewById(R.id.btn_sub_card_redeem);
        imgBack = view.findViewById(R.id.img_back);
        showDeta = view.findViewById(R.id.ll_show_deta);
        noDeta = view.findViewById(R.id.ll_no_deta);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to the list by popping the back-stack entry; RewardFragment adds this
                // screen with addToBackStack, so there is an entry to pop.
                getParentFragmentManager().popBackStack();
            }
        });
        // The request finishes asynchronously, so the redeem listener below reads userCoins at tap
        // time, not at this point.
        getWallet();
        recyclerView = view.findViewById(R.id.recyclerView_giftcard_detail);
        btnRedeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comparison is inclusive, so a user with exactly the card's price may redeem:
                // userCoins "500" and cardCoins "500" open the popup. userCoins comes from
                // getWallet and cardCoins from getSubCardDetails; until both have arrived, the tap
                // gets the connection message.
                if (userCoins == null || cardCoins == null) {
                    Toast.makeText(getActivity(), getString(R.string.check_internet), Toast.LENGTH_SHORT).show();
                } else if (Integer.parseInt(userCoins) >= Integer.parseInt(cardCoins)) {
                    // giftId is the id of entry 0 from the last successful detail response.
                    final Withdraw_popup dialog = new Withdraw_popup(getActivity(), giftId);
                    // A transparent window background removes the default dialog frame, so only
                    // the popup's own layout shows.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.show();
                } else {
                    // For example, userCoins "300" against cardCoins "1000" ends here with the
                    // not-enough-coins message.
                    Toast.makeText(getActivity(), getString(R.string.not_enough_coin), Toast.LENGTH_SHORT).show();
                }
            }
        });
        getSubCardDetails();
        return view;
    }

    private void getWallet() {
        HashMap<String, Object> input = new HashMap<>();
        // The server call takes positional parameters keyed "0", "1" and so on; this call sends
        // only the user id.
        input.put("0", userid);
        Constants.getInstance().callMethod(Constants.getWallet, input, new CBack() {
            @Override
            public void success(String detail) {
                ModalWallet mWalet = new Gson().fromJson(detail, ModalWallet.class);
                // Only entry 0's coin value is kept, still as a string; the redeem button parses
                // it later.
                userCoins = mWalet.getResponse().get(0).getCoin();
            }

            @Override
            public void error(String error) {
                // isAdded guards getString and the toast, which need an attached activity if the
                // reply arrives after the fragment has left.
                if (isAdded()) Toast.makeText(getActivity(), getString(R.string.check_internet), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getSubCardDetails() {
        HashMap<String, Object> input = new HashMap<>();
        // Precondition: the fragment must be created with an arguments bundle that contains
        // "cardId", as RewardFragment's item click provides.
        input.put("0", getArguments().getString("cardId"));
        // The dialog covers the screen until either the success or the error callback dismisses
        // it.
        ProgressDialog pd = new ProgressDialog(getActivity());
        pd.setMessage(getString(R.string.please_waite));
        pd.show();
        Constants.getInstance().callMethod(Constants.getSubCardDetails, input, new CBack() {
            @Override
            public void success(String detail) {
                // Dismissing first means the dialog closes even if the parsing or view updates
                // below throw.
                if(pd.isShowing()){
                    pd.dismiss();
                }
                ModalGetSubCardDetails smd = new Gson().fromJson(detail, ModalGetSubCardDetails.class);
                if (smd != null) {
                    // The status is trimmed and compared case-insensitively, so " Success "
                    // counts. Any other status switches to the empty layout.
                    if (smd.getStatus().trim().equalsIgnoreCase("success")) {

                        // Entry 0's name picks the header background. A name that matches none of
                        // the six branches keeps the layout's default background.
                        if (smd.getResponse().get(0).getGiftcashname().equalsIgnoreCase("PayPal")) {

                            imgSubCard.setBackgroundResource(R.drawable.sub_paypal);

                        } else if (smd.getResponse().get(0).getGiftcashname().equalsIgnoreCase("Amazon")) {

                            imgSubCard.setBackgroundResource(R.drawable.sub_amazon);

                        } else if (smd.getResponse().get(0).getGiftcashname().equalsIgnoreCase("Google play")) {

                            imgSubCard.setBackgroundResource(R.drawable.sub_playstore);

                        } else if (smd.getResponse().get(0).getGiftcashname().equalsIgnoreCase("iTunes")) {

                            imgSubCard.setBackgroundResource(R.drawable.sub_itunes);

                        }else if (smd.getResponse().get(0).getGiftcashname().equalsIgnoreCase("Steam")) {

                            imgSubCard.setBackgroundResource(R.drawable.steam_detail);

                        }else if (smd.getResponse().get(0).getGiftcashname().equalsIgnoreCase("Playstation Network")) {

                            imgSubCard.setBackgroundResource(R.drawable.psn_network_detail);

                        }

                        txtSubPrice.setText(smd.getResponse().get(0).getPrice());
                        // For example, coins "1000" is shown as "1000 Coins".
                        txtSubCoins.setText(smd.getResponse().get(0).getCoins() + " Coins");
                        txtSubDisc.setText(smd.getResponse().get(0).getDescription());

                        // Entry 0's coins become the price used by the redeem check, and its id
                        // becomes the giftId passed to the popup.
                        cardCoins = smd.getResponse().get(0).getCoins();
                        cardList = new ArrayList<>();
                        cardList = smd.getResponse();
                        giftId = smd.getResponse().get(0).getId();
                        showDeta.setVisibility(View.VISIBLE);
                        noDeta.setVisibility(View.GONE);
                        mAdapter = new GiftCardAdapter(getActivity(), cardList);
                        // The horizontal list shows every response entry, including entry 0, which
                        // also filled the header views above.
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                        recyclerView.setLayoutManager(mLayoutManager);
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        recyclerView.setAdapter(mAdapter);
                    }else {
                        showDeta.setVisibility(View.GONE);
                        noDeta.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void error(String error) {
                if (isAdded()) Toast.makeText(getActivity(), getString(R.string.check_internet), Toast.LENGTH_SHORT).show();
                if(pd.isShowing()){
                    pd.dismiss();
                }
            }
        });
    }
}
