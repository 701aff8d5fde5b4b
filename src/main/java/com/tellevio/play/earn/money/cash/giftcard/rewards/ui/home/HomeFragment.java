/*
 * Builds the home tab. On view creation it recolours the status bar, binds the views and sends
 * server requests for the banner list, the wallet coins, a 5000-coin milestone flag and the link
 * between the app uid and the Privonor user id. It also starts an endless bounce on the play
 * button. Each request goes through the shared Constants instance's callMethod with a HashMap
 * keyed "0", "1" and so on, and a CBack whose success gets a JSON string that Gson parses.
 * onResume initialises Privonor with the options built during onCreateView and sets privonorReady;
 * a reward then refreshes the wallet and both milestone checks. Server milestone flags are
 * forwarded as Kochava and AppsFlyer events, and the banner auto-scroll timer runs until
 * onDestroyView cancels it.
 */
package com.tellevio.play.earn.money.cash.giftcard.rewards.ui.home;

import static com.tellevio.play.earn.money.cash.giftcard.asdfg.Constants.getInstance;
import static com.tellevio.play.earn.money.cash.giftcard.rewards.BottomNavigationActivity.navView;
import static com.tellevio.play.earn.money.cash.giftcard.rewards.Utils.Constant.loginSharedPreferences;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.appsflyer.AppsFlyerLib;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.Constants;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.CBack;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalPrivonorUpdate.ModalPrivonorUpdate;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalFirstTime5000.ModalFirstTime5000;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalHomeBanner.ModalHomeBanner;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalHomeBanner.Response;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalOfferwallInstallApp.ModalOfferwallInstallApp;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalWallet.ModalWallet;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Adapter.HomeAdapter;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Fragments.ProfileFragment;
import com.tellevio.play.earn.money.cash.giftcard.rewards.R;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Utils.Constant;
import com.google.gson.Gson;
import com.kochava.base.Tracker;
import com.squareup.picasso.Picasso;

import io.privonor.sdk.Privonor;
import io.privonor.sdk.PrivonorException;
import io.privonor.sdk.PrivonorInitialisationListener;
import io.privonor.sdk.PrivonorNotInitializedException;
import io.privonor.sdk.PrivonorOfferwallListener;
import io.privonor.sdk.PrivonorRewardListener;
import io.privonor.sdk.PrivonorRewardResponse;
import io.privonor.sdk.PrivonorRewardResponseError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Home tab: shows the auto-scrolling banner carousel, the coin balance and the profile shortcut,
 * and opens the Privonor offerwall from the play button once the SDK is initialised.
 */
public class HomeFragment extends Fragment {
    private HomeAdapter mAdapter;
    private RecyclerView recyclerView;
    ScrollingPagerIndicator recyclerIndicator;
    private String userId;
    private String userName;
    /**
     * Static, so it is shared by every instance of this fragment and holds the button from the
     * latest onCreateView; the animation listeners start their animations through this field.
     */
    public static Button btnPlay;
    private String userProfile;
    private TextView txtCoin;
    private TextView txtUserName;
    private ImageView imgProfile;
    /**
     * Paired with bounceReverse: each one's end listener starts the other, so the play button
     * bounces back and forth without stopping.
     */
    Animation bounce;
    Animation bounceReverse;

    //Privonor

    private Fragment fragmentInFrame;
    /**
     * Id from Privonor.getUserId; it goes to the server as key "1" next to the app uid and becomes
     * the user id in options.
     */
    private String userPrivonorId;
    /**
     * Built in adjoeinit and read by Privonor.init in onResume.
     */
    private Privonor.Options options;
    private Intent privonorOfferwallIntent;
    /**
     * Replaced by the server list when the banner request succeeds; the auto-scroll timer reads
     * its size on every cycle to know where to wrap.
     */
    private List<Response> bannerList = new ArrayList<>();
    private CountDownTimer counter;

