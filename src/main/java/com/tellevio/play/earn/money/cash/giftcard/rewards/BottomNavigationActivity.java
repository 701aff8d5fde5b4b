/*
 * Hosts the app's main screen: it settles the UI language from a stored code or the network
 * country, inflates a bottom navigation bar over a fragment container, and fires two server calls
 * for the current user at start. One call can lock the user out of the app and the other reports a
 * coin milestone. The static SharedPreferences handle in Constant carries the language code, user
 * id and popup flags between screens, so onCreate must set it before onResume reads it. Tab taps
 * swap fragments into the container by hand, and back presses on the main tabs close every
 * activity in the task.
 */
package com.tellevio.play.earn.money.cash.giftcard.rewards;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.tellevio.play.earn.money.cash.giftcard.asdfg.CBack;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.Constants;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalBlock.ModalBlock;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalHit10000.ModalHit10000;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Fragments.LeaderBoardFragment2;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Fragments.ProfileFragment;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Fragments.RewardFragment;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Fragments.SettingFragment;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Popup.BlockPopup;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Popup.WaitCoinPopup;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Utils.Constant;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Utils.MyFirebaseMessagingServiceSingle;
import com.tellevio.play.earn.money.cash.giftcard.rewards.ui.home.HomeFragment;
import com.tellevio.play.earn.money.cash.giftcard.rewards.ui.referandearn.RefferAndEarnFragment;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.kochava.base.Tracker;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Locale;

public class BottomNavigationActivity extends AppCompatActivity {
    /**
     * Holds the most recently built tab fragment; a new instance is created on every selection,
     * even when the transaction that would use it is skipped.
     */
    private Fragment selectedFragment;
    /**
     * Static and public, so it refers to the bar of whichever instance of this activity was
     * created last; onCreate reassigns it each time.
     */
    public static BottomNavigationView navView;
    /**
     * The user id read from the uid key, or empty if none is stored; both server calls send it as
     * their only argument.
     */
    String userid;
    private Locale locale;
    /**
     * The base context's live Configuration; its locale is overwritten in place and pushed back
     * with updateConfiguration, which changes which strings later lookups return.
     */
    private Configuration config;
    private String langCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Must run first, since every preference read and write below goes through this shared
        // static handle.
        Constant.loginSharedPreferences = getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
        config = getBaseContext().getResources().getConfiguration();

        String lang = Locale.getDefault().getLanguage();

        // A two-letter country code such as "de" from the mobile network, or empty with no
        // network; an empty code yields an empty display name, which falls through to "en" below.
        String countryIso = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getNetworkCountryIso();

        Locale local = new Locale( "", countryIso );
        // The name is rendered in English, as the branches below compare English names: ISO "pt"
        // becomes "Portugal" and maps to "pt" whatever the phone's language.
        String countryName = local.getDisplayCountry(Locale.ENGLISH);


        // A stored code always wins over the network country, so the "en" default passed here is
        // never used. This branch and the one below run before setContentView, so the inflated
        // layout already reads its strings in the chosen language.
        if (!Constant.loginSharedPreferences.getString(Constant.languageCode, "").isEmpty()) {
            locale = new Locale(Constant.loginSharedPreferences.getString(Constant.languageCode, "en"));
            Locale.setDefault(locale);
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
        } else {


            // Example: network ISO "de" gives "Germany" and language "de"; "us" gives "United
            // States", matches nothing and gets "en". India maps to "hi" whatever language the
            // phone uses.
            if (countryName.equals("Portugal")) {
                langCode = "pt";
            } else if (countryName.equals("Germany")) {
                langCode = "de";
            } else if (countryName.equals("Spain")) {
                langCode = "es";
            } else if (countryName.equals("India")) {
                langCode = "hi";
            } else if (countryName.equals("Indonesia")) {
                langCode = "in";
            } else if (countryName.equals("Italy")) {
                langCode = "it";
            } else if (countryName.equals("Romania")) {
                langCode = "ro";
            } else if (countryName.equals("Russia")) {
                langCode = "ru";
            } else if (countryName.equals("France")) {
                langCode = "fr";
            } else if (countryName.equals("Philippines")) {
                langCode = "tl";
            } else if (countryName.equals("Netherlands")) {
                langCode = "nl";
            } else if (countryName.equals("Poland")) {
                langCode = "pl";
            } else if (countryName.equals("China")) {
                langCode = "zh";
            } else {
                langCode = "en";
            }

            // Storing the code makes later launches take the stored-code branch, so the language
            // stays fixed even if the network country changes. apply updates the in-memory map at
            // once, so the read just below already sees the new value.
            Constant.loginSharedPreferences = getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor langEditor = Constant.loginSharedPreferences.edit();
            langEditor.putString(Constant.languageCode, langCode);
            langEditor.apply();

            // Every branch of the chain sets a non-empty code, so this check always passes and the
            // chosen language is applied.
            if (!Constant.loginSharedPreferences.getString(Constant.languageCode, "").isEmpty()) {
                locale = new Locale(Constant.loginSharedPreferences.getString(Constant.languageCode, "en"));
                Locale.setDefault(locale);
                config.locale = locale;
                getBaseContext().getResources().updateConfiguration(config,
                        getBaseContext().getResources().getDisplayMetrics());
            }
        }


