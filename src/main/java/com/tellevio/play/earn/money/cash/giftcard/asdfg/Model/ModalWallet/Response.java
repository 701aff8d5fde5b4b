/*
 * Gson decodes this from a JSON object holding myGiftcard, coin and message. Each is a String that
 * stays null when its key is missing.
 */
package com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalWallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Response {

    @SerializedName("myGiftcard")
    @Expose
    private String myGiftcard;
    /**
     * coin is text even when the JSON sends a number, so a value like 120 arrives as "120" and
     * must be parsed before any arithmetic.
     */
    @SerializedName("coin")
    @Expose
    private String coin;
    @SerializedName("message")
    @Expose
    private String message;

    public String getMyGiftcard() {
        return myGiftcard;
    }

    public void setMyGiftcard(String myGiftcard) {
        this.myGiftcard = myGiftcard;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
