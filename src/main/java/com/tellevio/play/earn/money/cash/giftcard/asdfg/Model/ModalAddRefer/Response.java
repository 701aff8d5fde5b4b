/*
 * One element of the add-refer reply's response array: Gson fills status and message from the keys
 * of the same names, and leaves either null when its key is missing.
 */
package com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalAddRefer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Response {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

}
