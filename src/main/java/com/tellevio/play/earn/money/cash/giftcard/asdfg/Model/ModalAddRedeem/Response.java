/*
 * One element of the add-redeem reply's response array, carrying only the "flag" string Gson
 * reads.
 */
package com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalAddRedeem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Response {

    @SerializedName("flag")
    @Expose
    private String flag;

    public String getFlag() {
        return flag;
    }

}
