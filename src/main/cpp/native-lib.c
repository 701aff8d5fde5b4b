// native-lib: the base URL, the server's action names and the request secret for ServiceGenerator.
// REWARDS_BASE_URL and REWARDS_SECRET set the first and the last; the server stand-in reads the same two.
#include <jni.h>
#include <stdlib.h>

static jstring setting(JNIEnv *env, const char *name, const char *fallback) {
    const char *value = getenv(name);
    return (*env)->NewStringUTF(env, value && *value ? value : fallback);
}

#define ACTION(method, action) \
    JNIEXPORT jstring JNICALL \
    Java_com_tellevio_play_earn_money_cash_giftcard_asdfg_ServiceGenerator_##method(JNIEnv *env, jobject self) { \
        return (*env)->NewStringUTF(env, action); \
    }

JNIEXPORT jstring JNICALL
Java_com_tellevio_play_earn_money_cash_giftcard_asdfg_ServiceGenerator_getPassage(JNIEnv *env, jobject self) {
    return setting(env, "REWARDS_BASE_URL", "http://localhost:18080/");
}

JNIEXPORT jstring JNICALL
Java_com_tellevio_play_earn_money_cash_giftcard_asdfg_ServiceGenerator_stringFromOutside(JNIEnv *env, jobject self) {
    return setting(env, "REWARDS_SECRET", "rewards-stub-secret");
}

ACTION(getRedeemReferWallet, "get_redeem_wallet")
ACTION(addRedeemCoins, "add_redeem_coins")
ACTION(getHomeBanner, "get_home_banners")
ACTION(getProfileBadges, "get_profile_badges")
ACTION(getSubCardDetils, "get_sub_card")
ACTION(getVersion, "get_version")
ACTION(isUerBlock, "api_get_useridornot")
ACTION(getUser5000Coins, "api_get_usersrichfirsttime5000coins")
ACTION(installedAppUser, "api_get_installedappusers")
ACTION(getOfferwallAppInstalllCount, "api_get_offerwallappcount")
ACTION(userHit10000Coins, "api_hit_10000coins")
ACTION(getTopUsers, "get_top_users")
ACTION(getFaq, "get_faq")
ACTION(termsAndCondition, "api_get_termcondition")
ACTION(getRewardCard, "api_get_giftcash")
ACTION(addRewrdCard, "api_add_redeemgiftcard")
ACTION(getReferWallet, "get_refer_wallet")
ACTION(getReferHistory, "get_refer_history")
ACTION(getAllReedeem, "api_get_allredeemgiftcash")
ACTION(addUserReward, "api_add_userdrewardcoins")
ACTION(getLeaderBoard, "get_LeaderBoardDeta")
ACTION(getUserRewardCoin, "api_get_rewarduserscoins")
ACTION(getReferId, "api_get_referid")
ACTION(addReferId, "api_add_referId")
ACTION(updateUsername, "api_update_username")
ACTION(privacyPolicy, "api_get_privacypolicy")
ACTION(fbLogin, "fb_login")
ACTION(googleLogin, "google_login")
ACTION(getWallet, "get_user_wallet")
ACTION(getProfile, "get_user_profile")
ACTION(adjoyUserid, "api_update_adjoeuserid")
