/*
 * One element of the username-update reply's response array: Gson fills status and username as
 * strings from the keys of the same names.
 */
package com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalUserNameUpdate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Response {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("username")
    @Expose
    private String username;

    public String getStatus() {
        return status;
    }

    public String getUsername() {
        return username;
    }

}
