/*
 * Holds the preference file name, the key names used in it, and one shared SharedPreferences
 * handle. The handle is null until something assigns it, and WalletFragment reads it without a
 * check, so it must be set first.
 */
package com.tellevio.play.earn.money.cash.giftcard.rewards.Utils;

import android.content.SharedPreferences;

public class Constant {
    public static SharedPreferences loginSharedPreferences;
    public static String uid = "id", popupshow = "popupshow";
    public static String userName = "userName", profilePic= "profilePic", languageCode= "languageCode";
    public static final String LoginPREFERENCES = "LoginPrefs";
    public static String waitCoinPopup = "waitCoinPopup";
    public static String LoginStatus = "login_status", firstTime= "firstTime", giftCardWidhDraw = "giftCardWidhDraw";
}
