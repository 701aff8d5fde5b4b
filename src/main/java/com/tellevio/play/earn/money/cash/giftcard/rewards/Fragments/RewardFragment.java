/*
 * Builds the reward catalogue screen: a country spinner, a two-column grid of gift cards, a
 * scrolling marquee of top users and a red dot driven by the wallet. onCreateView recolours the
 * status bar, wires the spinner so each selection stores a country id and reloads the grid through
 * getCardList, and starts the top-users and wallet requests. After each grid load, click attaches
 * an item listener that opens RewardDetailFragment with the tapped card's id, skipping cards whose
 * status is INACTIVE. The redeem-all button opens RedeemAllGiftFragment the same way: it replaces
 * the parent container and pushes onto the back stack. addGiftReward sends the bottom-sheet fields
 * with the chosen card id and toasts the reply status.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tellevio.play.earn.money.cash.giftcard.asdfg.CBack;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.Constants;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalAddGiftCard.ModalAddGiftCard;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalGetGiftCard.ModalGetGiftCard;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalGetGiftCard.Response;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalGetTopUser.ModalGetTopUser;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalWallet.ModalWallet;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Adapter.RewardAdapter;
import com.tellevio.play.earn.money.cash.giftcard.rewards.R;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Utils.Constant;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RewardFragment extends Fragment {

    private RecyclerView recyclerView;
    private RewardAdapter mAdapter;
    /**
     * giftCardId is set by the item click to the tapped card's id and is sent by addGiftReward;
     * userid keys the wallet and add-reward calls.
     */
    private String giftCardId, userid;
    TextView btnCardSumbit;
    private List<Response> giftCardList = new ArrayList<>();
    private Spinner spin;
    /**
     * countryId is the zero-based spinner position plus one, as a string; usersTops accumulates
     * the marquee text across calls to getTopUsers.
     */
    String countryId, usersTops;
    LinearLayout btnAllRedeem;
    private Fragment fragmentInFrame;
    EditText userName, userEmail, userCountry, userAge;
    Spinner dropDown;
    private TextView txtWallet, txtMove;
    ImageView notificationIcon;

    public RewardFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reward, container, false);
        notificationIcon = view.findViewById(R.id.img_red_dot);
        // These calls change the hosting activity's window, not just this fragment's view, so the
        // colour stays on that window after this screen is replaced.
        Window window = getActivity().getWindow();
        // Translucency must be cleared and system-bar background drawing enabled for the
        // status-bar colour set below to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // setStatusBarColor exists only from API 21, so older devices keep their default status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.parseColor("#CC9932"));
        }
        txtMove = view.findViewById(R.id.txt_marquee);
        dropDown = view.findViewById(R.id.spinner_country);
        // Order matters, because a position maps to the country id sent to the server: United
        // States is "1" and Worldwide is "7".
        String[] items = new String[]{"United States", "United Kingdom", "Canada", "Australia", "Germany", "France", "Worldwide"};
        spin = view.findViewById(R.id.spinner_country);
        // Default for the first grid load at the end of onCreateView, matching the first spinner
        // entry.
        countryId = "1";
        spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // For example, Germany at position 4 becomes countryId "5", and the grid is
                // reloaded for it.
                countryId = String.valueOf(position + 1);
                getCardList();
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spin.setAdapter(adapter);
        getTopUsers();
        recyclerView = view.findViewById(R.id.recyclerView_giftcard);
        btnCardSumbit = view.findViewById(R.id.btn_card_submit);
        userid = Constant.loginSharedPreferences.getString(Constant.uid, "");
        getWallet();
        userName = view.findViewById(R.id.bottom_sheet_ed_name);
        userEmail = view.findViewById(R.id.bottom_sheet_ed_email);
        userCountry = view.findViewById(R.id.bottom_sheet_ed_country);
        btnAllRedeem = view.findViewById(R.id.btn_all_redeem);
        userAge = view.findViewById(R.id.bottom_sheet_ed_age);
        btnAllRedeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Assumes the fragment's context is an AppCompatActivity. The new screen replaces
                // the whole container holding this view, and the back-stack entry lets Back return
                // here.
                AppCompatActivity activity = (AppCompatActivity) getContext();
                Fragment fragment = new RedeemAllGiftFragment();
                activity.getSupportFragmentManager().beginTransaction()
                        .replace(((ViewGroup) getView().getParent()).getId(), fragment)
                        .addToBackStack(null).commit();
            }
        });
        // First grid load, using countryId "1"; later loads come from spinner selections.
        getCardList();
        return view;
    }

    private void getWallet() {
        HashMap<String, Object> input = new HashMap<>();
        input.put("0", userid);
        Constants.getInstance().callMethod(Constants.getWallet, input, new CBack() {
            @Override
            public void success(String detail) {
                ModalWallet mWalet = new Gson().fromJson(detail, ModalWallet.class);
                if (mWalet != null) {
                    // The red dot shows when entry 0's gift-card flag equals "Yes" in any letter
                    // case; any other value hides it.
                    if (mWalet.getResponse().get(0).getMyGiftcard().equalsIgnoreCase("Yes")) {
                        notificationIcon.setVisibility(View.VISIBLE);
                    } else {
                        notificationIcon.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void error(String error) {
                if (isAdded()) Toast.makeText(getActivity(), getString(R.string.check_internet), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getCardList() {
        HashMap<String, Object> input = new HashMap<>();
        // Only the country id is sent, so the grid lists the cards for that country.
        input.put("0", countryId);
        ProgressDialog pd = new ProgressDialog(getActivity());
        pd.setMessage(getString(R.string.please_waite));
        pd.show();
        Constants.getInstance().callMethod(Constants.getRewardCard, input, new CBack() {
            @Override
            public void success(String detail) {
                if(pd.isShowing()){
                    pd.dismiss();
                }
                ModalGetGiftCard mgGc = new Gson().fromJson(detail, ModalGetGiftCard.class);
                // Replies that arrive after the fragment has left are dropped, because the adapter
                // and layout manager need getActivity().
                if (mgGc != null && isAdded()) {
                    giftCardList = new ArrayList<>();
                    giftCardList = mgGc.getResponse();
                    // Every load builds a new adapter and layout manager, so the previous list is
                    // replaced rather than updated.
                    mAdapter = new RewardAdapter(giftCardList, getActivity());
                    GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setAdapter(mAdapter);
                    // Must run after mAdapter is replaced, because the listener is attached to
                    // this adapter instance; each reload attaches it again.
                    click();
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

    // Joins the top users, separated by tabs, into the scrolling marquee text.
    private void getTopUsers() {
        HashMap<String, Object> input = new HashMap<>();
        // The top-users call sends an empty string in slot "0".
        input.put("0", "");
        Constants.getInstance().callMethod(Constants.topUsers, input, new CBack() {
            @Override
            public void success(String detail) {
                ModalGetTopUser mgtu = new Gson().fromJson(detail, ModalGetTopUser.class);
                if (mgtu != null) {
                    // A single name is used as is. With several names, the first starts the
                    // string, each middle one is appended followed by a run of tabs, and the last
                    // is appended without tabs. For example, A, B, C gives A, tabs, B, tabs, C.
                    if (mgtu.getResponse().size() == 1) {
                        usersTops = mgtu.getResponse().get(0);

                    } else if (mgtu.getResponse().size() == 0) {

                    } else {
                        for (int i = 0; i < mgtu.getResponse().size(); i++) {
                            // The last-index test comes before the first-index test, so in a
                            // one-element list index 0 would take the append branch; the size-one
                            // case above keeps that from happening.
                            if (i == mgtu.getResponse().size() - 1) {
                                usersTops += mgtu.getResponse().get(i);
                            } else if (i == 0) {
                                usersTops = mgtu.getResponse().get(i) + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t";
                            } else {
                                usersTops += mgtu.getResponse().get(i) + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t";
                            }
                        }
                    }
                    txtMove.setText(usersTops);
                    // The TextView must be selected for a marquee-ellipsized view to start
                    // scrolling.
                    txtMove.setSelected(true);
                }
            }

            @Override
            public void error(String error) {
                if (isAdded()) Toast.makeText(getActivity(), getString(R.string.check_internet), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void addGiftReward() {
        HashMap<String, Object> input = new HashMap<>();
        // Positional parameters, in this order: user id, card id, then the name, email, country
        // and age as typed in the bottom sheet.
        input.put("0", userid);
        input.put("1", giftCardId);
        input.put("2", userName.getText().toString());
        input.put("3", userEmail.getText().toString());
        input.put("4", userCountry.getText().toString());
        input.put("5", userAge.getText().toString());
        ProgressDialog pd = new ProgressDialog(getActivity());
        pd.setMessage(getString(R.string.please_waite));
        pd.show();
        Constants.getInstance().callMethod(Constants.addRewardCard, input, new CBack() {
            @Override
            public void success(String detail) {
                if(pd.isShowing()){
                    pd.dismiss();
                }
                ModalAddGiftCard agcRes = new Gson().fromJson(detail, ModalAddGiftCard.class);
                if (agcRes != null && isAdded()) {
                    // Shows entry 0's status text; the "" + turns a null status into the text
                    // "null".
                    Toast.makeText(getActivity(), "" + agcRes.getResponse().get(0).getStatus(), Toast.LENGTH_SHORT).show();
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

    private void click() {
        mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Cards whose trimmed status equals INACTIVE, in any letter case, ignore taps; any
                // other status opens the detail screen.
                if(!giftCardList.get(position).getGiftcashstatus().trim().equalsIgnoreCase("INACTIVE")){
                    // Also kept in the field, so addGiftReward sends the id of the last tapped
                    // card.
                    giftCardId = giftCardList.get(position).getId();
                    AppCompatActivity activity = (AppCompatActivity) getContext();
                    Fragment fragment = new RewardDetailFragment();
                    Bundle bundle = new Bundle();
                    // The key must match the "cardId" that RewardDetailFragment reads in
                    // getSubCardDetails.
                    bundle.putString("cardId", giftCardId);
                    fragment.setArguments(bundle);
                    activity.getSupportFragmentManager().beginTransaction()
                            .replace(((ViewGroup) getView().getParent()).getId(), fragment)
                            .addToBackStack(null).commit();
                }
            }
        });
    }
}
