/*
 * One element of the FAQ reply's response array, holding the "faq" string Gson reads.
 */
package com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalGetFaq;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Response {

    @SerializedName("faq")
    @Expose
    private String faq;

    public String getFaq() {
        return faq;
    }

}
