/*
 * One banner entry read by Gson, carrying two separate image strings from the "mobimage" and
 * "tabimage" keys; each is null when its key is missing.
 */
package com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalHomeBanner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Response {

    @SerializedName("mobimage")
    @Expose
    private String mobimage;
    @SerializedName("tabimage")
    @Expose
    private String tabimage;

    public String getMobimage() {
        return mobimage;
    }

    public String getTabimage() {
        return tabimage;
    }

}
