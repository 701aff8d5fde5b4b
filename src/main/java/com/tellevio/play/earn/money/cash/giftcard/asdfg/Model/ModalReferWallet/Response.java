/*
 * Gson decodes this from a JSON object holding referwallets and message. referwallets is kept as
 * text, so a JSON number becomes its string form, and callers parse it and handle null when the
 * key is absent.
 */
package com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalReferWallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Response {

    @SerializedName("referwallets")
    @Expose
    private String referwallets;
    @SerializedName("message")
    @Expose
    private String message;

    public String getReferwallets() {
        return referwallets;
    }

    public void setReferwallets(String referwallets) {
        this.referwallets = referwallets;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
