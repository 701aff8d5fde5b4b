/*
 * One element of the reply's response array: Gson fills flag and message as strings from the keys
 * of the same names, leaving a field null when its key is absent.
 */
package com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalFirstTime5000;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Response {

    @SerializedName("flag")
    @Expose
    private String flag;
    @SerializedName("message")
    @Expose
    private String message;

    public String getFlag() {
        return flag;
    }

    public String getMessage() {
        return message;
    }

}
