/*
 * One redeem entry as Gson reads it, with six string fields filled from keys of the same names:
 * status, giftCardName, giftcardPrice, couponcodes, giftcardstatus and datetime. The keys mix
 * cases, as in giftCardName against giftcardPrice, so each @SerializedName must match the reply
 * exactly or its field stays null. Price and datetime stay text, to be parsed before comparing or
 * sorting.
 */
package com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalRedeem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Response {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("giftCardName")
    @Expose
    private String giftCardName;
    @SerializedName("giftcardPrice")
    @Expose
    private String giftcardPrice;
    @SerializedName("couponcodes")
    @Expose
    private String couponcodes;
    @SerializedName("giftcardstatus")
    @Expose
    private String giftcardstatus;
    @SerializedName("datetime")
    @Expose
    private String datetime;

    public String getStatus() {
        return status;
    }

    public String getGiftCardName() {
        return giftCardName;
    }

    public String getGiftcardPrice() {
        return giftcardPrice;
    }

    public String getCouponcodes() {
        return couponcodes;
    }

    public String getGiftcardstatus() {
        return giftcardstatus;
    }

    public String getDatetime() {
        return datetime;
    }

}
