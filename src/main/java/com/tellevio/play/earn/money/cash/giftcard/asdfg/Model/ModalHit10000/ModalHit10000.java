/*
 * Gson target for this reply, mapping its top-level "response" array onto this package's Response
 * list.
 */
package com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalHit10000;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModalHit10000 {

    @SerializedName("response")
    @Expose
    private List<Response> response;

    public List<Response> getResponse() {
        return response;
    }

}
