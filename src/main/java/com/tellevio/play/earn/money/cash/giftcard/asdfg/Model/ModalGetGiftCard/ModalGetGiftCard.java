/*
 * Gson target for the get-gift-card reply: the top-level "response" array becomes a list of this
 * package's Response objects.
 */
package com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalGetGiftCard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModalGetGiftCard {

    @SerializedName("response")
    @Expose
    private List<Response> response;

    public List<Response> getResponse() {
        return response;
    }

}
