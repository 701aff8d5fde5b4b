/*
 * Gson target for this reply: the top-level "response" array is read into a list of this package's
 * Response objects.
 */
package com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalFirstTime5000;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModalFirstTime5000 {

    @SerializedName("response")
    @Expose
    private List<Response> response;

    public List<Response> getResponse() {
        return response;
    }

}
