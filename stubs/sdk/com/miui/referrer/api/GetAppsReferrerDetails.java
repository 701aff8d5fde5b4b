// Stand-in for Xiaomi's install referrer details, as named by AppsFlyer 6.9.0; never handed out here.
package com.miui.referrer.api;

public abstract class GetAppsReferrerDetails {

    public abstract String getInstallReferrer();

    public abstract long getReferrerClickTimestampSeconds();

    public abstract long getInstallBeginTimestampSeconds();

    public abstract long getReferrerClickTimestampServerSeconds();

    public abstract long getInstallBeginTimestampServerSeconds();

    public abstract String getInstallVersion();
}
