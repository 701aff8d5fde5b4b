/*
 * Shows the referral wallet balance together with a list of redeem entries, and lets the user send
 * an add-redeem request with a button. onCreateView reads the user id, binds the views, then calls
 * getReferWalllet and getRedeemRefer one after the other. Each of these callbacks writes only its
 * own views, so the two can finish in either order. The button calls addRedeemCoins. When that
 * request returns a "success" flag, it reloads the balance and reloads the list through
 * getRedeemRefer1. Every request sends the user id under key "0" through the shared Constants
 * client.
 */
package com.tellevio.play.earn.money.cash.giftcard.rewards.Fragments;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tellevio.play.earn.money.cash.giftcard.asdfg.CBack;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.Constants;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalAddRedeem.ModalAddRedeem;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalRedeemReferWallet.ModalRedeemReferWallet;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalRedeemReferWallet.Response;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalReferWallet.ModalReferWallet;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Adapter.RedeemReferAdapter;
import com.tellevio.play.earn.money.cash.giftcard.rewards.R;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Utils.Constant;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RedeemReferWallet extends Fragment {

    private TextView txtReferEarn;
    private Button btnAddRedeem;
    private ImageView imgBack, imgNoDeta;
    private TextView txtNoDeta;
    /**
     * Holds the most recent list from either list request; it is replaced on each usable response
     * and passed to a new adapter.
     */
    private List<Response> redeemReferList = new ArrayList<>();
    private RedeemReferAdapter mAdapter;
    private RecyclerView recyclerView;
    private String userid;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_redeem_refer_wallet, container, false);

        // These changes apply to the host activity's window and remain after this fragment is
        // popped. setStatusBarColor is only called from API 21.
        Window window = getActivity().getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.parseColor("#CC9932"));
        }

        // Requires Constant.loginSharedPreferences to be assigned already. A missing uid is sent
        // as "".
        userid = Constant.loginSharedPreferences.getString(Constant.uid, "");

        txtReferEarn = view.findViewById(R.id.tv_redeem_earning);
        btnAddRedeem = view.findViewById(R.id.btn_add_redeem_coin);
        recyclerView = view.findViewById(R.id.recyclerView_redeeem_refer_wallet);
        imgBack = view.findViewById(R.id.img_back);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getParentFragmentManager().popBackStack();
            }
        });

        imgNoDeta = view.findViewById(R.id.img_no_deta);
        txtNoDeta = view.findViewById(R.id.tv_no_deta);

        // The balance request has no progress dialog of its own; the dialog shown for the list
        // request covers both loads.
        getReferWalllet();
        getRedeemRefer();

        btnAddRedeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap sends a new request and opens a new dialog. The button stays enabled
                // meanwhile, so repeated taps send repeated requests.
                addRedeemCoins();
            }
        });

        return view;
    }

    /**
     * Posts the user id to the addRedeemCoins endpoint and reports the outcome in a toast. A
     * success also refreshes the balance and the list on screen.
     */
    private void addRedeemCoins() {
        HashMap<String, Object> mMap = new HashMap<String, Object>();
        mMap.put("0", userid);

        final ProgressDialog pd = new ProgressDialog(getActivity());
        pd.setMessage(getString(R.string.please_waite));
        pd.show();

        Constants.getInstance().callMethod(Constants.addRedeemCoins, mMap, new CBack() {
            @Override
            public void success(String body) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                Gson gson = new Gson();
                ModalAddRedeem modal = gson.fromJson(body, ModalAddRedeem.class);
                if (modal != null && isAdded()) {
                    // The flag is trimmed and compared ignoring case, so " Success " counts as
                    // success. Any other flag shows the not-enough-coin message and triggers no
                    // refresh.
                    if (modal.getResponse().get(0).getFlag().trim().equalsIgnoreCase("success")) {
                        Toast.makeText(getActivity(), getString(R.string.success), Toast.LENGTH_SHORT).show();
                        // Reloads both views so they show the new state. getRedeemRefer1 is used
                        // because the dialog above has just closed and this reload needs no second
                        // one.
                        getReferWalllet();
                        getRedeemRefer1();
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.not_enough_coin), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void error(String body) {
                if (isAdded()) Toast.makeText(getActivity(), getString(R.string.check_internet), Toast.LENGTH_SHORT).show();
                if (pd.isShowing()){
                    pd.dismiss();
                }
            }

        });
    }

    /**
     * Same request and same view handling as getRedeemRefer, but it shows no progress dialog, so
     * its error path has no dialog to close.
     */
    private void getRedeemRefer1() {

        HashMap<String, Object> mMap = new HashMap<String, Object>();
        mMap.put("0", userid);
        Constants.getInstance().callMethod(Constants.getRedeemWallet, mMap, new CBack() {
            @Override
            public void success(String body) {

                Gson gson = new Gson();
                ModalRedeemReferWallet modal = gson.fromJson(body, ModalRedeemReferWallet.class);
                if (modal != null && isAdded()) {
                    redeemReferList = new ArrayList<>();
                    redeemReferList = modal.getResponse();

                    // Only the first entry's status, compared ignoring case, decides between
                    // showing the list and showing the empty state.
                    if (modal.getResponse().get(0).getStatus().equalsIgnoreCase("success")) {
                        recyclerView.setVisibility(View.VISIBLE);
                        imgNoDeta.setVisibility(View.GONE);
                        txtNoDeta.setVisibility(View.GONE);
                        // A new adapter is built on each response rather than updating the old
                        // one, so the whole list is rebound from the fresh data.
                        mAdapter = new RedeemReferAdapter(getActivity(), redeemReferList);
                        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                        recyclerView.setLayoutManager(mLayoutManager);
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        recyclerView.setAdapter(mAdapter);

                    } else {
                        recyclerView.setVisibility(View.GONE);
                        imgNoDeta.setVisibility(View.VISIBLE);
                        txtNoDeta.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void error(String body) {
                if (isAdded()) Toast.makeText(getActivity(), getString(R.string.check_internet), Toast.LENGTH_SHORT).show();
            }

        });
    }

    /**
     * Initial load of the list while a progress dialog is shown. Both callbacks close that dialog.
     */
    private void getRedeemRefer() {
        HashMap<String, Object> mMap = new HashMap<String, Object>();
        mMap.put("0", userid);

        final ProgressDialog pd = new ProgressDialog(getActivity());
        pd.setMessage(getString(R.string.please_waite));
        pd.show();

        Constants.getInstance().callMethod(Constants.getRedeemWallet, mMap, new CBack() {
            @Override
            public void success(String body) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                Gson gson = new Gson();
                ModalRedeemReferWallet modal = gson.fromJson(body, ModalRedeemReferWallet.class);
                if (modal != null && isAdded()) {
                    redeemReferList = new ArrayList<>();
                    redeemReferList = modal.getResponse();

                    // As in getRedeemRefer1, the first entry's status picks the branch, and the
                    // two branches toggle the list and the empty-state views in opposite
                    // directions.
                    if (modal.getResponse().get(0).getStatus().equalsIgnoreCase("success")) {
                        recyclerView.setVisibility(View.VISIBLE);
                        imgNoDeta.setVisibility(View.GONE);
                        txtNoDeta.setVisibility(View.GONE);
                        mAdapter = new RedeemReferAdapter(getActivity(), redeemReferList);
                        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                        recyclerView.setLayoutManager(mLayoutManager);
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        recyclerView.setAdapter(mAdapter);

                    }else {
                        recyclerView.setVisibility(View.GONE);
                        imgNoDeta.setVisibility(View.VISIBLE);
                        txtNoDeta.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void error(String body) {
                if (isAdded()) Toast.makeText(getActivity(), getString(R.string.check_internet), Toast.LENGTH_SHORT).show();
                if (pd.isShowing()){
                    pd.dismiss();
                }
            }

        });

    }

    /**
     * Fetches the referral wallet balance without a dialog. The success path places the first
     * response entry's referwallets value, as the server sends it, into the balance text.
     */
    private void getReferWalllet() {
        HashMap<String, Object> mMap = new HashMap<String, Object>();
        mMap.put("0", userid);

        Constants.getInstance().callMethod(Constants.getReferWallet, mMap, new CBack() {
            @Override
            public void success(String body) {
                Gson gson = new Gson();
                ModalReferWallet modal = gson.fromJson(body, ModalReferWallet.class);
                if (modal != null) {
                    //tv_redeem_earning
                    txtReferEarn.setText(modal.getResponse().get(0).getReferwallets());
                }

            }

            @Override
            public void error(String body) {
                if (isAdded()) Toast.makeText(getActivity(), getString(R.string.check_internet), Toast.LENGTH_SHORT).show();
            }

        });
    }
}
