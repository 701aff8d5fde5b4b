// Stand-in for Xiaomi's install referrer listener, as named by AppsFlyer 6.9.0.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {

    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
