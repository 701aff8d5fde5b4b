/*
 * Gson target for the sub-card details reply: a top-level "status" string beside a "response"
 * array of Response entries; either is null when its key is absent.
 */
package com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalSubCardDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModalGetSubCardDetails {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("response")
    @Expose
    private List<Response> response;

    public String getStatus() {
        return status;
    }

    public List<Response> getResponse() {
        return response;
    }

}
