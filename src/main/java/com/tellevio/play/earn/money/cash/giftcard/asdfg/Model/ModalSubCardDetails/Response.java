/*
 * One sub-card entry as Gson reads it: id, giftcashname, price, coins and description, all kept as
 * strings. Price and coins stay text, so any numeric comparison with them needs both parsed first,
 * and a missing key leaves its field null.
 */
package com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalSubCardDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Response {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("giftcashname")
    @Expose
    private String giftcashname;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("coins")
    @Expose
    private String coins;
    @SerializedName("description")
    @Expose
    private String description;

    public String getId() {
        return id;
    }

    public String getGiftcashname() {
        return giftcashname;
    }

    public String getPrice() {
        return price;
    }

    public String getCoins() {
        return coins;
    }

    public String getDescription() {
        return description;
    }

}
