// Stand-in for the Privonor offerwall SDK: a stable id per install, an init that answers on the main thread, and an offerwall intent.
package io.privonor.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public final class Privonor {

    private static boolean initialized;
    private static String userId;

    private Privonor() {
    }

    public static String getUserId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("privonor", Context.MODE_PRIVATE);
        String id = prefs.getString("user_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("user_id", id).apply();
        }
        return id;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void init(Context context, String sdkHash, Options options, PrivonorInitialisationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            userId = options.userId;
            initialized = true;
            listener.onInitialisationFinished();
        });
    }

    public static Intent getOfferwallIntent(Context context) throws PrivonorException {
        if (!initialized) {
            throw new PrivonorNotInitializedException();
        }
        Uri uri = new Uri.Builder().scheme("privonor").authority("offerwall")
                .appendQueryParameter("user_id", userId).build();
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    // The stand-in's offerwall is not an activity of its own, so it never reports opening or closing.
    public static void setOfferwallListener(PrivonorOfferwallListener listener) {
    }

    // No offer can be completed here, so the answer is always an empty reward.
    public static void requestRewards(Context context, PrivonorRewardListener listener) throws PrivonorNotInitializedException {
        if (!initialized) {
            throw new PrivonorNotInitializedException();
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onUserReceivesReward(new PrivonorRewardResponse()));
    }

    public static class Options {

        private String userId;

        public Options setUserId(String userId) {
            this.userId = userId;
            return this;
        }
    }
}
