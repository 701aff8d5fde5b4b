// Stand-in for the Kochava tracker: logs its configuration and each event it is sent under the tag "Tracker".
package com.kochava.base;

import android.content.Context;
import android.util.Log;

public final class Tracker {

    private static final String TAG = "Tracker";

    private Tracker() {
    }

    public static void configure(Configuration configuration) {
        Log.i(TAG, "configure " + configuration.appGuid);
    }

    public static void sendEvent(String name, String data) {
        Log.i(TAG, name + ": " + data);
    }

    public static class Configuration {

        private String appGuid;

        public Configuration(Context context) {
        }

        public Configuration setAppGuid(String appGuid) {
            this.appGuid = appGuid;
            return this;
        }
    }
}
