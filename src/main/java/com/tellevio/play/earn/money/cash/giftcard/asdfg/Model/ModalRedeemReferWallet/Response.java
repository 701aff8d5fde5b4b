/*
 * One element of the refer-wallet redeem reply: Gson fills status, datetime and referwallet as
 * strings from keys of the same names. The referwallet value stays text, so any amount in it must
 * be parsed before use.
 */
package com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalRedeemReferWallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Response {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("datetime")
    @Expose
    private String datetime;
    @SerializedName("referwallet")
    @Expose
    private String referwallet;

    public String getStatus() {
        return status;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getReferwallet() {
        return referwallet;
    }

}
