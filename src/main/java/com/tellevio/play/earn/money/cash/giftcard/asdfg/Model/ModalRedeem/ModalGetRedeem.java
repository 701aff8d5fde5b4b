/*
 * Gson target for the redeem-history reply: "totalGiftcardRedeem" arrives as a string at the top
 * level, next to a "response" array of Response entries. The total is text, so a caller parses it
 * before counting with it.
 */
package com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalRedeem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModalGetRedeem {

    @SerializedName("totalGiftcardRedeem")
    @Expose
    private String totalGiftcardRedeem;
    @SerializedName("response")
    @Expose
    private List<Response> response;

    public String getTotalGiftcardRedeem() {
        return totalGiftcardRedeem;
    }

    public List<Response> getResponse() {
        return response;
    }

}
