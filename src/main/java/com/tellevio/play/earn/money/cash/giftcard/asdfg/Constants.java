/*
 * Sends signed requests to the app's backend and hands each reply to a CBack as a string. A caller
 * fills a HashMap with values under the keys "0", "1" and so on, then calls callMethod with one of
 * the int request codes. callMethod adds a timestamp in seconds as the next indexed entry.
 * getHashInput then joins the base URL, the indexed values, a native string and the endpoint path,
 * and ServiceGenerator.md5 hashes the result. The path, chosen values and hash go to the matching
 * CallArea method, and one shared Retrofit callback routes the asynchronous reply to CBack.success
 * or CBack.error.
 */
package com.tellevio.play.earn.money.cash.giftcard.asdfg;

import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Constants {
    public final static int ERROR = 0;
    public final static int SUCCESS = 1;
    /**
     * Request codes passed as TYPE to callMethod. fbLogin shares the value 0 with ERROR. No case
     * handles 1, the value of SUCCESS, so callMethod sends no request for it.
     */
    public final static int fbLogin = 0;
    public final static int googleLogin = 2;
    public final static int getProfile = 3;
    public final static int getWallet = 4;
    public final static int adjoiUpdate = 5;// for update
    public final static int privacyPoicy = 6;
    public final static int termsandcondition = 7;
    public final static int updateUsername = 8;
    public final static int getReferId = 9;
    public final static int addReferId = 10;
    public final static int userBlock = 11;
    public final static int getuserrewardcoin = 12;
    public final static int adduserreward = 13;
    public final static int getRewardCard = 14;
    public final static int addRewardCard = 15;
    public final static int getAllReedeem = 16;
    public final static int leaderBoard = 17;
    public final static int topUsers = 18;
    public final static int getFaq = 19;
    public final static int getReferHistory = 20;
    public final static int getReferWallet = 21;
    public final static int getRedeemWallet = 22;
    public final static int addRedeemCoins = 23;
    public final static int getHomeBanner = 24;
    public final static int getProfieBadges = 25;
    public final static int getSubCardDetails = 26;
    public final static int getVersion = 27;
    /**
     * Sent to the same endpoint path as leaderBoard, but through a different CallArea method that
     * takes a third indexed value.
     */
    public final static int leaderBoardDeta = 28;
    public final static int userFirstTime5000 = 29;
    public final static int installedApp = 30;
    public final static int offerWallInstallAppCount = 31;
    public final static int userHit10000Coins = 32;


    /**
     * Singleton held by getInstance. It is created on the first call and then returned on every
     * later call.
     */
    static Constants constants;

    public static Constants getInstance() {
        if (constants == null) {
            constants = new Constants();
        }
        return constants;
    }

    /**
     * Whole seconds since the epoch; the division drops the milliseconds, so 1500 ms gives 1.
     */
    public static long getTimeStamp() {
        return System.currentTimeMillis() / 1000L;
    }

    /**
     * Builds the string that is hashed for a request: base URL, then each indexed param value in
     * key order, then stringFromOutside(), then the endpoint path. For example, with
     * {"0":"a","1":"b"} and the timestamp under "2", the values are appended as "a", "b", then the
     * timestamp, between the URL and the native string.
     */
    String getHashInput(HashMap<String, Object> param, String action) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(ServiceGenerator.newInstance().getBaseUrl());
        // Reads keys "0" through size-1 as strings. Entries under any other key are left out of
        // the hash, and a missing index appends the text "null".
        for (int i = 0; i < param.size(); i++) {
            stringBuilder.append(param.get("" + i));
        }
        // The same base URL that Retrofit uses is cached by getBaseUrl, so the hash and the
        // request target always agree.
        stringBuilder.append(new ServiceGenerator().stringFromOutside());
        stringBuilder.append(action);
        return stringBuilder.toString();
    }

    /**
     * Null or empty input returns false; anything else must fully match Android's EMAIL_ADDRESS
     * pattern.
     */
    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Returns right away; the request is queued with enqueue and its result reaches callBack later
     * on Retrofit's callback thread. The param map must use consecutive string index keys starting
     * at "0".
     */
    public void callMethod(final int TYPE, HashMap<String, Object> param, final CBack callBack) {
        // Changes the caller's map. Reusing the same map for a second call adds a further
        // timestamp and shifts the hash input. The timestamp is stored as a String, so the
        // (String) casts below also work on it.
        param.put("" + param.size(), "" + getTimeStamp());

        // A new service, and a new OkHttpClient from the shared builder, is created on every call.
        CallArea service = ServiceGenerator.createService(CallArea.class);
        Callback responseCallback = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // With a null callBack the reply is read by no one and simply dropped.
                if (callBack != null) {

                    try {
                        if (response.body() != null) {
                            // string() consumes the body, so it can be read only once; the text is
                            // kept in jsonData for the checks below.
                            String jsonData = response.body().string();
                            // Logs every reply body under this tag, whatever the request type.
                            Log.e("googleloginjsondata", jsonData);
                            // Only the exact text "[]" counts as empty and goes to error; "{}" or
                            // an empty string goes to success.
                            if (jsonData.equals("[]")) {
                                callBack.error("Success but no data " + jsonData);

                            } else {

                                callBack.success(jsonData);
                            }


                        } else {
                            // Retrofit gives a null body for non-2xx responses, so the caller sees
                            // only the status code, for example "HTTP 404".
                            callBack.error("HTTP " + response.code());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A failure while reading the body is reported through error, so the
                        // callback receives either success or error once per request.
                        callBack.error(e.toString());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network or conversion failure; t.getMessage() can be null, and that null is
                // passed on as is.
                if (callBack != null)
                    callBack.error(t.getMessage());
            }
        };
        // Each case follows the same steps: fetch the endpoint path from native code, hash the
        // full param map with that path, then pass the path, chosen positions and hash to
        // CallArea. The hash always covers every indexed entry plus the timestamp, even when a
        // case sends fewer positions. For example, getProfile sends "0" and "1"; if the caller
        // gave only "0", then "1" is the timestamp.
        switch (TYPE) {

            case fbLogin:
                String fbLoginApi = new ServiceGenerator().fbLogin();
                String fbLoginHashKey = ServiceGenerator.md5(getHashInput(param, fbLoginApi));
                // Sends positions 0 to 4, so the caller is expected to provide five values before
                // the timestamp is added.
                service.fb_login(fbLoginApi, (String) param.get("0"), (String) param.get("1"),
                        (String) param.get("2"), (String) param.get("3"), (String) param.get("4"), fbLoginHashKey).enqueue(responseCallback);
                break;
            case googleLogin:
                String googleLoginApi = new ServiceGenerator().googleLogin();
                String googleLoginHashKey = ServiceGenerator.md5(getHashInput(param, googleLoginApi));
                service.google_login(googleLoginApi, (String) param.get("0"), (String) param.get("1"),
                        (String) param.get("2"), (String) param.get("3"), (String) param.get("4"), googleLoginHashKey).enqueue(responseCallback);
                break;
            case getProfile:
                String getProfileApi = new ServiceGenerator().getProfile();
                String getProfileHashKey = ServiceGenerator.md5(getHashInput(param, getProfileApi));
                service.get_user_profile(getProfileApi, (String) param.get("0"), (String) param.get("1"), getProfileHashKey).enqueue(responseCallback);
                break;
            case getWallet:
                String getWalletApi = new ServiceGenerator().getWallet();
                String getWalletHashKey = ServiceGenerator.md5(getHashInput(param, getWalletApi));
                service.get_user_wallet(getWalletApi, (String) param.get("0"), (String) param.get("1"), getWalletHashKey).enqueue(responseCallback);
                break;
            case adjoiUpdate:
                String privonorApi = new ServiceGenerator().adjoyUserid();
                String privonorHashKey = ServiceGenerator.md5(getHashInput(param, privonorApi));
                service.api_update_adjoeuserid(privonorApi, (String) param.get("0"), (String) param.get("1"), (String) param.get("2"), privonorHashKey).enqueue(responseCallback);
                break;
            case updateUsername:
                String updateUsernameApi = new ServiceGenerator().updateUsername();
                String updateUsernameHashKey = ServiceGenerator.md5(getHashInput(param, updateUsernameApi));
                service.api_update_username(updateUsernameApi, (String) param.get("0"), (String) param.get("1"), (String) param.get("2"), updateUsernameHashKey).enqueue(responseCallback);
                break;


            case privacyPoicy:
                String privacyPoicyApi = new ServiceGenerator().privacyPolicy();
                String privacyPoicyHashKey = ServiceGenerator.md5(getHashInput(param, privacyPoicyApi));
                service.api_get_privacypolicy(privacyPoicyApi, (String) param.get("0"), (String) param.get("1"), privacyPoicyHashKey).enqueue(responseCallback);
                break;

            case termsandcondition:
                String termsandconditionApi = new ServiceGenerator().termsAndCondition();
                String termsandconditionHashKey = ServiceGenerator.md5(getHashInput(param, termsandconditionApi));
                service.api_get_termcondition(termsandconditionApi, (String) param.get("0"), (String) param.get("1"), termsandconditionHashKey).enqueue(responseCallback);

                break;

            case getReferId:
                String getReferIdApi = new ServiceGenerator().getReferId();
                String getReferIdHashKey = ServiceGenerator.md5(getHashInput(param, getReferIdApi));
                service.api_get_referid(getReferIdApi, (String) param.get("0"), (String) param.get("1"), getReferIdHashKey).enqueue(responseCallback);
                break;

            case addReferId:
                String addReferIdApi = new ServiceGenerator().addReferId();
                String addReferIdHashKey = ServiceGenerator.md5(getHashInput(param, addReferIdApi));
                service.api_add_referId(addReferIdApi, (String) param.get("0"), (String) param.get("1"), (String) param.get("2"), addReferIdHashKey).enqueue(responseCallback);
                break;
            case userBlock:
                String userBlockApi = new ServiceGenerator().isUerBlock();
                String userBlockHashKey = ServiceGenerator.md5(getHashInput(param, userBlockApi));
                service.api_get_useridornot(userBlockApi, (String) param.get("0"), (String) param.get("1"), userBlockHashKey).enqueue(responseCallback);
                break;

            case getuserrewardcoin:
                String getuserrewardcoinApi = new ServiceGenerator().getUserRewardCoin();
                String getuserrewardcoinHashKey = ServiceGenerator.md5(getHashInput(param, getuserrewardcoinApi));
                service.api_get_rewarduserscoins(getuserrewardcoinApi, (String) param.get("0"), (String) param.get("1"), getuserrewardcoinHashKey).enqueue(responseCallback);
                break;

            case adduserreward:

                String adduserrewardApi = new ServiceGenerator().addUserReward();
                String adduserrewardHashKey = ServiceGenerator.md5(getHashInput(param, adduserrewardApi));
                service.api_add_userdrewardcoins(adduserrewardApi, (String) param.get("0"), (String) param.get("1"), (String) param.get("2"), adduserrewardHashKey).enqueue(responseCallback);
                break;


            case getRewardCard:

                String getRewardCardApi = new ServiceGenerator().getRewardCard();
                String getRewardCardHashKey = ServiceGenerator.md5(getHashInput(param, getRewardCardApi));
                service.api_get_giftcash(getRewardCardApi, (String) param.get("0"), (String) param.get("1"), getRewardCardHashKey).enqueue(responseCallback);
                break;


            case addRewardCard:

                String addRewardCardApi = new ServiceGenerator().addRewrdCard();
                String addRewardCardHashKey = ServiceGenerator.md5(getHashInput(param, addRewardCardApi));
                // Sends positions 0 to 6, the most of any case.
                service.api_add_redeemgiftcard(addRewardCardApi, (String) param.get("0"), (String) param.get("1"), (String) param.get("2"),
                        (String) param.get("3"), (String) param.get("4"), (String) param.get("5"), (String) param.get("6"), addRewardCardHashKey).enqueue(responseCallback);
                break;


            case getAllReedeem:

                String getAllReedeemApi = new ServiceGenerator().getAllReedeem();
                String getAllReedeemHashKey = ServiceGenerator.md5(getHashInput(param, getAllReedeemApi));
                service.api_get_allredeemgiftcash(getAllReedeemApi, (String) param.get("0"), (String) param.get("1"), getAllReedeemHashKey).enqueue(responseCallback);
                break;


            case leaderBoard:

                String leaderBoardApi = new ServiceGenerator().getLeaderBoard();
                String leaderBoardHashKey = ServiceGenerator.md5(getHashInput(param, leaderBoardApi));
                service.api_get_leaderBoard(leaderBoardApi, (String) param.get("0"), (String) param.get("1"), leaderBoardHashKey).enqueue(responseCallback);
                break;


            case topUsers:

                String getTopUserApi = new ServiceGenerator().getTopUsers();
                String getTopUserHashKey = ServiceGenerator.md5(getHashInput(param, getTopUserApi));
                service.get_top_users(getTopUserApi, (String) param.get("0"), (String) param.get("1"), getTopUserHashKey).enqueue(responseCallback);
                break;


            case getFaq:

                String getFaqApi = new ServiceGenerator().getFaq();
                String getFaqHashKey = ServiceGenerator.md5(getHashInput(param, getFaqApi));
                service.get_faq(getFaqApi, (String) param.get("0"), (String) param.get("1"), getFaqHashKey).enqueue(responseCallback);
                break;


            case getReferHistory:
                String getReferHistoryApi = new ServiceGenerator().getReferHistory();
                String getReferHistoryHashKey = ServiceGenerator.md5(getHashInput(param, getReferHistoryApi));
                service.get_refer_history(getReferHistoryApi, (String) param.get("0"), (String) param.get("1"), getReferHistoryHashKey).enqueue(responseCallback);
                break;


            case getReferWallet:

                String getReferWalletApi = new ServiceGenerator().getReferWallet();
                String getReferWalletHashKey = ServiceGenerator.md5(getHashInput(param, getReferWalletApi));
                service.get_refer_wallet(getReferWalletApi, (String) param.get("0"), (String) param.get("1"), getReferWalletHashKey).enqueue(responseCallback);
                break;


            case getRedeemWallet:


                String getRedeemWalletApi = new ServiceGenerator().getRedeemReferWallet();
                String getRedeemWalletHashKey = ServiceGenerator.md5(getHashInput(param, getRedeemWalletApi));
                service.get_redeem_wallet(getRedeemWalletApi, (String) param.get("0"), (String) param.get("1"), getRedeemWalletHashKey).enqueue(responseCallback);
                break;


            case addRedeemCoins:


                String addRedeemCoinsApi = new ServiceGenerator().addRedeemCoins();
                String addRedeemCoinsHashKey = ServiceGenerator.md5(getHashInput(param, addRedeemCoinsApi));
                service.add_redeem_coins(addRedeemCoinsApi, (String) param.get("0"), (String) param.get("1"), addRedeemCoinsHashKey).enqueue(responseCallback);
                break;


            case getHomeBanner:


                String getHomeBannerApi = new ServiceGenerator().getHomeBanner();
                String getHomeBannerHashKey = ServiceGenerator.md5(getHashInput(param, getHomeBannerApi));
                service.get_home_banners(getHomeBannerApi, (String) param.get("0"), (String) param.get("1"), getHomeBannerHashKey).enqueue(responseCallback);
                break;


            case getProfieBadges:


                String getProfieBadgesApi = new ServiceGenerator().getProfileBadges();
                String getProfieBadgesHashKey = ServiceGenerator.md5(getHashInput(param, getProfieBadgesApi));
                service.get_profile_badges(getProfieBadgesApi, (String) param.get("0"), (String) param.get("1"), getProfieBadgesHashKey).enqueue(responseCallback);
                break;


            case getSubCardDetails:


                String getSubCardDetailsApi = new ServiceGenerator().getSubCardDetils();
                String getSubCardDetailsHashKey = ServiceGenerator.md5(getHashInput(param, getSubCardDetailsApi));
                service.get_sub_card(getSubCardDetailsApi, (String) param.get("0"), (String) param.get("1"), getSubCardDetailsHashKey).enqueue(responseCallback);
                break;


            case getVersion:


                String getVersionApi = new ServiceGenerator().getVersion();
                String getVersionHashKey = ServiceGenerator.md5(getHashInput(param, getVersionApi));
                service.get_version(getVersionApi, (String) param.get("0"), (String) param.get("1"), getVersionHashKey).enqueue(responseCallback);
                break;


            case leaderBoardDeta:


                // Uses getLeaderBoard(), the same path as the leaderBoard case, so both hash with
                // the same action string.
                String leaderBoardDetaApi = new ServiceGenerator().getLeaderBoard();
                String leaderBoardDetaHashKey = ServiceGenerator.md5(getHashInput(param, leaderBoardDetaApi));
                service.get_LeaderBoardDeta(leaderBoardDetaApi, (String) param.get("0"), (String) param.get("1"), (String) param.get("2"), leaderBoardDetaHashKey).enqueue(responseCallback);
                break;

            case userFirstTime5000:


                String userFirstTime5000Api = new ServiceGenerator().getUser5000Coins();
                String userFirstTime5000HashKey = ServiceGenerator.md5(getHashInput(param, userFirstTime5000Api));
                service.api_get_usersrichfirsttime5000coins(userFirstTime5000Api, (String) param.get("0"), (String) param.get("1"), userFirstTime5000HashKey).enqueue(responseCallback);
                break;


            case installedApp:

                String installedAppApi = new ServiceGenerator().installedAppUser();
                String installedAppHashKey = ServiceGenerator.md5(getHashInput(param, installedAppApi));
                service.api_get_installedappusers(installedAppApi, (String) param.get("0"), (String) param.get("1"), installedAppHashKey).enqueue(responseCallback);
                break;

            case offerWallInstallAppCount:

                String offerWallInstallAppCountApi = new ServiceGenerator().getOfferwallAppInstalllCount();
                String offerWallInstallAppCountHashKey = ServiceGenerator.md5(getHashInput(param, offerWallInstallAppCountApi));
                service.api_get_offerwallappcount(offerWallInstallAppCountApi, (String) param.get("0"), (String) param.get("1"), offerWallInstallAppCountHashKey).enqueue(responseCallback);
                break;

            case userHit10000Coins:

                String userHit10000CoinsApi = new ServiceGenerator().userHit10000Coins();
                String userHit10000CoinsHashKey = ServiceGenerator.md5(getHashInput(param, userHit10000CoinsApi));
                service.api_hit_10000coins(userHit10000CoinsApi, (String) param.get("0"), (String) param.get("1"), userHit10000CoinsHashKey).enqueue(responseCallback);
                break;


            // Unknown codes send nothing and never call callBack, but the timestamp has already
            // been added to param.
            default:
                break;
        }

    }

}
