/*
 * One element of the offerwall install reply: Gson fills flag, appflyerflag and message, all as
 * strings, from keys of the same names. A field can be renamed safely only while its
 * @SerializedName keeps the exact key.
 */
package com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalOfferwallInstallApp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Response {

    @SerializedName("flag")
    @Expose
    private String flag;
    @SerializedName("appflyerflag")
    @Expose
    private String appflyerflag;
    @SerializedName("message")
    @Expose
    private String message;

    public String getFlag() {
        return flag;
    }

    public String getAppflyerflag() {
        return appflyerflag;
    }

    public String getMessage() {
        return message;
    }

}
