/*
 * One element of the terms reply's response array, holding the "termCondition" string Gson reads,
 * null when that key is absent.
 */
package com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalTerms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Response {

    @SerializedName("termCondition")
    @Expose
    private String termCondition;

    public String getTermCondition() {
        return termCondition;
    }

}
