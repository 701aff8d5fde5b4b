/*
 * Shows the signed-in user's thirteen badges and lets the user claim their rewards; each badge has
 * a name, an image, a reward button and an info icon. onCreateView binds every view, then asks the
 * server once for the user's badge record. Its success callback fills each badge from the first
 * element of the response: it greys out the image and hides the button when the reward field is
 * "0", and otherwise shows the button as claimable or already collected. Tapping a claimable
 * button passes the label's current text to addUserReward, whose success callback matches that
 * text against fixed badge names to mark the right button COLLECTED. The user id read at creation
 * is sent by both requests, and each button's own text acts as its collected flag.
 */
package com.tellevio.play.earn.money.cash.giftcard.rewards.Fragments;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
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

import androidx.fragment.app.Fragment;

import com.tellevio.play.earn.money.cash.giftcard.asdfg.CBack;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.Constants;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalAddBadge.ModalAddBadge;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalGetBadge.ModalGetBadge;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalGetBadge.Response;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Popup.BadgeInfoPopup;
import com.tellevio.play.earn.money.cash.giftcard.rewards.R;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Utils.Constant;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

/**
 * Every view field is assigned in onCreateView and read later by the network callbacks and click
 * listeners, so those callbacks depend on that method having run first.
 */
public class BadgeFragment extends Fragment {

    /**
     * Loaded from the login preferences in onCreateView and sent as the "0" entry of both request
     * maps, so addUserReward relies on onCreateView having set it.
     */
    private String userid;
    /**
     * Small info icons beside each badge; tapping one only opens a popup with fixed text and never
     * contacts the server.
     */
    CircleImageView imgCoin1Notification, imgCoin2Notification, imgCoin3Notification, imgCoin4Notification, imgCoin5Notification, imgCoin6Notification;
    CircleImageView imgRefer1Notification, imgRefer2Notification, imgRefer3Notification, imgGift1Notification, imgGift2Notification, imgGift3Notification;
    /**
     * The login badge's info icon is a plain ImageView, unlike the other twelve info icons which
     * are CircleImageView, but it gets the same kind of click listener.
     */
    ImageView imgLogin1Notification;
    public BadgeFragment() {
        // Required empty public constructor
    }

    /**
     * Badge name labels: the server response writes the names into them, and the reward buttons
     * later read them back as the badge name sent with a claim.
     */
    TextView txtCoinBadge1, txtCoinBadge2, txtCoinBadge3, txtCoinBadge4, txtCoinBadge5, txtCoinBadge6;
    TextView txtReferBadge1, txtReferBadge2, txtReferBadge3, txtGiftBadge1, txtGiftBadge2, txtGiftBadge3, txtLoginBadge1;
    /**
     * Badge images; a locked badge gets a zero-saturation colour filter, and nothing in this class
     * removes that filter again.
     */
    ImageView imgCoinBadge1, imgCoinBadge2, imgCoinBadge3, imgCoinBadge4, imgCoinBadge5, imgCoinBadge6;
    ImageView imgReferBadge1, imgReferBadge2, imgReferBadge3, imgGiftBadge1, imgGiftBadge2, imgGiftBadge3, imgLoginBadge1;

    /**
     * Reward buttons, one per badge. Their visible text doubles as state: "Collect Reward" means
     * claimable, "COLLECTED" means already claimed, and the click listeners check that text before
     * sending a request.
     */
    TextView btnCoin1, btnCoin2, btnCoin3, btnCoin4, btnCoin5, btnCoin6;
    TextView btnReffer1, btnReffer2, btnReffer3, btnGift1, btnGift2, btnGift3, btnLogin;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_badge, container, false);
        // The status bar changes go to the host activity's window, so they outlast this fragment;
        // nothing here restores the earlier flags or colour. Clearing the translucent flag and
        // adding the bar-background flag is what lets setStatusBarColor take effect.
        Window window = getActivity().getWindow();

// clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

// add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

