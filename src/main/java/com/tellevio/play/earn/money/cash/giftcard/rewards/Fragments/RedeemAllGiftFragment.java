/*
 * Shows the current user's redeemed gift cards and may open a rating popup afterwards.
 * onCreateView recolours the host window's status bar, reads the user id from the shared login
 * preferences, binds the views and calls getAllRedeemCard, which sends the id to the server while
 * a progress dialog is shown. The success callback parses the JSON with Gson. It then either fills
 * the list and total or switches to the empty-state image and text. It also records in LoginPrefs
 * whether any card reports "Success", and that flag, with a popup flag, decides whether the rating
 * popup and a tracking event fire.
 */
package com.tellevio.play.earn.money.cash.giftcard.rewards.Fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tellevio.play.earn.money.cash.giftcard.asdfg.CBack;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.Constants;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalRedeem.ModalGetRedeem;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalRedeem.Response;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Adapter.RedeemAdapter;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Popup.RatePopup;
import com.tellevio.play.earn.money.cash.giftcard.rewards.R;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Utils.Constant;
import com.google.gson.Gson;
import com.kochava.base.Tracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RedeemAllGiftFragment extends Fragment {

    private RecyclerView recyclerView;
    /**
     * Replaced by the parsed server list on each usable response; the initial empty list is never
     * handed to an adapter.
     */
    private List<Response> redeemList = new ArrayList<>();
    private RedeemAdapter mAdapter;
    TextView totalRedeem;
    private ImageView imgNoDeta, imgBack;
    private TextView txtNoDeta;
    private String userid;
    private NestedScrollView nestedScrollView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_redeem_all_gift, container, false);

        // The window belongs to the host activity, so the flag and colour changes remain after
        // this fragment is popped. getActivity() is non-null here because onCreateView runs only
        // while the fragment is attached.
        Window window = getActivity().getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // setStatusBarColor exists only from API 21, so older devices keep their existing status
        // bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.parseColor("#CC9932"));
        }

        // Constant.loginSharedPreferences must already be assigned before this screen opens; a
        // missing uid yields "" and that empty value is what gets sent.
        userid = Constant.loginSharedPreferences.getString(Constant.uid, "");

        recyclerView = view.findViewById(R.id.recyclerView_redeem);
        totalRedeem = view.findViewById(R.id.tv_total_redeem);
        imgNoDeta = view.findViewById(R.id.img_no_deta);
        txtNoDeta = view.findViewById(R.id.tv_no_deta);
        imgBack = view.findViewById(R.id.img_back);
        nestedScrollView = view.findViewById(R.id.nested_redeem_list);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops the parent manager's back stack, returning to whichever screen added this
                // fragment with addToBackStack.
                getParentFragmentManager().popBackStack();
            }
        });

        // Must stay after the findViewById calls, because the callbacks write to those fields.
        getAllRedeemCard();

        return view;
    }
    /**
     * Sends a map whose single key "0" carries the user id to the getAllReedeem endpoint through
     * the shared Constants client. Both callbacks close the dialog created here.
     */
    private void getAllRedeemCard() {
        HashMap<String, Object> mMap = new HashMap<String, Object>();
        mMap.put("0", userid);

        final ProgressDialog pd = new ProgressDialog(getActivity());
        pd.setMessage(getString(R.string.please_waite));
        pd.show();

        Constants.getInstance().callMethod(Constants.getAllReedeem, mMap, new CBack() {
            @Override
            public void success(String body) {
                // Dismissed before parsing, so the dialog closes even when no model comes back. A
                // null model, or a screen already left, leaves the views as they were.
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                Gson gson = new Gson();
                ModalGetRedeem modal = gson.fromJson(body, ModalGetRedeem.class);
                if (modal != null && isAdded()) {
                    // The fresh ArrayList is overwritten at once, so redeemList ends up as the
                    // very list object the adapter receives.
                    redeemList = new ArrayList<>();
                    redeemList = modal.getResponse();

                    // Only the first entry's status, compared ignoring case, decides between the
                    // filled list and the empty state.
                    if (modal.getResponse().get(0).getStatus().equalsIgnoreCase("one")) {

                        mAdapter = new RedeemAdapter(getActivity(), redeemList);
                        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                        recyclerView.setLayoutManager(mLayoutManager);
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        recyclerView.setAdapter(mAdapter);

                        totalRedeem.setVisibility(View.VISIBLE);
                        // The string resource is followed directly by the server's total, so the
                        // total is appended to the resource text with nothing added between them.
                        totalRedeem.setText(getString(R.string.total_redeem)+modal.getTotalGiftcardRedeem());
                        nestedScrollView.setVisibility(View.VISIBLE);
                        imgNoDeta.setVisibility(View.GONE);
                        txtNoDeta.setVisibility(View.GONE);

                        recyclerView.setNestedScrollingEnabled(true);

                        // Writes "Yes" once per matching entry, so three "Success" cards apply the
                        // same edit three times. Nothing here resets the flag, so once set it
                        // stays "Yes" even when later lists have no such card.
                        for (int i = 0;i<redeemList.size();i++){
                            if (redeemList.get(i).getGiftcardstatus().equalsIgnoreCase("Success")){
                                // Reassigns the shared static preferences to the activity's
                                // "LoginPrefs" file, and the popup check below reads through this
                                // same reference.
                                Constant.loginSharedPreferences = getActivity().getSharedPreferences("LoginPrefs",
                                        Context.MODE_PRIVATE);
                                SharedPreferences.Editor loginPrefsEditor = Constant.loginSharedPreferences.edit();
                                loginPrefsEditor.putString(Constant.giftCardWidhDraw, "Yes");
                                loginPrefsEditor.apply();
                            }
                        }

                        // The popup needs popupshow not equal to "Yes" and giftCardWidhDraw equal
                        // to "Yes". This method never sets popupshow, so while it stays unset,
                        // each qualifying response shows the popup and sends the event again.
                        if (!Constant.loginSharedPreferences.getString(Constant.popupshow, "").equalsIgnoreCase("Yes")) {
                            if (Constant.loginSharedPreferences.getString(Constant.giftCardWidhDraw, "").equalsIgnoreCase("Yes")) {
                                RatePopup rateDialog = new RatePopup(getActivity());
                                // A transparent window background leaves only the popup's own
                                // layout visible, without the default dialog frame.
                                rateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                rateDialog.show();
                                Tracker.sendEvent("Claim the reward", "Reward Claim");
                            }
                        }

                    } else {
                        totalRedeem.setVisibility(View.GONE);
                        nestedScrollView.setVisibility(View.GONE);
                        imgNoDeta.setVisibility(View.VISIBLE);
                        txtNoDeta.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void error(String body) {
                // The toast is skipped once the fragment is detached, because getString needs an
                // attached fragment. The dialog is closed in either case.
                if (isAdded()) Toast.makeText(getActivity(), getString(R.string.check_internet), Toast.LENGTH_SHORT).show();
                if (pd.isShowing()){
                    pd.dismiss();
                }
            }

        });
    }
}
