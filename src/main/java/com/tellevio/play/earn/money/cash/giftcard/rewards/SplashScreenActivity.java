/*
 * Runs the launch screen. It reports the install by device id, checks the installed version
 * against the server's and decides where to go. If the server version is higher, it shows a
 * blocking update dialog. Otherwise, after 4000 ms, it routes by the "LoginPrefs" flags:
 * LoginStatus "true" leads to BottomNavigationActivity, firstTime "true" to LoginActivity,
 * anything else to IntroScreen. On a rooted device, it shows a toast instead of opening the next
 * screen, and every branch finishes the splash.
 */
package com.tellevio.play.earn.money.cash.giftcard.rewards;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.tellevio.play.earn.money.cash.giftcard.asdfg.CBack;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.Constants;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalInstallApp.ModalIntsllApp;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalVersion.ModalVersion;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Utils.Constant;
import com.google.gson.Gson;
import com.kochava.base.Tracker;
import com.scottyab.rootbeer.RootBeer;

import java.util.HashMap;

import pl.droidsonroids.gif.GifImageView;

public class SplashScreenActivity extends AppCompatActivity {
    private int mHeight;
    private int mWidth;
    private RootBeer rootBeer;
    private String deviceId;
    double describeContents;
    private float versionApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        Window window = getWindow();
        // Clearing translucency and drawing the system bar background lets the status bar color
        // set below take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.parseColor("#CC9932"));

        }

        // The root check runs in each routing branch and blocks navigation on rooted devices,
        // whatever the login state.
        rootBeer=new RootBeer(this);
        // Must be read before installappUser, which sends it as the only parameter.
        deviceId = Settings.Secure.getString(SplashScreenActivity.this.getContentResolver(), Settings.Secure.ANDROID_ID);
        installappUser();
        final GifImageView gifImageView = findViewById(R.id.splash);
        DisplayMetrics displayMetrics = SplashScreenActivity.this.getResources().getDisplayMetrics();
        float density = displayMetrics.density;
        PackageInfo pinfo = null;
        try {
            pinfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

         // The version name is compared as a decimal number with the server's version string.
         versionApp = Float.parseFloat(pinfo.versionName);

        HashMap<String, Object> map=new HashMap<String,Object>();
        map.put("0","");

        // Routing waits on this reply: on error the splash only shows a toast and finishes.
        Constants.getInstance().callMethod(Constants.getVersion, map, new CBack() {
            @Override
            public void success(String result) {
                ModalVersion modalVersion=new Gson().fromJson(result, ModalVersion.class);
                if(modalVersion!=null){
                    // For example, an installed 1.5 against a server 1.6 gives 1.5 < 1.6 and opens
                    // the update dialog; an equal or higher version goes on to routing.
                    if(versionApp<Float.parseFloat(modalVersion.getResponse().get(0).getVersion())){
                        apiUpdate();
                    }else{
                        // The 4000 ms delay keeps the splash visible before routing.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Reads the static preferences handle that this onCreate assigns
                                // at its end and that LoginActivity writes.
                                String val = Constant.loginSharedPreferences.getString(Constant.LoginStatus, "");
                                if (val.equalsIgnoreCase("true")) {
                                    if (rootBeer.isRooted()) {
                                        Toast.makeText(SplashScreenActivity.this,getString(R.string.root_not_allow),Toast.LENGTH_SHORT).show();
                                    } else {
                                        Intent i = new Intent(SplashScreenActivity.this, BottomNavigationActivity.class);
                                        SplashScreenActivity.this.startActivity(i);
                                    }
                                    // The splash finishes in every branch, rooted or not, so Back
                                    // never returns to it.
                                    SplashScreenActivity.this.finish();
                                } else if (Constant.loginSharedPreferences.getString(Constant.firstTime, "").equalsIgnoreCase("true")) {
                                    // firstTime is written as "true" by LoginActivity's onCreate,
                                    // so devices that have opened the login screen before skip the
                                    // intro.
                                    if (rootBeer.isRooted()) {
                                        Toast.makeText(SplashScreenActivity.this,getString(R.string.root_not_allow),Toast.LENGTH_SHORT).show();
                                    } else {
                                        SplashScreenActivity.this.startActivity(new Intent(SplashScreenActivity.this, LoginActivity.class));
                                    }
                                    SplashScreenActivity.this.finish();
                                } else {
                                    if (rootBeer.isRooted()) {
                                        Toast.makeText(SplashScreenActivity.this,getString(R.string.root_not_allow),Toast.LENGTH_SHORT).show();
                                    } else {
                                        // Reached when neither flag is "true", as on a first
                                        // launch.
                                        SplashScreenActivity.this.startActivity(new Intent(SplashScreenActivity.this, IntroScreen.class));
                                    }
                                    SplashScreenActivity.this.finish();
                                }
                            }
                        }, 4000);
                    }
                }
            }
            @Override
            public void error(String result) {
                Toast.makeText(SplashScreenActivity.this, getString(R.string.check_internet), Toast.LENGTH_SHORT).show();
                // Without a version reply the app does not go on; it closes the splash.
                finish();
            }
        });
        // Sets the shared "LoginPrefs" handle that the delayed routing runnable reads.
        Constant.loginSharedPreferences = getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
    }
    /**
     * Sends the device id to the installedApp endpoint. When the reply's first flag is "No" (any
     * case), it records an "InstalledApp" Tracker event with the server's message; errors are
     * ignored.
     */
    private void installappUser() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("0",deviceId);
        Constants.getInstance().callMethod(Constants.installedApp, map, new CBack() {
            @Override
            public void success(String result) {
                ModalIntsllApp modalIntsllApp=new Gson().fromJson(result,ModalIntsllApp.class);
                if(modalIntsllApp!=null&&modalIntsllApp.getResponse().get(0).getFlag().equalsIgnoreCase("No")){
                    Tracker.sendEvent("InstalledApp", modalIntsllApp.getResponse().get(0).getMessage());
                }
            }

            @Override
            public void error(String result) {

            }
        });
    }

    /**
     * Shows a dialog that can't be cancelled and only offers store update or exit.
     */
    private void apiUpdate() {

        final String appPackageName = getPackageName();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Back or an outside touch can't dismiss it, so the user must pick a button.
        builder.setCancelable(false);
        builder.setMessage("A new version of " + getResources().getString(R.string.app_name) + " is available. Please update it.");
        builder.setPositiveButton("Update", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                try {
                    // Tries the store app's market scheme first; if no activity handles it, it
                    // falls back to the web store page for the same package name.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException activityNotFoundException) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        }).setNegativeButton("Cancel ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                //  Action for 'NO' Button
                dialog.cancel();
                // Cancel closes the splash, so an outdated version never reaches the routing step.
                finish();

            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();



}

@Override
public void onBackPressed() {
    super.onBackPressed();
    // Ends the whole process after the default Back handling.
    System.exit(0);
}
}