// finally change the color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor exists only from API 21, hence the version check; on older devices
            // the bar colour is left as it was.
            window.setStatusBarColor(Color.parseColor("#CC9932"));
        }
        // Constant.loginSharedPreferences must already be initialised when this view is built. A
        // missing id yields the empty string, which is still sent as the user id.
        userid = Constant.loginSharedPreferences.getString(Constant.uid, "");
        // Every id looked up below must exist in fragment_badge, because the later setText,
        // setVisibility and setOnClickListener calls use these fields without a null check.
        txtCoinBadge1 = v.findViewById(R.id.tv_coin_name1);
        txtCoinBadge2 = v.findViewById(R.id.tv_coin_name2);
        txtCoinBadge3 = v.findViewById(R.id.tv_coin_name3);
        txtCoinBadge4 = v.findViewById(R.id.tv_coin_name4);
        txtCoinBadge5 = v.findViewById(R.id.tv_coin_name5);
        txtCoinBadge6 = v.findViewById(R.id.tv_coin_name6);
        txtReferBadge1 = v.findViewById(R.id.tv_refer_name1);
        txtReferBadge2 = v.findViewById(R.id.tv_refer_name2);
        txtReferBadge3 = v.findViewById(R.id.tv_refer_name3);
        txtGiftBadge1 = v.findViewById(R.id.tv_gift_name1);
        txtGiftBadge2 = v.findViewById(R.id.tv_gift_name2);
        txtGiftBadge3 = v.findViewById(R.id.tv_gift_name3);
        txtLoginBadge1 = v.findViewById(R.id.img_login_name1);

        imgCoinBadge1 = v.findViewById(R.id.img_coin_img1);
        imgCoinBadge2 = v.findViewById(R.id.img_coin_img2);
        imgCoinBadge3 = v.findViewById(R.id.img_coin_img3);
        imgCoinBadge4 = v.findViewById(R.id.img_coin_img4);
        imgCoinBadge5 = v.findViewById(R.id.img_coin_img5);
        imgCoinBadge6 = v.findViewById(R.id.img_coin_img6);
        imgReferBadge1 = v.findViewById(R.id.img_refer_img1);
        imgReferBadge2 = v.findViewById(R.id.img_refer_img2);
        imgReferBadge3 = v.findViewById(R.id.img_refer_img3);
        imgGiftBadge1 = v.findViewById(R.id.img_gift_img1);
        imgGiftBadge2 = v.findViewById(R.id.img_gift_img2);
        imgGiftBadge3 = v.findViewById(R.id.img_gift_img3);
        imgLoginBadge1 = v.findViewById(R.id.img_login_img1);

        imgCoin1Notification = v.findViewById(R.id.img_coin1_notification);
        imgCoin2Notification = v.findViewById(R.id.img_coin2_notification);
        imgCoin3Notification = v.findViewById(R.id.img_coin3_notification);
        imgCoin4Notification = v.findViewById(R.id.img_coin4_notification);
        imgCoin5Notification = v.findViewById(R.id.img_coin5_notification);
        imgCoin6Notification = v.findViewById(R.id.img_coin6_notification);

        imgRefer1Notification = v.findViewById(R.id.img_refer1_notification);
        imgRefer2Notification = v.findViewById(R.id.img_refer2_notification);
        imgRefer3Notification = v.findViewById(R.id.img_refer3_notification);

        imgGift1Notification = v.findViewById(R.id.img_giftcard1_notification);
        imgGift2Notification = v.findViewById(R.id.img_giftcard2_notification);
        imgGift3Notification = v.findViewById(R.id.img_giftcard3_notification);

        imgLogin1Notification = v.findViewById(R.id.img_login1_notification);

        // Buttons are grouped like the labels and images: six coin, three referral, three gift
        // card and one login. Index n of each group belongs to the same badge.
        btnCoin1 = v.findViewById(R.id.btn_coin1);
        btnCoin2 = v.findViewById(R.id.btn_coin2);
        btnCoin3 = v.findViewById(R.id.btn_coin3);
        btnCoin4 = v.findViewById(R.id.btn_coin4);
        btnCoin5 = v.findViewById(R.id.btn_coin5);
        btnCoin6 = v.findViewById(R.id.btn_coin6);

        btnReffer1 = v.findViewById(R.id.btn_reffer1);
        btnReffer2 = v.findViewById(R.id.btn_reffer2);
        btnReffer3 = v.findViewById(R.id.btn_reffer3);

        btnGift1 = v.findViewById(R.id.btn_gift1);
        btnGift2 = v.findViewById(R.id.btn_gift2);
        btnGift3 = v.findViewById(R.id.btn_gift3);

        btnLogin = v.findViewById(R.id.btn_login1);


        // Request arguments are keyed by position strings rather than by names; "0" carries the
        // user id, the only argument this lookup sends.
        HashMap<String, Object> map = new HashMap<>();
        map.put("0", userid);

        // The dialog is created before the request and is dismissed in both success and error, so
        // whichever callback callMethod invokes closes it.
        ProgressDialog pd = new ProgressDialog(getActivity());
        pd.setMessage(getString(R.string.please_waite));
        pd.show();

        // Constants.getuserrewardcoin selects the lookup; the callback receives the raw response
        // body as a string, which is parsed below with Gson.
        Constants.getInstance().callMethod(Constants.getuserrewardcoin, map, new CBack() {
            @Override
            public void success(String detail) {

                // Dismissing before parsing means the dialog closes even if Gson throws on a
                // malformed body.
                if(pd.isShowing()){ pd.dismiss(); }

                // Only the first entry of the response list is read; all thirteen badges come from
                // fields of that one object.
                ModalGetBadge tmp = new Gson().fromJson(detail, ModalGetBadge.class);

                // Gson gives null when the body holds no JSON value. In that case, or once the
                // screen is left, every view keeps its layout default, including button visibility.
                if(tmp != null && isAdded()){

                    // Every badge block follows the same steps. It sets the label from the
                    // ...Badgesname field and then reads ...Clamreward. Only the exact string "0"
                    // counts as locked; any other value, for example "10000" or even "", shows the
                    // button. For a shown button, a ...Clickornot... value of "0" gives "Collect
                    // Reward", and any other value gives "COLLECTED" plus a grey tint on API 21
                    // and later.
                    txtCoinBadge1.setText(tmp.getResponse().get(0).getChampionBadgesname());

                    // Traced for Champion: Clamreward "0" runs the else branch below. Clamreward
                    // "10000" with ClickornotChampion "0" leaves a visible "Collect Reward"
                    // button. With ClickornotChampion "1" the button reads "COLLECTED", and its
                    // click listener then sends nothing.
                    if(!tmp.getResponse().get(0).getChampionClamreward().equals("0")){

                        // Visibility is set explicitly on both branches, so the final state does
                        // not depend on what the layout declared.
                        btnCoin1.setVisibility(View.VISIBLE);

                        if(tmp.getResponse().get(0).getClickornotChampion().equals("0")){
                            btnCoin1.setText("Collect Reward");
                        }else{
                            btnCoin1.setText("COLLECTED");

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                // setBackgroundTintList needs API 21; below that, only the text
                                // marks the badge as collected.
                                btnCoin1.setBackgroundTintList(getResources().getColorStateList(R.color.gray));
                            }

                        }

                    }
                    else{

                        // A new ColorMatrix is the identity; setSaturation(0) turns it into one
                        // that maps each pixel to its weighted luminance, so the image draws in
                        // grey without its drawable being replaced.
                        ColorMatrix matrix = new ColorMatrix();
                        matrix.setSaturation(0);

                        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                        imgCoinBadge1.setColorFilter(filter);

                        // GONE rather than INVISIBLE, so the button also stops taking space, and a
                        // locked badge has no way to send a claim from this screen.
                        btnCoin1.setVisibility(View.GONE);
                    }

                    // Second coin badge, same rule as above, driven by the Diamond fields and the
                    // second label, image and button.
                    txtCoinBadge2.setText(tmp.getResponse().get(0).getDiamondBadgesname());

                    if(!tmp.getResponse().get(0).getDiamondClamreward().equals("0")){

                        btnCoin2.setVisibility(View.VISIBLE);

                        if(tmp.getResponse().get(0).getClickornotDiamond().equals("0")){
                            btnCoin2.setText("Collect Reward");
                        }else{
                            btnCoin2.setText("COLLECTED");

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                btnCoin2.setBackgroundTintList(getResources().getColorStateList(R.color.gray));
                            }

                        }

                    }
                    else{

                        ColorMatrix matrix = new ColorMatrix();
                        matrix.setSaturation(0);

                        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                        imgCoinBadge2.setColorFilter(filter);

                        btnCoin2.setVisibility(View.GONE);
                    }

                    // Third coin badge, driven by the Platinum fields.
                    txtCoinBadge3.setText(tmp.getResponse().get(0).getPlatinumBadgesname());

                    if(!tmp.getResponse().get(0).getPlatinumClamreward().equals("0")){

                        btnCoin3.setVisibility(View.VISIBLE);

                        if(tmp.getResponse().get(0).getClickornotPlatinum().equals("0")){
                            btnCoin3.setText("Collect Reward");
                        }else{
                            btnCoin3.setText("COLLECTED");

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                btnCoin3.setBackgroundTintList(getResources().getColorStateList(R.color.gray));
                            }

                        }

                    }
                    else{

                        ColorMatrix matrix = new ColorMatrix();
                        matrix.setSaturation(0);
                        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                        imgCoinBadge3.setColorFilter(filter);
                        btnCoin3.setVisibility(View.GONE);

                    }


                    // Fourth coin badge, driven by the Gold fields.
                    txtCoinBadge4.setText(tmp.getResponse().get(0).getGoldBadgesname());

                    if(!tmp.getResponse().get(0).getGoldClamreward().equals("0")){

                        btnCoin4.setVisibility(View.VISIBLE);

                        if(tmp.getResponse().get(0).getClickornotGold().equals("0")){
                            btnCoin4.setText("Collect Reward");
                        }else{
                            btnCoin4.setText("COLLECTED");

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                btnCoin4.setBackgroundTintList(getResources().getColorStateList(R.color.gray));
                            }

                        }

                    }
                    else{

                        ColorMatrix matrix = new ColorMatrix();
                        matrix.setSaturation(0);
                        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                        imgCoinBadge4.setColorFilter(filter);
                        btnCoin4.setVisibility(View.GONE);

                    }


                    // Fifth coin badge, driven by the Silver fields.
                    txtCoinBadge5.setText(tmp.getResponse().get(0).getSilverBadgesname());

                    if(!tmp.getResponse().get(0).getSilverClamreward().equals("0")){

                        btnCoin5.setVisibility(View.VISIBLE);

                        if(tmp.getResponse().get(0).getClickornotSilver().equals("0")){
                            btnCoin5.setText("Collect Reward");
                        }else{
                            btnCoin5.setText("COLLECTED");

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                btnCoin5.setBackgroundTintList(getResources().getColorStateList(R.color.gray));
                            }

                        }

                    }
                    else{

                        ColorMatrix matrix = new ColorMatrix();
                        matrix.setSaturation(0);
                        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                        imgCoinBadge5.setColorFilter(filter);
                        btnCoin5.setVisibility(View.GONE);

                    }

                    // Sixth and last coin badge, driven by the Bronze fields.
                    txtCoinBadge6.setText(tmp.getResponse().get(0).getBronzeBadgesname());

                    if(!tmp.getResponse().get(0).getBronzeClamreward().equals("0")){

                        btnCoin6.setVisibility(View.VISIBLE);

                        if(tmp.getResponse().get(0).getClickornotBronze().equals("0")){
                            btnCoin6.setText("Collect Reward");
                        }else{
                            btnCoin6.setText("COLLECTED");

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                btnCoin6.setBackgroundTintList(getResources().getColorStateList(R.color.gray));
                            }

                        }

                    }
                    else{

                        ColorMatrix matrix = new ColorMatrix();
                        matrix.setSaturation(0);
                        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                        imgCoinBadge6.setColorFilter(filter);

                        btnCoin6.setVisibility(View.GONE);
                    }


                    // First referral badge, driven by the Crewmate fields; the referral group uses
                    // the btnReffer buttons but the same locked, claimable or collected rule.
                    txtReferBadge1.setText(tmp.getResponse().get(0).getCrewmateBadgesname());

                    if(!tmp.getResponse().get(0).getCrewmateClamreward().equals("0")){

                        btnReffer1.setVisibility(View.VISIBLE);

                        if(tmp.getResponse().get(0).getClickornotCrewmate().equals("0")){
                            btnReffer1.setText("Collect Reward");
                        }else{
                            btnReffer1.setText("COLLECTED");

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                btnReffer1.setBackgroundTintList(getResources().getColorStateList(R.color.gray));
                            }

                        }

                    }
                    else{

                        ColorMatrix matrix = new ColorMatrix();
                        matrix.setSaturation(0);
                        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                        imgReferBadge1.setColorFilter(filter);
                        btnReffer1.setVisibility(View.GONE);

                    }

                    // Second referral badge, driven by the Team fields.
                    txtReferBadge2.setText(tmp.getResponse().get(0).getTeamBadgesname());

                    if(!tmp.getResponse().get(0).getTeamClamreward().equals("0")){

                        btnReffer2.setVisibility(View.VISIBLE);

                        if(tmp.getResponse().get(0).getClickornotTeam().equals("0")){
                            btnReffer2.setText("Collect Reward");
                        }else{
                            btnReffer2.setText("COLLECTED");

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                btnReffer2.setBackgroundTintList(getResources().getColorStateList(R.color.gray));
                            }

                        }

                    }

                    else{

                        ColorMatrix matrix = new ColorMatrix();
                        matrix.setSaturation(0);
                        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                        imgReferBadge2.setColorFilter(filter);
                        btnReffer2.setVisibility(View.GONE);

                    }

                    // Third referral badge, driven by the Colleague fields.
                    txtReferBadge3.setText(tmp.getResponse().get(0).getColleagueBadgesname());

                    if(!tmp.getResponse().get(0).getColleagueClamreward().equals("0")){

                        btnReffer3.setVisibility(View.VISIBLE);

                        if(tmp.getResponse().get(0).getClickornotColleague().equals("0")){
                            btnReffer3.setText("Collect Reward");
                        }else{
                            btnReffer3.setText("COLLECTED");

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                btnReffer3.setBackgroundTintList(getResources().getColorStateList(R.color.gray));
                            }

                        }

                    }

                    else{

                        ColorMatrix matrix = new ColorMatrix();
                        matrix.setSaturation(0);
                        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                        imgReferBadge3.setColorFilter(filter);
                        btnReffer3.setVisibility(View.GONE);

                    }


                    // First gift card badge, driven by the Bountyhunter fields.
                    txtGiftBadge1.setText(tmp.getResponse().get(0).getBountyhunterBadgesname());

                    if(!tmp.getResponse().get(0).getBountyhunterClamreward().equals("0")){

                        btnGift1.setVisibility(View.VISIBLE);

                        if(tmp.getResponse().get(0).getClickornotBountyhunter().equals("0")){
                            btnGift1.setText("Collect Reward");
                        }else{
                            btnGift1.setText("COLLECTED");

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                btnGift1.setBackgroundTintList(getResources().getColorStateList(R.color.gray));
                            }

                        }

                    }
                    else{

                        ColorMatrix matrix = new ColorMatrix();
                        matrix.setSaturation(0);
                        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                        imgGiftBadge1.setColorFilter(filter);
                        btnGift1.setVisibility(View.GONE);

                    }

                    // Second gift card badge, driven by the GiftSpree fields.
                    txtGiftBadge2.setText(tmp.getResponse().get(0).getGiftSpreeBadgesname());

                    if(!tmp.getResponse().get(0).getGiftSpreeClamreward().equals("0")){

                        btnGift2.setVisibility(View.VISIBLE);

                        if(tmp.getResponse().get(0).getClickornotGiftSpree().equals("0")){
                            btnGift2.setText("Collect Reward");
                        }else{
                            btnGift2.setText("COLLECTED");

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                btnGift2.setBackgroundTintList(getResources().getColorStateList(R.color.gray));
                            }

                        }

                    }

                    else{

                        ColorMatrix matrix = new ColorMatrix();
                        matrix.setSaturation(0);
                        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                        imgGiftBadge2.setColorFilter(filter);
                        btnGift2.setVisibility(View.GONE);

                    }

                    // Third gift card badge, whose getters start with get1stRedeemer; it drives
                    // btnGift3.
                    txtGiftBadge3.setText(tmp.getResponse().get(0).get1stRedeemerBadgesname());

                    if(!tmp.getResponse().get(0).get1stRedeemerClamreward().equals("0")){

                        btnGift3.setVisibility(View.VISIBLE);

                        if(tmp.getResponse().get(0).getClickornot1stRedeemer().equals("0")){
                            btnGift3.setText("Collect Reward");
                        }else{
                            btnGift3.setText("COLLECTED");

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                btnGift3.setBackgroundTintList(getResources().getColorStateList(R.color.gray));
                            }

                        }

                    }

                    else{

                        ColorMatrix matrix = new ColorMatrix();
                        matrix.setSaturation(0);
                        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                        imgGiftBadge3.setColorFilter(filter);
                        btnGift3.setVisibility(View.GONE);

                    }

                    // Login badge, driven by the ThePlayer fields; its image is the plain
                    // ImageView imgLoginBadge1, and the grey filter applies to it the same way.
                    txtLoginBadge1.setText(tmp.getResponse().get(0).getThePlayerBadgesname());

                    if(!tmp.getResponse().get(0).getThePlayerClamreward().equals("0")){

                        btnLogin.setVisibility(View.VISIBLE);

                        if(tmp.getResponse().get(0).getClickornotThePlayer().equals("0")){
                            btnLogin.setText("Collect Reward");
                        }else{
                            btnLogin.setText("COLLECTED");

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                btnLogin.setBackgroundTintList(getResources().getColorStateList(R.color.gray));
                            }

                        }

                    }

                    else{

                        ColorMatrix matrix = new ColorMatrix();
                        matrix.setSaturation(0);
                        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                        imgLoginBadge1.setColorFilter(filter);
                        btnLogin.setVisibility(View.GONE);

                    }


                }

            }

            @Override
            public void error(String error) {

                // Whatever error string arrives is not shown; while the screen is shown, the user
                // sees the connection message.
                if (isAdded()) Toast.makeText(getActivity(), getString(R.string.check_internet), Toast.LENGTH_SHORT).show();

                // Unlike the toast, dismissal does not depend on isAdded, so a request that fails
                // after the user leaves the screen still closes the dialog.
                if(pd.isShowing()){ pd.dismiss(); }

            }
        });

        // Listeners are attached right after the request starts, not inside its callback, so a
        // button can be tapped before the response arrives; the check then sees whatever text the
        // button has at that moment. The name sent is read from the label at click time, so it is
        // the server-provided name once success has filled it in.
        btnCoin1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A case-insensitive comparison with "COLLECTED" is the only guard against a
                // second claim; "Collect Reward" or any other text passes it.
                if(!btnCoin1.getText().toString().equalsIgnoreCase("COLLECTED")) {
                    addUserReward(txtCoinBadge1.getText().toString());
                }
            }
        });

        // The second coin button sends the second coin label; each listener below pairs button n
        // of a group with label n of the same group.
        btnCoin2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!btnCoin2.getText().toString().equalsIgnoreCase("COLLECTED")) {
                    addUserReward(txtCoinBadge2.getText().toString());
                }
            }
        });

        btnCoin3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!btnCoin3.getText().toString().equalsIgnoreCase("COLLECTED")) {
                    addUserReward(txtCoinBadge3.getText().toString());
                }
            }
        });

        btnCoin4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!btnCoin4.getText().toString().equalsIgnoreCase("COLLECTED")) {
                    addUserReward(txtCoinBadge4.getText().toString());
                }
            }
        });

        btnCoin5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!btnCoin5.getText().toString().equalsIgnoreCase("COLLECTED")) {
                    addUserReward(txtCoinBadge5.getText().toString());
                }
            }
        });

        btnCoin6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!btnCoin6.getText().toString().equalsIgnoreCase("COLLECTED")) {
                    addUserReward(txtCoinBadge6.getText().toString());
                }
            }
        });

        // Referral buttons send the referral labels, in the same index order as the coin group.
        btnReffer1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!btnReffer1.getText().toString().equalsIgnoreCase("COLLECTED")) {
                    addUserReward(txtReferBadge1.getText().toString());
                }
            }
        });

        btnReffer2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!btnReffer2.getText().toString().equalsIgnoreCase("COLLECTED")) {
                    addUserReward(txtReferBadge2.getText().toString());
                }
            }
        });

        btnReffer3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!btnReffer3.getText().toString().equalsIgnoreCase("COLLECTED")) {
                    addUserReward(txtReferBadge3.getText().toString());
                }
            }
        });

        // Gift card buttons pair with the gift labels in the same way.
        btnGift1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!btnGift1.getText().toString().equalsIgnoreCase("COLLECTED")) {
                    addUserReward(txtGiftBadge1.getText().toString());
                }
            }
        });

        btnGift2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!btnGift2.getText().toString().equalsIgnoreCase("COLLECTED")) {
                    addUserReward(txtGiftBadge2.getText().toString());
                }
            }
        });

        btnGift3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!btnGift3.getText().toString().equalsIgnoreCase("COLLECTED")) {
                    addUserReward(txtGiftBadge3.getText().toString());
                }
            }
        });

        // The login button sends the login label, which success filled from the ThePlayer name.
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!btnLogin.getText().toString().equalsIgnoreCase("COLLECTED")) {
                    addUserReward(txtLoginBadge1.getText().toString());
                }
            }
        });

        // The popups carry fixed text. The threshold and reward figures live only in these
        // strings, and nothing in this class compares them with the user's data, because locked or
        // unlocked comes solely from the Clamreward fields. Any change to those rules has to be
        // copied into these strings by hand for the popups to match.
        imgCoin1Notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new BadgeInfoPopup(getActivity(), "To get this badge you need to Coins ~ 240001 \n\nReward of this badge : 10000 Coins").show();
            }
        });

        imgCoin2Notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Coin popups run from the highest range on the first icon down to the lowest on
                // the sixth, matching the Champion to Bronze order of the coin blocks above.
                new BadgeInfoPopup(getActivity(), "To get this badge you need to Coins 60001 - 240000 \n\nReward of this badge : 6000 Coins").show();
            }
        });

        imgCoin3Notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new BadgeInfoPopup(getActivity(), "To get this badge you need to Coins 20001 - 60000 \n\nReward of this badge : 2000 Coins").show();
            }
        });

        imgCoin4Notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new BadgeInfoPopup(getActivity(), "To get this badge you need to Coins 10001 - 20000 \n\nReward of this badge : 1000 Coins").show();
            }
        });

        imgCoin5Notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new BadgeInfoPopup(getActivity(), "To get this badge you need to Coins 5001 - 10000 \n\nReward of this badge : 500 Coins").show();
            }
        });

        imgCoin6Notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new BadgeInfoPopup(getActivity(), "To get this badge you need to Coins 500  - 5000 \n\nReward of this badge : 50 Coins").show();
            }
        });

        // Referral popups likewise descend across the three icons: fifteen, five, then two
        // referrals.
        imgRefer1Notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new BadgeInfoPopup(getActivity(), "To get this badge you need to Get 15 referrals \n\nReward of this badge : 1000 Coins").show();

            }
        });

        imgRefer2Notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new BadgeInfoPopup(getActivity(), "To get this badge you need to Get 5 referrals \n\nReward of this badge : 300 Coins").show();

            }
        });

        imgRefer3Notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new BadgeInfoPopup(getActivity(), "To get this badge you need to Get 2 referrals \n\nReward of this badge : 100 Coins").show();

            }
        });

        // Gift card popups descend from five to three to one gift card.
        imgGift1Notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new BadgeInfoPopup(getActivity(), "To get this badge you need to Get 5 times gift card \n\nReward of this badge : 1000 Coins").show();

            }
        });

        imgGift2Notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new BadgeInfoPopup(getActivity(), "To get this badge you need to Get 3 times gift card \n\nReward of this badge : 500 Coins").show();

            }
        });

        imgGift3Notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new BadgeInfoPopup(getActivity(), "To get this badge you need to Get 1-time gift card \n\nReward of this badge : 100 Coins").show();

            }
        });

        // Login popup; its text is the only place the seven-day rule appears in this class.
        imgLogin1Notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new BadgeInfoPopup(getActivity(), "To get this badge you need to Login 7 days \n\nReward of this badge : 200 Coins").show();

            }
        });

        // Every field above points into the returned view; the pending request and the listeners
        // keep using these fields after this method returns.
        return v;
    }

    /**
     * Claims the reward for one badge. badgename is whatever the label showed when its button was
     * tapped. It is used twice: as the "1" argument of the request and, on success, as the key
     * that picks which button to mark collected.
     */
    private void addUserReward(String badgename){

        // Same positional keys as the lookup: "0" is the user id read in onCreateView, "1" the
        // badge name.
        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("0", userid);
        map1.put("1", badgename);

        // Each call makes its own dialog, captured by this callback, so overlapping claims each
        // dismiss their own dialog.
        ProgressDialog pd = new ProgressDialog(getActivity());
        pd.setMessage(getString(R.string.please_waite));
        pd.show();

        // Constants.adduserreward selects the claim request; its reply is parsed into
        // ModalAddBadge.
        Constants.getInstance().callMethod(Constants.adduserreward, map1, new CBack() {
            @Override
            public void success(String detail) {

                if(pd.isShowing()){ pd.dismiss(); }

                ModalAddBadge tmp = new Gson().fromJson(detail, ModalAddBadge.class);

                if(tmp != null && isAdded()){
                    // The server's status text is shown as the toast; the empty-string prefix
                    // converts it to a String before it is passed to makeText.
                    Toast.makeText(getActivity(), "" + tmp.getResponse().get(0).getStatus(), Toast.LENGTH_SHORT).show();

                    // Only a status equal to "success", ignoring case, changes the screen; any
                    // other status leaves the button claimable, so the user can tap again.
                    if(tmp.getResponse().get(0).getStatus().equalsIgnoreCase("success")){

                        // The match is against fixed English names, ignoring case, not against the
                        // button that was tapped. For example, a label reading "gold" marks
                        // btnCoin4. A label the server spelled differently, such as "Golden",
                        // still shows the toast but updates no button until the screen is rebuilt.
                        if(badgename.equalsIgnoreCase("Champion")){
                            btnCoin1.setText("COLLECTED");

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                btnCoin1.setBackgroundTintList(getResources().getColorStateList(R.color.gray));
                            }

                        } else if(badgename.equalsIgnoreCase("Diamond")){
                            btnCoin2.setText("COLLECTED");

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                btnCoin2.setBackgroundTintList(getResources().getColorStateList(R.color.gray));
                            }

                        } else if(badgename.equalsIgnoreCase("Platinum")){
                            btnCoin3.setText("COLLECTED");

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                btnCoin3.setBackgroundTintList(getResources().getColorStateList(R.color.gray));
                            }

                        } else if(badgename.equalsIgnoreCase("Gold")){
                            btnCoin4.setText("COLLECTED");

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                btnCoin4.setBackgroundTintList(getResources().getColorStateList(R.color.gray));
                            }

                        } else if(badgename.equalsIgnoreCase("Silver")){
                            btnCoin5.setText("COLLECTED");

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                btnCoin5.setBackgroundTintList(getResources().getColorStateList(R.color.gray));
                            }

                        } else if(badgename.equalsIgnoreCase("Bronze")){
                            btnCoin6.setText("COLLECTED");

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                btnCoin6.setBackgroundTintList(getResources().getColorStateList(R.color.gray));
                            }

                        } else if(badgename.equalsIgnoreCase("Crewmate")){
                            btnReffer1.setText("COLLECTED");

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                btnReffer1.setBackgroundTintList(getResources().getColorStateList(R.color.gray));
                            }

                        } else if(badgename.equalsIgnoreCase("Team")){
                            btnReffer2.setText("COLLECTED");

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                btnReffer2.setBackgroundTintList(getResources().getColorStateList(R.color.gray));
                            }

                        } else if(badgename.equalsIgnoreCase("Colleague")){
                            btnReffer3.setText("COLLECTED");

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                btnReffer3.setBackgroundTintList(getResources().getColorStateList(R.color.gray));
                            }

                        } else if(badgename.equalsIgnoreCase("Bounty hunter")){
                            // The gift card names include a space or a leading digit, so the label
                            // text must match them character for character apart from case.
                            btnGift1.setText("COLLECTED");

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                btnGift1.setBackgroundTintList(getResources().getColorStateList(R.color.gray));
                            }

                        } else if(badgename.equalsIgnoreCase("Gift Spree")){
                            btnGift2.setText("COLLECTED");

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                btnGift2.setBackgroundTintList(getResources().getColorStateList(R.color.gray));
                            }

                        } else if(badgename.equalsIgnoreCase("1st Redeemer")){
                            btnGift3.setText("COLLECTED");

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                btnGift3.setBackgroundTintList(getResources().getColorStateList(R.color.gray));
                            }

                        } else if(badgename.equalsIgnoreCase("The Player")){
                            // This is the last branch, with no final else, so a name matching none
                            // of the branches ends here with no button changed.
                            btnLogin.setText("COLLECTED");

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                btnLogin.setBackgroundTintList(getResources().getColorStateList(R.color.gray));
                            }

                        }

                    }

                }

            }

            @Override
            public void error(String error) {

                // Same handling as the lookup's error path: the specific error text is dropped in
                // favour of the connection message.
                if (isAdded()) Toast.makeText(getActivity(), getString(R.string.check_internet), Toast.LENGTH_SHORT).show();

                // Dismissed regardless of isAdded, as in the lookup; the button text is left
                // untouched, so a failed claim stays claimable.
                if(pd.isShowing()){ pd.dismiss(); }

            }
        });

    }

}
