/*
 * One element of the privacy reply's response array, holding the "privacyPolicy" string Gson
 * reads, null when that key is absent.
 */
package com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalPrivacy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Response {

    @SerializedName("privacyPolicy")
    @Expose
    private String privacyPolicy;

    public String getPrivacyPolicy() {
        return privacyPolicy;
    }

}
