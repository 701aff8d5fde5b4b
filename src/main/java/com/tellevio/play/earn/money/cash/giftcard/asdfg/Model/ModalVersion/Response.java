/*
 * Holds the "version" string of one element of the version reply, so comparing versions means
 * comparing text unless parsed.
 */
package com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalVersion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Response {

    @SerializedName("version")
    @Expose
    private String version;

    public String getVersion() {
        return version;
    }

}
