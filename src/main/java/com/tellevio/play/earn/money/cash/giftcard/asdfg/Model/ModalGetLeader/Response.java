/*
 * One leaderboard entry as Gson reads it: username, reward and image as strings, plus "badges", a
 * JSON array of strings kept as a list. The reward stays text, so sorting or summing by it needs
 * parsing first.
 */
package com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalGetLeader;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Response {

    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("reward")
    @Expose
    private String reward;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("badges")
    @Expose
    private List<String> badges;

    public String getUsername() {
        return username;
    }

    public String getReward() {
        return reward;
    }

    public String getImage() {
        return image;
    }

    /**
     * Null, not an empty list, when the entry has no "badges" key.
     */
    public List<String> getBadges() {
        return badges;
    }

}
