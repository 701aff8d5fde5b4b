/*
 * Shows the user's referral history and the number of referrals. onCreateView reads the user id,
 * binds the views and calls getReferHistory, which shows a progress dialog while the request runs.
 * If the top-level status is "success", the callback fills the list and shows the entry count; any
 * other status shows the empty state and "0". A text view opens RedeemReferWallet in this
 * fragment's container and adds it to the back stack, so that screen's back button returns here.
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tellevio.play.earn.money.cash.giftcard.asdfg.CBack;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.Constants;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalReferHistory.ModalReferHistory;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalReferHistory.Response;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Adapter.ReferAdapter;
import com.tellevio.play.earn.money.cash.giftcard.rewards.R;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Utils.Constant;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReferHistoryFragment extends Fragment {

    private RecyclerView recyclerView;
    /**
     * Replaced by the parsed server list on every non-null response and handed to a new
     * ReferAdapter.
     */
    private List<Response> referHistoryList = new ArrayList<>();
    private ReferAdapter mAdapter;
    private TextView txtReferWallet, txtCollectFriendCoin;
    private ImageView imgNoDeta, imgBack;
    private TextView txtNoDeta;
    private String userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_refer_history2, container, false);

        Window window = getActivity().getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.parseColor("#CC9932"));
        }

        // Requires Constant.loginSharedPreferences to be assigned before this screen opens; an
        // absent uid is sent as "".
        userId = Constant.loginSharedPreferences.getString(Constant.uid, "");


        recyclerView = view.findViewById(R.id.recyclerView_refer_history);
        txtReferWallet = view.findViewById(R.id.tv_refer_wallet);
        txtCollectFriendCoin = view.findViewById(R.id.btn_redeem_refer_wallet);
        imgNoDeta = view.findViewById(R.id.img_no_deta);
        txtNoDeta = view.findViewById(R.id.tv_no_deta);

        imgBack = view.findViewById(R.id.img_back);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getParentFragmentManager().popBackStack();
            }
        });

        txtCollectFriendCoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the host to be an AppCompatActivity; any other host throws
                // ClassCastException on tap.
                AppCompatActivity activity = (AppCompatActivity) getContext();
                RedeemReferWallet fragment = new RedeemReferWallet();
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                // The container id comes from this fragment's parent view, so the new fragment
                // replaces this one in the same container. With addToBackStack(null), a
                // popBackStack restores this screen.
                fragmentManager.beginTransaction()
                        .replace(((ViewGroup) (getView().getParent())).getId(),
                                fragment)
                        .addToBackStack(null)
                        .commit();

            }
        });

        getReferHistory();

        return view;
    }

    /**
     * Sends the user id under key "0" to the getReferHistory endpoint, and both callbacks close
     * the dialog.
     */
    private void getReferHistory() {
        HashMap<String, Object> mMap = new HashMap<String, Object>();
        mMap.put("0", userId);
        final ProgressDialog pd = new ProgressDialog(getActivity());
        pd.setMessage(getString(R.string.please_waite));
        pd.show();
        Constants.getInstance().callMethod(Constants.getReferHistory, mMap, new CBack() {
            @Override
            public void success(String body) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                Gson gson = new Gson();
                ModalReferHistory modal = gson.fromJson(body, ModalReferHistory.class);
                if (modal != null) {
                    referHistoryList = new ArrayList<>();
                    referHistoryList = modal.getResponse();

                    // Unlike the redeem screens, the branch depends on the model's own status and
                    // not on the first list entry's status. A successful but empty list therefore
                    // still takes this branch.
                    if (modal.getStatus().trim().equalsIgnoreCase("success")) {

                        // The shown value is the entry count, so four referrals give "4". An empty
                        // list takes the else branch and shows "0".
                        if (referHistoryList.size() > 0) {
                            txtReferWallet.setText(String.valueOf(referHistoryList.size()));
                        } else {
                            txtReferWallet.setText("0");
                        }
                        recyclerView.setVisibility(View.VISIBLE);
                        imgNoDeta.setVisibility(View.GONE);
                        txtNoDeta.setVisibility(View.GONE);
                        mAdapter = new ReferAdapter(getActivity(), referHistoryList);
                        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                        recyclerView.setLayoutManager(mLayoutManager);
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        recyclerView.setAdapter(mAdapter);
                    } else {
                        // The count is reset to "0" here so that no earlier value stays on screen
                        // beside the empty-state views.
                        recyclerView.setVisibility(View.GONE);
                        imgNoDeta.setVisibility(View.VISIBLE);
                        txtNoDeta.setVisibility(View.VISIBLE);
                        txtReferWallet.setText("0");
                    }
                }
            }

            @Override
            public void error(String body) {
                // Any error shows the connectivity message while the screen is shown, whatever the
                // body contains.
                if (isAdded()) Toast.makeText(getActivity(), getString(R.string.check_internet), Toast.LENGTH_SHORT).show();
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });

    }
}
