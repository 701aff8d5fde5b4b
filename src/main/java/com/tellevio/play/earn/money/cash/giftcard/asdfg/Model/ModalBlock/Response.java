/*
 * One element of the block reply's response array: Gson fills flag and blockornot as strings from
 * keys of the same names, null when a key is missing.
 */
package com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalBlock;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Response {

    @SerializedName("flag")
    @Expose
    private String flag;
    @SerializedName("blockornot")
    @Expose
    private String blockornot;

    public String getFlag() {
        return flag;
    }

    public String getBlockornot() {
        return blockornot;
    }

}
