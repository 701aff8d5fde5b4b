/*
 * Gson decodes this from a JSON object holding referid and message. Either field stays null when
 * its key is absent, and the setters simply overwrite the stored value.
 */
package com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalGetReferId;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Response {

    @SerializedName("referid")
    @Expose
    private String referid;
    @SerializedName("message")
    @Expose
    private String message;

    public String getReferid() {
        return referid;
    }

    public void setReferid(String referid) {
        this.referid = referid;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
