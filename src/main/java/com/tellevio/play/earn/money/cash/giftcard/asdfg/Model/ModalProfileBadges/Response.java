/*
 * Gson decodes this from a JSON object giving a badge value, a badge image value and a message.
 * Each is a String that stays null when its key is missing.
 */
package com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalProfileBadges;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Response {

    /**
     * The key is "Badges" with a capital B. A lowercase "badges" key would not match, and the
     * field would stay null.
     */
    @SerializedName("Badges")
    @Expose
    private String badges;
    @SerializedName("badgesimage")
    @Expose
    private String badgesimage;
    @SerializedName("message")
    @Expose
    private String message;

    public String getBadgesimage() {
        return badgesimage;
    }

    public void setBadgesimage(String badgesimage) {
        this.badgesimage = badgesimage;
    }

    public String getBadges() {
        return badges;
    }

    public void setBadges(String badges) {
        this.badges = badges;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
