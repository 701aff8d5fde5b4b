/*
 * Shows the signed-in user's profile and links to other screens. The user id is read from the
 * login preferences and sent as parameter "0" in two independent requests. The profile reply fills
 * the photo, name, email, coin total and a reformatted join date, and sets the edit icon and badge
 * dot. The badges reply fills a horizontal list or shows a no-badges text. The buttons swap in the
 * refer, badge or reward fragment, or open the username popup.
 */
package com.tellevio.play.earn.money.cash.giftcard.rewards.Fragments;

import android.app.ProgressDialog;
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tellevio.play.earn.money.cash.giftcard.asdfg.CBack;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.Constants;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalProfile.ModalProfile;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalProfileBadges.ModalPofileBadges;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalProfileBadges.Response;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Adapter.ProfileBadgesAdapter;
import com.tellevio.play.earn.money.cash.giftcard.rewards.BottomNavigationActivity;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Popup.UserPopup;
import com.tellevio.play.earn.money.cash.giftcard.rewards.R;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Utils.Constant;
import com.tellevio.play.earn.money.cash.giftcard.rewards.ui.referandearn.RefferAndEarnFragment;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class ProfileFragment extends Fragment {
    CircleImageView profilePic;
    /**
     * Static, so it always points at the view built by the most recent onCreateView, across
     * instances of this fragment.
     */
    public static TextView txtUsername;
    TextView txtEmail, txtRegisterdate, txtMoney, btnWithdraw,btnGoToRefer,noBadges,myBadge;
    /**
     * Static for the same reason; its visibility is set from the profile reply's username flag.
     */
    public static ImageView imgEditProfile;
    /**
     * Read once per onCreateView; an empty string is used when no uid is saved, and it is sent
     * as-is to both requests.
     */
    String userid;
    private RecyclerView recyclerView;
    private List<Response> badgeList = new ArrayList<>();
    private ProfileBadgesAdapter mAdapter;
    LinearLayout badgeCard;
    ImageView redDot;
   private Fragment fragmentInFrame;
   private FragmentManager fragmentManager;

    public ProfileFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view= inflater.inflate(R.layout.fragment_profile2, container, false);

        Window window = getActivity().getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.parseColor("#CC9932"));
        }

        userid = Constant.loginSharedPreferences.getString(Constant.uid, "");
        recyclerView = view.findViewById(R.id.recyclerView_profile_badge);
        redDot=view.findViewById(R.id.img_red_dot);
        myBadge=view.findViewById(R.id.tv_mybadge);
        profilePic = view.findViewById(R.id.profile_image);
        txtUsername = view.findViewById(R.id.textView3);
        txtEmail = view.findViewById(R.id.textView4);
        txtRegisterdate = view.findViewById(R.id.tv_register_date);
        txtMoney = view.findViewById(R.id.tv_total_money);
        imgEditProfile = view.findViewById(R.id.img_edit_username);
        badgeCard = view.findViewById(R.id.ll_bade_profile);
        noBadges=view.findViewById(R.id.tv_no_badges_found);
        btnGoToRefer = view.findViewById(R.id.tv_go_to_refer);


        // Replaces whatever fragment sits in the container holding this fragment's view, and adds
        // the change to the back stack so Back returns to the profile.
        btnGoToRefer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Assumes the host is an AppCompatActivity; any other host would fail this cast.
                AppCompatActivity activity = (AppCompatActivity) getContext();
                Fragment myFragment = new RefferAndEarnFragment();
                activity.getSupportFragmentManager().beginTransaction().replace(((ViewGroup)getView().getParent()).getId(), myFragment).addToBackStack(null).commit();
            }
        });

        getUserBadges();
        btnWithdraw = view.findViewById(R.id.btn_withdraw);
        btnWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the second bottom-navigation item so the bar agrees with the
                // RewardFragment that is put into nav_host_fragment here.
                BottomNavigationActivity.navView.getMenu().getItem(1).setChecked(true);
                RewardFragment fragment = new RewardFragment();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.addToBackStack(null);
                ft.replace(R.id.nav_host_fragment, fragment);
                ft.commit();
            }
        });

        // Opens BadgeFragment in the same container as this fragment, with a back-stack entry, in
        // the same way as the refer button.
        myBadge.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                AppCompatActivity activity = (AppCompatActivity) getContext();
                Fragment myFragment = new BadgeFragment();
                activity.getSupportFragmentManager().beginTransaction().replace(((ViewGroup)getView().getParent()).getId(), myFragment).addToBackStack(null).commit();
            }
        });



        imgEditProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The transparent window background leaves only the popup's own layout visible.
                UserPopup userPopup = new UserPopup(getActivity());
                userPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                userPopup.show();

            }

        });

        HashMap<String, Object> param = new HashMap<>();
        param.put("0", userid);
        // Local dialog shown only during the profile request and dismissed by either of its
        // callbacks; the badge request runs without one.
        final ProgressDialog pd = new ProgressDialog(getActivity());
        pd.setMessage(getString(R.string.please_waite));
        pd.show();

        Constants.getInstance().callMethod(Constants.getProfile, param, new CBack() {
            @Override
            public void success(String detail) {

                if (pd.isShowing()) {
                    pd.dismiss();
                }

                Gson gson1 = new Gson();

                ModalProfile model = gson1.fromJson(detail, ModalProfile.class);
                // isAdded is required because the fields below call getString, which throws once
                // the fragment is detached.
                if (model != null && isAdded()) {
                    // Only the first entry of the response is read for every field.
                    // "YES" hides the edit icon; INVISIBLE keeps its space so the layout doesn't
                    // shift.
                    if (model.getResponse().get(0).getUsernameupdateornot().trim().equalsIgnoreCase("YES")) {
                        imgEditProfile.setVisibility(View.INVISIBLE);
                    } else {
                        imgEditProfile.setVisibility(View.VISIBLE);
                    }

                    // Picasso shows the user placeholder until the image loads, and keeps it if
                    // the load fails.
                    Picasso.get().load(model.getResponse().get(0).getImage()).placeholder(R.drawable.user).into(profilePic);
                    txtUsername.setText(model.getResponse().get(0).getUsername());
                    txtEmail.setText(getString(R.string.profile_email)+" : "+model.getResponse().get(0).getEmail());
                    // The coin value is shown exactly as the server returned it, with no
                    // formatting.
                    txtMoney.setText(model.getResponse().get(0).getCoin());


                    // Reformats the server's registration timestamp to day-month-year; if it
                    // cannot be parsed, the helper returns null.
                    String parseDate = parseDateToddMMyyyy(model.getResponse().get(0).getRegisterdate());

                    txtRegisterdate.setText(getString(R.string.profile_member)+" : "+parseDate);
                    // The red dot beside My Badges appears only when the flag is "YES", compared
                    // trimmed and case-insensitively.
                    if(model.getResponse().get(0).getMyBadges().trim().equalsIgnoreCase("YES"))
                    {
                        redDot.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        redDot.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void error(String error) {
                if (isAdded()) Toast.makeText(getActivity(),getString(R.string.check_internet),Toast.LENGTH_SHORT).show();

                if (pd.isShowing()) {
                    pd.dismiss();
                }

            }
        });
        return view;
    }


    /**
     * Loads the user's badges into a horizontal list. A status of "1" shows the list; any other
     * status shows the no-badges text instead.
     */
    private void getUserBadges() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("0", userid);

        Constants.getInstance().callMethod(Constants.getProfieBadges, param, new CBack() {
            @Override
            public void success(String detail) {
                Gson gson1 = new Gson();
                ModalPofileBadges model = gson1.fromJson(detail, ModalPofileBadges.class);
                if (model != null && isAdded()) {
                    badgeList = new ArrayList<>();
                    badgeList = model.getResponse();
                    if(model.getStatus().trim().equalsIgnoreCase("1"))
                    {noBadges.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        mAdapter = new ProfileBadgesAdapter(getActivity(), badgeList);
                    // Horizontal and not reversed, so badges run left to right in the order the
                    // server sent them.
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                    recyclerView.setLayoutManager(mLayoutManager);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setAdapter(mAdapter);
                }
                    else {
                        noBadges.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void error(String error) {
                if (isAdded()) Toast.makeText(getActivity(),getString(R.string.check_internet),Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Converts a "yyyy-MM-dd kk:mm:ss" timestamp to "dd-MM-yyyy". kk counts hours from 1 to 24, so
     * an hour written as 24 is accepted. A string that does not match the pattern prints a stack
     * trace and yields null. The time part is dropped from the output.
     */
    public String parseDateToddMMyyyy(String time) {
        String inputPattern = "yyyy-MM-dd kk:mm:ss";
        String outputPattern = "dd-MM-yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        String str = null;

        try {
            Date date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }
}
