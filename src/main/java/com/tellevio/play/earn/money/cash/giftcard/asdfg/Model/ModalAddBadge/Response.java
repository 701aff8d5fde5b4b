/*
 * Holds the "status" string of one element of the add-badge reply's response array, as Gson reads
 * it.
 */
package com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalAddBadge;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Response {

    @SerializedName("status")
    @Expose
    private String status;

    public String getStatus() {
        return status;
    }

}
