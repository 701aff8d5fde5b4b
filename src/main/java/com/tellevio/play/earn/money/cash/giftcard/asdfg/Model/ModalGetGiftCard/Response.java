/*
 * Holds one JSON object that Gson decodes. It carries a gift-cash entry's id, name, status,
 * country id, delete flag and a message. Gson creates the object through the implicit no-argument
 * constructor and fills the private fields by reflection. It matches each JSON key to the exact
 * @SerializedName text, and the getters and setters only read and write those fields, with no
 * checks.
 */
package com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalGetGiftCard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Response {

    /**
     * Every field is a String, so a JSON number or boolean arrives as its text, while a missing
     * key or a JSON null leaves the field null. Callers comparing status or flag values must
     * therefore handle null.
     */
    @SerializedName("giftcashstatus")
    @Expose
    private String giftcashstatus;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("giftcashname")
    @Expose
    private String giftcashname;
    @SerializedName("countryid")
    @Expose
    private String countryid;
    @SerializedName("deleteflag")
    @Expose
    private String deleteflag;
    @SerializedName("message")
    @Expose
    private String message;

    public String getGiftcashstatus() {
        return giftcashstatus;
    }

    public void setGiftcashstatus(String giftcashstatus) {
        this.giftcashstatus = giftcashstatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGiftcashname() {
        return giftcashname;
    }

    public void setGiftcashname(String giftcashname) {
        this.giftcashname = giftcashname;
    }

    public String getCountryid() {
        return countryid;
    }

    public void setCountryid(String countryid) {
        this.countryid = countryid;
    }

    public String getDeleteflag() {
        return deleteflag;
    }

    public void setDeleteflag(String deleteflag) {
        this.deleteflag = deleteflag;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