        setContentView(R.layout.activity_bottom_navigation);
        navView = findViewById(R.id.nav_view);


        // A missing key reads as "", so the popup shows on first run and on every creation until
        // the stored flag equals "dismiss". Back presses and outside touches can't close it.
        if (!Constant.loginSharedPreferences.getString(Constant.waitCoinPopup,"").equals("dismiss")){


            WaitCoinPopup waitCoinPopup = new WaitCoinPopup(this);
            waitCoinPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            waitCoinPopup.show();
            waitCoinPopup.setCancelable(false);
            waitCoinPopup.setCanceledOnTouchOutside(false);
        }


        // The gift-card flag is reset to "No" each time this activity is created.
        Constant.loginSharedPreferences = getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = Constant.loginSharedPreferences.edit();
        editor.putString(Constant.giftCardWidhDraw,"No");
        editor.apply();


        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);

        // This wires the bar to the NavController, but the listener set further down replaces the
        // selection listener installed here, so tab taps are handled by manual fragment
        // transactions.
        NavigationUI.setupWithNavController(navView, navController);
        // The id must be read before the two calls below, which send it.
        userid = Constant.loginSharedPreferences.getString(Constant.uid, "");

        // Both requests start at once, each with its own progress dialog, and their responses may
        // arrive in either order.
        isuserBlock();
        userHit10000Coins();
        // The bar is enabled only when its menu has at least one visible item.
        if (navView.getMenu().hasVisibleItems()){
            navView.setEnabled(true);
        }else {
            navView.setEnabled(false);
        }



        try {
            PackageInfo info = getPackageManager().getPackageInfo("com.tellevio.play.earn.money.cash.giftcard.rewards", PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
            }
        } catch (PackageManager.NameNotFoundException e) {

        } catch (NoSuchAlgorithmException e) {
        }


        // Starts the messaging service, initialises Firebase and subscribes to the "giftplay"
        // topic. Any exception is swallowed, so startup goes on without push messages.
        try {
            Intent intent = new Intent(this, MyFirebaseMessagingServiceSingle.class);
            startService(intent);
            FirebaseApp.initializeApp(this);
            FirebaseMessaging.getInstance().subscribeToTopic("giftplay")
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            task.isSuccessful();
                        }
                    });
        } catch (Exception ex) {

        }

        navView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.navigation_home:

                        selectedFragment = new HomeFragment();

                        // The indices 0 to 4 must match the menu order home, reward, profile,
                        // leaderboard, setting. An item that is already checked means the current
                        // tab was tapped again, so no transaction runs and the shown fragment is
                        // kept.
                        if (!navView.getMenu().getItem(0).isChecked()) {

                            FragmentTransaction transaction = getSupportFragmentManager()
                                    .beginTransaction();

                            transaction.replace(R.id.nav_host_fragment,selectedFragment);
                            transaction.commit();
                        }

                        // Returning true lets the bar mark the item selected; unknown ids reach
                        // the false at the end and leave the selection unchanged.
                        return true;
                    case R.id.navigation_reward:
                        selectedFragment = new RewardFragment();
                        if (!navView.getMenu().getItem(1).isChecked()) {

                            FragmentTransaction transaction = getSupportFragmentManager()
                                    .beginTransaction();

                            transaction.replace(R.id.nav_host_fragment, selectedFragment);
                            transaction.commit();
                        }
                        return true;
                    case R.id.navigation_profile:
                        selectedFragment = new ProfileFragment();
                        if (!navView.getMenu().getItem(2).isChecked()) {

                            FragmentTransaction transaction = getSupportFragmentManager()
                                    .beginTransaction();

                            transaction.replace(R.id.nav_host_fragment, selectedFragment);
                            transaction.commit();
                        }
                        return true;
                    case R.id.navigation_leaderboard:
                        selectedFragment = new LeaderBoardFragment2();
                        if (!navView.getMenu().getItem(3).isChecked()) {

                            FragmentTransaction transaction = getSupportFragmentManager()
                                    .beginTransaction();

                            transaction.replace(R.id.nav_host_fragment,selectedFragment);
                            transaction.commit();

                        }
                        return true;
                    case R.id.navigation_setting:
                        selectedFragment = new SettingFragment();
                        if (!navView.getMenu().getItem(4).isChecked()) {

                            FragmentTransaction transaction = getSupportFragmentManager()
                                    .beginTransaction();

                            transaction.replace(R.id.nav_host_fragment,selectedFragment);
                            transaction.commit();
                        }
                        return true;
                }
                return false;
            }
        });
    }

    /**
     * Asks the server whether this user has reached the 10000-coin mark and, if so, sends a
     * tracking event; a progress dialog covers the request and either callback dismisses it.
     */
    private void userHit10000Coins() {

        HashMap<String, Object> map = new HashMap<>();
        // Server arguments are keyed by position, so "0" is the first and only one.
        map.put("0", userid);


        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage(getString(R.string.please_waite));
        pd.show();
        Constants.getInstance().callMethod(Constants.userHit10000Coins, map, new CBack() {
            @Override
            public void success(String value) {
                // Gson yields null for an empty body, which the check below guards; only the first
                // element of the response list is read.
                ModalHit10000 hit10000 = new Gson().fromJson(value, ModalHit10000.class);
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                if (hit10000 != null) {
                    // The flag is trimmed and compared case-insensitively, so " YES " also
                    // matches. The event name is fixed and its value is the server's message.
                    if (hit10000.getResponse().get(0).getFlag().trim().equalsIgnoreCase("Yes")){

                        Tracker.sendEvent("Reach to 10000 coins", hit10000.getResponse().get(0).getMessage());
                    }


                }


            }

            @Override
            public void error(String value) {
                // A failed request only closes the dialog; nothing is shown and there is no retry.
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * Asks the server whether this user is blocked; on a positive answer it shows a popup, and
     * every way out of that popup ends the app.
     */
    private void isuserBlock() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("0", userid);


        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage(getString(R.string.please_waite));
        pd.show();
        Constants.getInstance().callMethod(Constants.userBlock, map, new CBack() {
            @Override
            public void success(String value) {
                ModalBlock block = new Gson().fromJson(value, ModalBlock.class);
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                if (block != null) {
                    // Both tests must hold: flag "Success" in any case and blockornot "1". Any
                    // other value, such as "0", leaves the user in the app.
                    if (block.getResponse().get(0).getFlag().equalsIgnoreCase("Success") && block.getResponse().get(0).getBlockornot().equalsIgnoreCase("1")) {

                        BlockPopup blockPopup = new BlockPopup(BottomNavigationActivity.this);
                        blockPopup.show();
                        // Outside touches are ignored, but back can still dismiss the popup; the
                        // dismiss listener then calls finishAffinity too, just as the OK button
                        // does.
                        blockPopup.setCanceledOnTouchOutside(false);
                        blockPopup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                finishAffinity();
                            }
                        });
                        blockPopup.btnOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finishAffinity();
                            }
                        });
                    }


                }


            }

            @Override
            public void error(String value) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Looks at whatever fragment currently occupies the nav host container.
        Fragment navHostFragment = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);


        // On these five fragment types, back closes every activity in the task instead of stepping
        // back. Any other fragment, such as LeaderBoardFragment2, gets the default back handling.
        if (navHostFragment instanceof RewardFragment || navHostFragment instanceof RefferAndEarnFragment || navHostFragment instanceof SettingFragment || navHostFragment instanceof ProfileFragment|| navHostFragment instanceof HomeFragment) {
            finishAffinity();
        } else {
            super.onBackPressed();

        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        String countryIso = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getNetworkCountryIso();

        Locale local = new Locale( "", countryIso );
        String countryName = local.getDisplayCountry(Locale.ENGLISH);


        // onCreate always stores a non-empty code before the first resume, so this branch normally
        // runs and re-applies the stored language each time the screen returns.
        if (!Constant.loginSharedPreferences.getString(Constant.languageCode, "").isEmpty()) {
            locale = new Locale(Constant.loginSharedPreferences.getString(Constant.languageCode, "en"));
            Locale.setDefault(locale);
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
        } else {
            // This fallback list differs from the one in onCreate: Japan maps to "ja" here, while
            // Netherlands, Poland and China are missing and so get "en".
            if (countryName.equals("Portugal")) {
                langCode = "pt";
            } else if (countryName.equals("Germany")) {
                langCode = "de";
            } else if (countryName.equals("Spain")) {
                langCode = "es";
            } else if (countryName.equals("India")) {
                langCode = "hi";
            } else if (countryName.equals("Indonesia")) {
                langCode = "in";
            } else if (countryName.equals("Italy")) {
                langCode = "it";
            } else if (countryName.equals("Romania")) {
                langCode = "ro";
            } else if (countryName.equals("Russia")) {
                langCode = "ru";
            } else if (countryName.equals("France")) {
                langCode = "fr";
            } else if (countryName.equals("Philippines")) {
                langCode = "tl";
            } else if (countryName.equals("Japan")) {
                langCode = "ja";
            } else {
                langCode = "en";
            }

            // The handle is fetched again before writing; the stored code then makes later resumes
            // take the first branch.
            Constant.loginSharedPreferences = getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = Constant.loginSharedPreferences.edit();
            editor.putString(Constant.languageCode, langCode);
            editor.apply();

            if (!Constant.loginSharedPreferences.getString(Constant.languageCode, "").isEmpty()) {
                locale = new Locale(Constant.loginSharedPreferences.getString(Constant.languageCode, "en"));
                Locale.setDefault(locale);
                config.locale = locale;
                getBaseContext().getResources().updateConfiguration(config,
                        getBaseContext().getResources().getDisplayMetrics());
            }
        }
    }
}