    /**
     * Position the carousel last scrolled to; only the timer changes it.
     */
    private int count = 0;
    /**
     * Holds "Ready" once Privonor is initialised, otherwise empty.
     */
    private String privonorReady = "";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        // The window belongs to the host activity, so the status-bar flags and colour set below
        // apply to the whole activity while this tab is shown.
        Window window = getActivity().getWindow();

        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // finally change the color,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor exists only from API 21 (Lollipop), hence the version guard.
            window.setStatusBarColor(Color.parseColor("#CC9932"));
        }


        recyclerView = view.findViewById(R.id.recyclerView);
        btnPlay = view.findViewById(R.id.btn_play);
        txtCoin = view.findViewById(R.id.tv_home_coin);
        imgProfile = view.findViewById(R.id.imageView);
        txtUserName = view.findViewById(R.id.textView);
        recyclerIndicator = view.findViewById(R.id.indicator);

        // Falls back to an empty string when no uid is stored; that value is then sent as key "0"
        // by the wallet, milestone and Privonor-link requests.
        userId = loginSharedPreferences.getString(Constant.uid, "");

        // recyclerView and recyclerIndicator are bound above, so the banner callback can use them
        // whenever it runs.
        getHomeBanner();

        // Any failure while reading the stored name or picture is swallowed, and the fragment
        // carries on with whatever was read before it.
        try {
            userProfile = loginSharedPreferences.getString(Constant.profilePic, "");
            userName = loginSharedPreferences.getString(Constant.userName, "");
            txtUserName.setText(userName);
        } catch (Exception e) {
        }

        imgProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks bottom-nav item index 2 as checked so the bar matches the profile screen
                // opened next.
                navView.getMenu().getItem(2).setChecked(true);

                // The cast relies on the host being an AppCompatActivity, because that class
                // supplies getSupportFragmentManager.
                AppCompatActivity activity = (AppCompatActivity) getContext();
                Fragment fragment = new ProfileFragment();
                // Puts ProfileFragment into the container that holds this fragment, found through
                // the parent view's id. The swap goes on the back stack, so Back returns to the
                // home tab.
                activity.getSupportFragmentManager().beginTransaction().replace(((ViewGroup) getView().getParent()).getId(), fragment).addToBackStack(null).commit();
            }
        });

        // load the animation
        bounce = AnimationUtils.loadAnimation(getActivity(), R.anim.bounc);
        bounceReverse = AnimationUtils.loadAnimation(getActivity(), R.anim.bounce_reverse);

        btnPlay.setAnimation(bounce);
        btnPlay.setAnimation(bounceReverse);
        // Starting bounce here begins the cycle; the two listeners set below then hand off between
        // the animations.
        btnPlay.startAnimation(bounce);

        // getWallet, getFirstTime5000 and adjoeinit each send their own request, and none of them
        // reads another's result.
        getWallet();

        getFirstTime5000();

        // Must run in onCreateView because onResume passes options to Privonor.init.
        adjoeinit();

        try {
            // Picasso shows the user drawable until the picture loads. An empty stored path makes
            // load throw, and the catch then skips the image entirely.
            Picasso.get().load(userProfile).placeholder(R.drawable.user).into(imgProfile);
        } catch (Exception e) {
        }

        // Registered on the Privonor class rather than on this fragment; both callbacks are empty.
        Privonor.setOfferwallListener(new PrivonorOfferwallListener() {
            @Override
            public void onOfferwallClosed(@NonNull String userId) {

            }

            @Override
            public void onOfferwallOpened(@NonNull String userId) {

            }
        });

        // Privonor Field
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // privonorReady is set only in onResume, and only when Privonor is or becomes
                // initialised; taps before that, or after an init error, get the toast.
                if (privonorReady.equalsIgnoreCase("Ready")) {

                    privonor();

                } else {

                    Toast.makeText(getActivity(), getString(R.string.unable_access), Toast.LENGTH_SHORT).show();

                }

            }
        });

        bounce.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Handing off at the end of each animation is what keeps the loop going; without
                // it the button would stop after one bounce.
                btnPlay.startAnimation(bounceReverse);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });


        bounceReverse.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                btnPlay.startAnimation(bounce);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });


        return view;

    }

    /**
     * Fetches the banners and builds the carousel: a horizontal LinearLayoutManager, a
     * PagerSnapHelper so each swipe settles on one banner, indicator dots, and a repeating timer
     * that advances the carousel.
     */
    private void getHomeBanner() {

        HashMap<String, Object> input = new HashMap<>();
        // The request carries one empty parameter under key "0".
        input.put("0", "");

        // The dialog blocks the screen until a reply arrives; both callbacks dismiss it.
        final ProgressDialog pd = new ProgressDialog(getActivity());
        pd.setMessage(getString(R.string.please_waite));
        pd.show();

        getInstance().callMethod(Constants.getHomeBanner, input,
                new CBack() {
                    @Override
                    public void success(String response) {

                        // Dismisses only when the dialog is still showing, so a dialog already
                        // closed is left alone.
                        if (pd.isShowing()) {
                            pd.dismiss();
                        }

                        ModalHomeBanner model = new Gson().fromJson(response, ModalHomeBanner.class);

                        // isAdded guards against building views with a null activity after the
                        // fragment has been detached; a null model, for example from an empty
                        // response, skips the carousel.
                        if (model != null && isAdded()) {

                            bannerList = new ArrayList<>();
                            bannerList = model.getResponse();

                            mAdapter = new HomeAdapter(getActivity(), bannerList);
                            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                            recyclerView.setLayoutManager(mLayoutManager);
                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                            recyclerView.setAdapter(mAdapter);

                            // Makes flings and timer scrolls settle on a whole banner, so the list
                            // behaves like pages.
                            SnapHelper snapHelper = new PagerSnapHelper();
                            snapHelper.attachToRecyclerView(recyclerView);

                            // Only onFinish does work: it fires every 2.5 s and then re-arms the
                            // same timer, so this runs as an endless auto-scroll until
                            // onDestroyView cancels it. count rises by one per tick up to the last
                            // banner, then goes back to 0; with 3 banners it goes 1, 2, then 0.
                            counter = new CountDownTimer(2500, 1250) {
                                public void onTick(long millisUntilFinished) {
                                }
                                public void onFinish() {
                                    if (count < bannerList.size() - 1) {
                                        count++;
                                        recyclerView.smoothScrollToPosition(count);
                                    } else {
                                        recyclerView.smoothScrollToPosition(0);
                                        count = 0;
                                    }
                                    counter.start();
                                }
                            }.start();

                            // The dots follow the RecyclerView's scroll position, including the
                            // scrolls the timer starts.
                            recyclerIndicator.attachToRecyclerView(recyclerView);

                        }

                    }

                    @Override
                    public void error(String error) {
                        if (pd.isShowing()) {
                            pd.dismiss();
                        }
                        // error is the error from the failed operation
                        if (isAdded()) Toast.makeText(getActivity(), getString(R.string.check_internet), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Loads the coin balance for userId and shows the coin value of the first response entry in
     * txtCoin. When Gson yields null, as it does for an empty response string, the text shows "0".
     * onUserReceivesReward calls it again so the balance updates after a reward.
     */
    private void getWallet() {

        HashMap<String, Object> input = new HashMap<>();
        // Key "0" carries the app uid read in onCreateView.
        input.put("0", userId);

        getInstance().callMethod(Constants.getWallet, input,
                new CBack() {
                    @Override
                    public void success(String response) {

                        ModalWallet model = new Gson().fromJson(response, ModalWallet.class);

                        if (model != null) {

                            txtCoin.setText(model.getResponse().get(0).getCoin());

                        } else {

                            txtCoin.setText("0");

                        }

                    }

                    @Override
                    public void error(String error) {
                        // error is the error from the failed operation
                        if (isAdded()) Toast.makeText(getActivity(), getString(R.string.check_internet), Toast.LENGTH_SHORT).show();

                    }
                });
    }

    //Privonor

    private void adjoeinit() {

        // Takes the user id from the Privonor SDK for this activity, then reports it to the server
        // at once, paired with the app uid.
        userPrivonorId = Privonor.getUserId(getActivity());

        options = new Privonor.Options().setUserId(userPrivonorId);

        sendAdjoeuserId();

    }

    private void sendAdjoeuserId() {

        // Keys "0" and "1" carry the app uid and the Privonor id; the success callback only parses
        // the reply.
        HashMap<String, Object> input = new HashMap<>();
        input.put("0", userId);
        input.put("1", userPrivonorId);

        getInstance().callMethod(Constants.adjoiUpdate, input,
                new CBack() {
                    @Override
                    public void success(String response) {


                        ModalPrivonorUpdate model = new Gson().fromJson(response, ModalPrivonorUpdate.class);

                    }

                    @Override
                    public void error(String error) {
                        // error is the error from the failed operation
                        if (isAdded()) Toast.makeText(getActivity(), getString(R.string.check_internet), Toast.LENGTH_SHORT).show();

                    }
                });
    }

    private void privonor() {

        getOfferWall();

    }

    /**
     * Asks the SDK for the offerwall intent and starts it. A not-initialised error, any other
     * Privonor error or any other exception all show the same unable_access toast.
     */
    private void getOfferWall() {
        try {
            privonorOfferwallIntent = Privonor.getOfferwallIntent(getActivity());
            startActivity(privonorOfferwallIntent);

        } catch ( PrivonorNotInitializedException e ) {
            Toast.makeText(getActivity(), getString(R.string.unable_access), Toast.LENGTH_SHORT).show();
        } catch ( PrivonorException e ) {
            Toast.makeText(getActivity(), getString(R.string.unable_access), Toast.LENGTH_SHORT).show();
        } catch ( Exception e ) {
            Toast.makeText(getActivity(), getString(R.string.unable_access), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onResume() {
        // Runs each time the tab comes back. When Privonor is already initialised it sets
        // privonorReady and re-checks milestones but requests no rewards; rewards are requested
        // only in the init-finished path.
        super.onResume();

        if (!Privonor.isInitialized()) {

            // options is built in adjoeinit during onCreateView, which runs before onResume, so
            // the Privonor user id is already set here.
            Privonor.init(getActivity(), "YOUR_PRIVONOR_SDK_HASH", options, new PrivonorInitialisationListener() {
                @Override
                public void onInitialisationFinished() {

                    privonorReady = "Ready";

                    // Reached only after init has finished; the catch in getRewarded still covers
                    // the not-initialised case.
                    getRewarded();

                }

                @Override
                public void onInitialisationError(Exception e) {

                    // On init error privonorReady stays empty, so the play button keeps refusing;
                    // only the milestone tracking still runs.
                    getFirstFiveOfferwallAppCount();

                }
            });

        } else {

            privonorReady = "Ready";


            getFirstFiveOfferwallAppCount();
        }

    }

    private void getRewarded() {

        try {

            // Registers a reward listener for this activity. A reward refreshes the coin text and
            // runs both milestone checks again, so tracking events reflect the new balance.
            Privonor.requestRewards(getActivity(), new PrivonorRewardListener() {
                @Override
                public void onUserReceivesReward(PrivonorRewardResponse privonorRewardResponse) {


                    privonorRewardResponse.getReward();
                    privonorRewardResponse.getAvailablePayoutCoins();
                    getWallet();
                    getFirstFiveOfferwallAppCount();
                    getFirstTime5000();


                    privonorRewardResponse.getAlreadySpentCoins();


                }

                @Override
                public void onUserReceivesRewardError(PrivonorRewardResponseError privonorRewardResponseError) {
                    // The error may carry no exception, hence the null check before printing the
                    // stack trace.
                    if (privonorRewardResponseError.getException() != null) {
                        privonorRewardResponseError.getException().printStackTrace();
                    }
                }
            });

        } catch (PrivonorNotInitializedException ignored) {

        }

    }

    /**
     * Asks the server for install-count milestone flags for userId. The first response entry holds
     * two flags. flag picks one Kochava event from a fixed set of words, compared ignoring case,
     * and appflyerflag picks an AppsFlyer event for TwentyFive, Thirty or ThirtyFive. For example,
     * flag "ten" sends "Play 10 Games" with the entry's message, and a flag outside the set sends
     * no Kochava event.
     */
    private void getFirstFiveOfferwallAppCount() {
        HashMap<String, Object> input = new HashMap<>();
        input.put("0", userId);
        getInstance().callMethod(Constants.offerWallInstallAppCount, input,
                new CBack() {
                    @Override
                    public void success(String response) {

                        Log.d("event detail trigger ", "Api Call sucess ");
                        Log.d("responseappsflyer", response);
                        ModalOfferwallInstallApp model = new Gson().fromJson(response, ModalOfferwallInstallApp.class);

                        if (model != null) {

                            if (model.getResponse().get(0).getFlag().equalsIgnoreCase("Five")) {

                                Tracker.sendEvent(
                                        "Play 5 Games",
                                        model.getResponse().get(0).getMessage());

                            } else if (model.getResponse().get(0).getFlag().equalsIgnoreCase("Three")) {

                                Tracker.sendEvent(
                                        "Play 3 Games",
                                        model.getResponse().get(0).getMessage());

                            } else if (model.getResponse().get(0).getFlag().equalsIgnoreCase("Two")) {

                                Tracker.sendEvent(
                                        "Play 2 Games",
                                        model.getResponse().get(0).getMessage());

                            } else if (model.getResponse().get(0).getFlag().equalsIgnoreCase("Ten")) {

                                Tracker.sendEvent(
                                        "Play 10 Games",
                                        model.getResponse().get(0).getMessage());

                            } else if (model.getResponse().get(0).getFlag().equalsIgnoreCase("Fiften")) {

                                Tracker.sendEvent(
                                        "Play 15 Games",
                                        model.getResponse().get(0).getMessage());

                            } else if (model.getResponse().get(0).getFlag().equalsIgnoreCase("Twenty")) {

                                Tracker.sendEvent(
                                        "Play 20 Games",
                                        model.getResponse().get(0).getMessage());

                            } else if (model.getResponse().get(0).getFlag().equalsIgnoreCase("TwentyFive")) {

                                Tracker.sendEvent(
                                        "Play 25 Games",
                                        model.getResponse().get(0).getMessage());

                            } else if (model.getResponse().get(0).getFlag().equalsIgnoreCase("Thirty")) {

                                Tracker.sendEvent(
                                        "Play 30 Games",
                                        model.getResponse().get(0).getMessage());

                            } else if (model.getResponse().get(0).getFlag().equalsIgnoreCase("ThirtyFive")) {

                                Log.d("event detail trigger ", "kochava entry triggered");


                                Tracker.sendEvent(
                                        "Play 35 Games",
                                        model.getResponse().get(0).getMessage());

                            }

                            // Checked separately from flag, so one reply can send both a Kochava
                            // event and an AppsFlyer event; for example flag "Thirty" with
                            // appflyerflag "Thirty" sends both.
                            if (model.getResponse().get(0).getAppflyerflag().equalsIgnoreCase("TwentyFive")) {
                                // The event value map has one entry: the lower-case milestone text
                                // as key and the server message as value.
                                Map<String, Object> eventValue = new HashMap<>();
                                eventValue.put("play 25 games", model.getResponse().get(0).getMessage());
                                AppsFlyerLib.getInstance().logEvent(getActivity(),
                                        "Play 25 games", eventValue);

                            } else if (model.getResponse().get(0).getAppflyerflag().equalsIgnoreCase("Thirty")) {
                                Map<String, Object> eventValue = new HashMap<>();
                                eventValue.put("play 30 games", model.getResponse().get(0).getMessage());
                                AppsFlyerLib.getInstance().logEvent(getActivity(),
                                        "Play 30 Games", eventValue);

                            } else if (model.getResponse().get(0).getAppflyerflag().equalsIgnoreCase("ThirtyFive")) {
                                Map<String, Object> eventValue = new HashMap<>();
                                eventValue.put("play 35 games", model.getResponse().get(0).getMessage());
                                AppsFlyerLib.getInstance().logEvent(getActivity(),
                                        "Play 35 Games", eventValue);
                            }

                        }


                    }

                    // Failures here are dropped without a toast, unlike the other requests in this
                    // fragment.
                    @Override
                    public void error(String error) {


                    }
                });

    }

    /**
     * Asks the server whether the user has reached the 5000-coin mark. Only flag "Yes", in any
     * case, sends the Kochava event with the entry's message; any other flag sends nothing.
     */
    private void getFirstTime5000() {
        HashMap<String, Object> input = new HashMap<>();
        input.put("0", userId);
        getInstance().callMethod(Constants.userFirstTime5000, input,
                new CBack() {
                    @Override
                    public void success(String response) {

                        ModalFirstTime5000 model = new Gson().fromJson(response, ModalFirstTime5000.class);

                        if (model != null) {

                            if (model.getResponse().get(0).getFlag().equalsIgnoreCase("Yes")) {

                                Tracker.sendEvent(
                                        "Reach to 5000 coins",
                                        model.getResponse().get(0).getMessage());

                            }

                        }


                    }

                    @Override
                    public void error(String error) {
                        // error is the error from the failed operation
                        if (isAdded()) Toast.makeText(getActivity(), getString(R.string.check_internet), Toast.LENGTH_SHORT).show();

                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Stops the auto-scroll with the view. Without it, onFinish would keep re-arming and
        // scrolling a RecyclerView that is gone. The catch covers counter still being null when no
        // banner reply came.
        super.onDestroyView();
        try {
            counter.cancel();
        } catch (Exception e) {}
    }

}
