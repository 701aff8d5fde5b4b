/*
 * Runs at process start: configures the Kochava tracker with the app GUID, then connects to the
 * Play Install Referrer service and starts AppsFlyer only when that connection reports OK. The
 * AppsFlyer conversion listener logs every conversion attribute and the af_status value, and logs
 * conversion and attribution failures.
 */
package com.tellevio.play.earn.money.cash.giftcard.rewards.Utils;

import android.app.Application;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.kochava.base.Tracker;

import java.util.Map;

public class AFApplication extends Application {

    public static final String LOG_TAG = "AppsFlyerOneLinkSimApp";
    public static final String DL_ATTRS = "dl_attrs";


    //  MAKE SURE YOU REPLACE THIS WITH A REAL DEV KEY
    String appGUID;
    private static final String AF_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY";
    Map<String, Object> conversionData;
     InstallReferrerClient referrerClient;




    @Override
    public void onCreate() {
        super.onCreate();
        // appGUID is set here so that Tracker.configure can read it. Kochava is configured on
        // every process start, before the referrer connection opens.
        appGUID = "YOUR_KOCHAVA_APP_GUID";

        //Global configuration and initialization
        Tracker.configure(new Tracker.Configuration(this.getApplicationContext())
                .setAppGuid(appGUID));


        Log.d("appsflyerStatus","starting");


//      APPSFLYER CODE
        referrerClient = InstallReferrerClient.newBuilder(this).build();
        // The connection is asynchronous, and AppsFlyer setup runs only from this callback. If the
        // referrer service is unavailable or returns any code other than OK, AppsFlyer is never
        // initialised in this process.
        referrerClient.startConnection(new InstallReferrerStateListener() {

            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    appsflyerCode();
               }
                // The connection is closed after every setup result, whether it succeeded or not.
                // The referrer client only decides whether AppsFlyer starts, and none of its
                // referrer details are read.
                referrerClient.endConnection();

            }
            @Override
            public void onInstallReferrerServiceDisconnected() {
            }
        });

    }

    private void appsflyerCode() {
        // AF Conversion Listener

        AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> conversionDataMap) {


                for (String attrName : conversionDataMap.keySet())
                    Log.d("appsflyerStatus", "Conversion attribute: " + attrName + " = " + conversionDataMap.get(attrName));

                Object status = conversionDataMap.get("af_status");
                String appsflyercallbackcustom = status.toString();
                Log.d("appsflyerStatus", appsflyercallbackcustom);

                if(appsflyercallbackcustom.equals("Organic")) {

                }

            }
            @Override
            public void onConversionDataFail(String errorMessage) {
                Log.d("appsflyerStatus", "error getting conversion data: " + errorMessage);
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> conversionDataMap) {
            }

            @Override
            public void onAttributionFailure(String errorMessage) {
                Log.d("appsflyerStatus", "error onAttributionFailure : " + errorMessage);
            }

        };
        // init registers the key and the listener, so it has to come before start. start begins
        // tracking, and conversion results later arrive at the listener.
        AppsFlyerLib.getInstance().init(AF_DEV_KEY, conversionListener, this);
        AppsFlyerLib.getInstance().start(this);
        AppsFlyerLib.getInstance().setDebugLog(true);


    }

}
