/*
 * Gson target whose "response" key holds a plain array of strings rather than objects, read as a
 * List of String.
 */
package com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalGetTopUser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModalGetTopUser {

    @SerializedName("response")
    @Expose
    private List<String> response;

    public List<String> getResponse() {
        return response;
    }

}
