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
    public final static int leaderBoardDeta = 28;
    public final static int userFirstTime5000 = 29;
    public final static int installedApp = 30;
    public final static int offerWallInstallAppCount = 31;
    public final static int userHit10000Coins = 32;


    static Constants constants;

    public static Constants getInstance() {
        if (constants == null) {
            constants = new Constants();
        }
        return constants;
    }

    public static long getTimeStamp() {
        return System.currentTimeMillis() / 1000L;
    }

    String getString(HashMap<String, Object> param, String endPoint) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(ServiceGenerator.newInstance().getString());
        for (int i = 0; i < param.size(); i++) {
            stringBuilder.append(param.get("" + i));
        }
        String str1 = new ServiceGenerator().stringFromOutside();
        stringBuilder.append(str1);
        stringBuilder.append(endPoint);
        return stringBuilder.toString();
    }

    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    public void callMethod(final int TYPE, HashMap<String, Object> param, final CBack callBack) {
        param.put("" + param.size(), "" + getTimeStamp());

        CallArea service = ServiceGenerator.createService(CallArea.class);
        Callback downloadCallback = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (callBack != null) {

                    try {
                        if (response.body() != null) {
                            String jsonData = response.body().string();
                            Log.e("googleloginjsondata", jsonData);
                            if (jsonData.equals("[]")) {
                                callBack.error("Success but no data " + jsonData);

                            } else {

                                callBack.success(jsonData);
                            }


                        } else {
                            callBack.error("HTTP " + response.code());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        callBack.error(e.toString());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (callBack != null)
                    callBack.error(t.getMessage());
            }
        };
        switch (TYPE) {

            case fbLogin:
                String angryFishNoobah = new ServiceGenerator().fbLogin();
                String angryFisheMessage = ServiceGenerator.message(getString(param, angryFishNoobah));
                service.fb_login(angryFishNoobah, (String) param.get("0"), (String) param.get("1"),
                        (String) param.get("2"), (String) param.get("3"), (String) param.get("4"), angryFisheMessage).enqueue(downloadCallback);
                break;
            case googleLogin:
                String googleTokenPassage = new ServiceGenerator().googleLogin();
                String googleLampGangster = ServiceGenerator.message(getString(param, googleTokenPassage));
                service.google_login(googleTokenPassage, (String) param.get("0"), (String) param.get("1"),
                        (String) param.get("2"), (String) param.get("3"), (String) param.get("4"), googleLampGangster).enqueue(downloadCallback);
                break;
            case getProfile:
                String angryFishSpiting = new ServiceGenerator().getProfile();
                String normalGangsterSpiting = ServiceGenerator.message(getString(param, angryFishSpiting));
                service.get_user_profile(angryFishSpiting, (String) param.get("0"), (String) param.get("1"), normalGangsterSpiting).enqueue(downloadCallback);
                break;
            case getWallet:
                String angryFishMarketHell = new ServiceGenerator().getWallet();
                String normalGangsterMarketHell = ServiceGenerator.message(getString(param, angryFishMarketHell));
                service.get_user_wallet(angryFishMarketHell, (String) param.get("0"), (String) param.get("1"), normalGangsterMarketHell).enqueue(downloadCallback);
                break;
            case adjoiUpdate:
                String privonorApi = new ServiceGenerator().adjoyUserid();
                String privonorEndPoint = ServiceGenerator.message(getString(param, privonorApi));
                service.api_update_adjoeuserid(privonorApi, (String) param.get("0"), (String) param.get("1"), (String) param.get("2"), privonorEndPoint).enqueue(downloadCallback);
                break;
            case updateUsername:
                String upDataUsernameApi = new ServiceGenerator().updateUsername();
                String upDataUsernameEndPoint = ServiceGenerator.message(getString(param, upDataUsernameApi));
                service.api_update_username(upDataUsernameApi, (String) param.get("0"), (String) param.get("1"), (String) param.get("2"), upDataUsernameEndPoint).enqueue(downloadCallback);
                break;


            case privacyPoicy:
                String privacyPoicyApi = new ServiceGenerator().privacyPolicy();
                String privacyPoicyEndPoint = ServiceGenerator.message(getString(param, privacyPoicyApi));
                service.api_get_privacypolicy(privacyPoicyApi, (String) param.get("0"), (String) param.get("1"), privacyPoicyEndPoint).enqueue(downloadCallback);
                break;

            case termsandcondition:
                String termsandconditionApi = new ServiceGenerator().termsAndCondition();
                String termsandconditionEndPoint = ServiceGenerator.message(getString(param, termsandconditionApi));
                service.api_get_termcondition(termsandconditionApi, (String) param.get("0"), (String) param.get("1"), termsandconditionEndPoint).enqueue(downloadCallback);

                break;

            case getReferId:
                String getReferIdApi = new ServiceGenerator().getReferId();
                String getReferIdEndPoint = ServiceGenerator.message(getString(param, getReferIdApi));
                service.api_get_referid(getReferIdApi, (String) param.get("0"), (String) param.get("1"), getReferIdEndPoint).enqueue(downloadCallback);
                break;

            case addReferId:
                String addReferIdApi = new ServiceGenerator().addReferId();
                String addReferIdEndPoint = ServiceGenerator.message(getString(param, addReferIdApi));
                service.api_add_referId(addReferIdApi, (String) param.get("0"), (String) param.get("1"), (String) param.get("2"), addReferIdEndPoint).enqueue(downloadCallback);
                break;
            case userBlock:
                String getReferBlockApi = new ServiceGenerator().isUerBlock();
                String getReferBlockEndPoint = ServiceGenerator.message(getString(param, getReferBlockApi));
                service.api_get_useridornot(getReferBlockApi, (String) param.get("0"), (String) param.get("1"), getReferBlockEndPoint).enqueue(downloadCallback);
                break;

            case getuserrewardcoin:
                String getuserrewardcoinApi = new ServiceGenerator().getUserRewardCoin();
                String getuserrewardcoinEndPoint = ServiceGenerator.message(getString(param, getuserrewardcoinApi));
                service.api_get_rewarduserscoins(getuserrewardcoinApi, (String) param.get("0"), (String) param.get("1"), getuserrewardcoinEndPoint).enqueue(downloadCallback);
                break;

            case adduserreward:

                String adduserrewardApi = new ServiceGenerator().addUserReward();
                String adduserrewardEndPoint = ServiceGenerator.message(getString(param, adduserrewardApi));
                service.api_add_userdrewardcoins(adduserrewardApi, (String) param.get("0"), (String) param.get("1"), (String) param.get("2"), adduserrewardEndPoint).enqueue(downloadCallback);
                break;


            case getRewardCard:

                String getRewardCardApi = new ServiceGenerator().getRewardCard();
                String getRewardCardEndPoint = ServiceGenerator.message(getString(param, getRewardCardApi));
                service.api_get_giftcash(getRewardCardApi, (String) param.get("0"), (String) param.get("1"), getRewardCardEndPoint).enqueue(downloadCallback);
                break;


            case addRewardCard:

                String addRewardCardApi = new ServiceGenerator().addRewrdCard();
                String addRewardCardEndPoint = ServiceGenerator.message(getString(param, addRewardCardApi));
                service.api_add_redeemgiftcard(addRewardCardApi, (String) param.get("0"), (String) param.get("1"), (String) param.get("2"),
                        (String) param.get("3"), (String) param.get("4"), (String) param.get("5"), (String) param.get("6"), addRewardCardEndPoint).enqueue(downloadCallback);
                break;


            case getAllReedeem:

                String getAllReedeemApi = new ServiceGenerator().getAllReedeem();
                String getAllReedeemEndPoint = ServiceGenerator.message(getString(param, getAllReedeemApi));
                service.api_get_allredeemgiftcash(getAllReedeemApi, (String) param.get("0"), (String) param.get("1"), getAllReedeemEndPoint).enqueue(downloadCallback);
                break;


            case leaderBoard:

                String leaderBoardApi = new ServiceGenerator().getLeaderBoard();
                String getLeaderBoardEndPoint = ServiceGenerator.message(getString(param, leaderBoardApi));
                service.api_get_leaderBoard(leaderBoardApi, (String) param.get("0"), (String) param.get("1"), getLeaderBoardEndPoint).enqueue(downloadCallback);
                break;


            case topUsers:

                String getTopUserApi = new ServiceGenerator().getTopUsers();
                String getTopUserEndPoint = ServiceGenerator.message(getString(param, getTopUserApi));
                service.get_top_users(getTopUserApi, (String) param.get("0"), (String) param.get("1"), getTopUserEndPoint).enqueue(downloadCallback);
                break;


            case getFaq:

                String getFaqApi = new ServiceGenerator().getFaq();
                String getFaqEndPoint = ServiceGenerator.message(getString(param, getFaqApi));
                service.get_faq(getFaqApi, (String) param.get("0"), (String) param.get("1"), getFaqEndPoint).enqueue(downloadCallback);
                break;


            case getReferHistory:
                String getReferHistoryApi = new ServiceGenerator().getReferHistory();
                String getReferHistoryEndPoint = ServiceGenerator.message(getString(param, getReferHistoryApi));
                service.get_refer_history(getReferHistoryApi, (String) param.get("0"), (String) param.get("1"), getReferHistoryEndPoint).enqueue(downloadCallback);
                break;


            case getReferWallet:

                String getReferWalletApi = new ServiceGenerator().getReferWallet();
                String getReferWalletEndPoint = ServiceGenerator.message(getString(param, getReferWalletApi));
                service.get_refer_wallet(getReferWalletApi, (String) param.get("0"), (String) param.get("1"), getReferWalletEndPoint).enqueue(downloadCallback);
                break;


            case getRedeemWallet:


                String getRedeemWalletApi = new ServiceGenerator().getRedeemReferWallet();
                String getRedeemWalletAEndPoint = ServiceGenerator.message(getString(param, getRedeemWalletApi));
                service.get_redeem_wallet(getRedeemWalletApi, (String) param.get("0"), (String) param.get("1"), getRedeemWalletAEndPoint).enqueue(downloadCallback);
                break;


            case addRedeemCoins:


                String addRedeemCoinsApi = new ServiceGenerator().addRedeemCoins();
                String addRedeemCoinsEndPoint = ServiceGenerator.message(getString(param, addRedeemCoinsApi));
                service.add_redeem_coins(addRedeemCoinsApi, (String) param.get("0"), (String) param.get("1"), addRedeemCoinsEndPoint).enqueue(downloadCallback);
                break;


            case getHomeBanner:


                String getHomeBannerApi = new ServiceGenerator().getHomeBanner();
                String getHomeBannerEndPoint = ServiceGenerator.message(getString(param, getHomeBannerApi));
                service.get_home_banners(getHomeBannerApi, (String) param.get("0"), (String) param.get("1"), getHomeBannerEndPoint).enqueue(downloadCallback);
                break;


            case getProfieBadges:


                String getProfieBadgesApi = new ServiceGenerator().getProfileBadges();
                String getProfieBadgesAEndPoint = ServiceGenerator.message(getString(param, getProfieBadgesApi));
                service.get_profile_badges(getProfieBadgesApi, (String) param.get("0"), (String) param.get("1"), getProfieBadgesAEndPoint).enqueue(downloadCallback);
                break;


            case getSubCardDetails:


                String getSubCardDetailsApi = new ServiceGenerator().getSubCardDetils();
                String getSubCardDetailsAEndPoint = ServiceGenerator.message(getString(param, getSubCardDetailsApi));
                service.get_sub_card(getSubCardDetailsApi, (String) param.get("0"), (String) param.get("1"), getSubCardDetailsAEndPoint).enqueue(downloadCallback);
                break;


            case getVersion:


                String getVersionApi = new ServiceGenerator().getVersion();
                String getVersionAEndPoint = ServiceGenerator.message(getString(param, getVersionApi));
                service.get_version(getVersionApi, (String) param.get("0"), (String) param.get("1"), getVersionAEndPoint).enqueue(downloadCallback);
                break;


            case leaderBoardDeta:


                String leaderBoardDetaApi = new ServiceGenerator().getLeaderBoard();
                String leaderBoardDetaAEndPoint = ServiceGenerator.message(getString(param, leaderBoardDetaApi));
                service.get_LeaderBoardDeta(leaderBoardDetaApi, (String) param.get("0"), (String) param.get("1"), (String) param.get("2"), leaderBoardDetaAEndPoint).enqueue(downloadCallback);
                break;

            case userFirstTime5000:


                String userFirstTime5000Api = new ServiceGenerator().getUser5000Coins();
                String userFirstTime5000AEndPoint = ServiceGenerator.message(getString(param, userFirstTime5000Api));
                service.api_get_usersrichfirsttime5000coins(userFirstTime5000Api, (String) param.get("0"), (String) param.get("1"), userFirstTime5000AEndPoint).enqueue(downloadCallback);
                break;


            case installedApp:

                String installedAppApi = new ServiceGenerator().installedAppUser();
                String installedAppEndPoint = ServiceGenerator.message(getString(param, installedAppApi));
                service.api_get_installedappusers(installedAppApi, (String) param.get("0"), (String) param.get("1"), installedAppEndPoint).enqueue(downloadCallback);
                break;

            case offerWallInstallAppCount:

                String offerWallInstallAppCountApi = new ServiceGenerator().getOfferwallAppInstalllCount();
                String offerWallInstallAppCountEndPoint = ServiceGenerator.message(getString(param, offerWallInstallAppCountApi));
                service.api_get_offerwallappcount(offerWallInstallAppCountApi, (String) param.get("0"), (String) param.get("1"), offerWallInstallAppCountEndPoint).enqueue(downloadCallback);
                break;

            case userHit10000Coins:

                String installedAppTenStartApi = new ServiceGenerator().userHit10000Coins();
                String installedAppTenStartEndPoint = ServiceGenerator.message(getString(param, installedAppTenStartApi));
                service.api_hit_10000coins(installedAppTenStartApi, (String) param.get("0"), (String) param.get("1"), installedAppTenStartEndPoint).enqueue(downloadCallback);
                break;


            default:
                break;
        }

    }

}
