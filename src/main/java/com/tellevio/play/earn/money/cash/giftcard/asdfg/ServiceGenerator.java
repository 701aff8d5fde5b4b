/*
 * Supplies the Retrofit services and request signing used by Constants.callMethod. When the class
 * loads, it first loads native-lib, then builds the shared Retrofit builder with the base URL
 * returned by native getPassage. The native methods also return the endpoint paths and the extra
 * string mixed into each hash. createService reuses one OkHttpClient.Builder across calls, and md5
 * turns hash input into lowercase hex.
 */
package com.tellevio.play.earn.money.cash.giftcard.asdfg;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGenerator {

    private static Retrofit.Builder builder;

    /**
     * Created on the first createService call and kept for later ones.
     */
    private static OkHttpClient.Builder httpClient;

    /**
     * Static, so all instances share the one cached base URL.
     */
    static String cachedBaseUrl;

    // The native library must be loaded before the base URL is read from it
    static {
        // Must run before baseUrl below, because getBaseUrl calls the native getPassage.
        System.loadLibrary("native-lib");
        builder =
                new Retrofit.Builder()
                        .baseUrl(new ServiceGenerator().getBaseUrl())
                        .addConverterFactory(GsonConverterFactory.create());
    }

    public static ServiceGenerator newInstance() {
        return new ServiceGenerator();
    }

    // Base URL from native code, cached after the first call
    public String getBaseUrl() {
        if (cachedBaseUrl == null) {
            cachedBaseUrl = getPassage();
        }
        return cachedBaseUrl;
    }

    /**
     * Returns 32 lowercase hex characters built from the string's platform-default bytes. Returns
     * "" only when MD5 is unavailable.
     */
    public static final String md5(final String s) {
        try {
            MessageDigest digest = MessageDigest
                    .getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // The mask turns negative bytes into 0 to 255, for example -1 becomes "ff". The
                // loop pads short results, so 0x0A becomes "0a" and not "a".
                String h = Integer.toHexString(0xFF & aMessageDigest);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }



    /**
     * Strings returned by native-lib; getPassage gives the base URL, stringFromOutside gives the
     * value added before the action in each hash, and most others give one endpoint path per
     * request type.
     */
    public native String getPassage();
    public native String getRedeemReferWallet();
    public native String addRedeemCoins();
    public native String getHomeBanner();
    public native String getProfileBadges();
    public native String getSubCardDetils();
    public native String getVersion();
    public native String isUerBlock();
    public native String getUser5000Coins();
    public native String installedAppUser();
    public native String getOfferwallAppInstalllCount();
    public native String userHit10000Coins();
    public native String getTopUsers();
    public native String getFaq();
    public native String termsAndCondition();


    public native String getRewardCard();
    public native String addRewrdCard();
    public native String getReferWallet();
    public native String getReferHistory();

    public native String getAllReedeem();
    public native String addUserReward();
    public native String getLeaderBoard();
    public native String getUserRewardCoin();
    public native String getReferId();
    public native String addReferId();

    public native String updateUsername();
    public native String stringFromOutside();
    public native String privacyPolicy();
    public native String  fbLogin();
    public native String  googleLogin();
    public native String getWallet();
    public native String getMessage();
    public native String getProfile();
    public native String adjoyUserid();


    /**
     * No instance fields; instances exist only to reach the native methods.
     */
    public ServiceGenerator() {


    }

    /**
     * The connect timeout is set once, when the builder is created. Each call builds a new client
     * and Retrofit instance from the shared builders.
     */
    public static <S> S createService(Class<S> serviceClass) {

        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder();
            httpClient.connectTimeout(3000, TimeUnit.SECONDS);

        }

        OkHttpClient client = httpClient.build();
        Retrofit retrofit = builder.client(client).build();
        return retrofit.create(serviceClass);
    }
}
