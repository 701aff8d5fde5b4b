/*
 * Carries one user-profile JSON object that Gson decodes, with one String field for each key: ids,
 * linked account ids, counters, flags and a message. Gson matches keys by the exact
 * @SerializedName text, including case, and sets the private fields by reflection. The getters and
 * setters only read and write those fields. @Expose matters only when the Gson instance is built
 * to exclude unannotated fields, and every field here carries it, so each is read and written
 * either way.
 */
package com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalProfile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Response {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("username")
    @Expose
    private String username;
    /**
     * The JSON key is "FBid", while the field is fBid and the accessors are getFBid and setFBid.
     * Renaming the field keeps the mapping, because Gson uses the annotation value rather than the
     * field name.
     */
    @SerializedName("FBid")
    @Expose
    private String fBid;
    @SerializedName("googleid")
    @Expose
    private String googleid;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("time")
    @Expose
    private String time;
    /**
     * coin, like reward, noofreferrals and noofgiftcard, is kept as text. A JSON number such as 25
     * arrives as "25", so callers must parse it and cope with null or non-numeric text.
     */
    @SerializedName("coin")
    @Expose
    private String coin;
    @SerializedName("useinvitecode")
    @Expose
    private String useinvitecode;
    @SerializedName("referid")
    @Expose
    private String referid;
    @SerializedName("referwallets")
    @Expose
    private String referwallets;
    @SerializedName("block")
    @Expose
    private String block;
    @SerializedName("adjoeid")
    @Expose
    private String adjoeid;
    /**
     * registerdate and time stay as unparsed strings, and no date format is applied here.
     */
    @SerializedName("registerdate")
    @Expose
    private String registerdate;
    @SerializedName("deleteflag")
    @Expose
    private String deleteflag;
    /**
     * The key "Badges" with a capital B is separate from the "myBadges" key below. A response may
     * carry either, both or neither, and each absent one stays null.
     */
    @SerializedName("Badges")
    @Expose
    private String badges;
    @SerializedName("noofreferrals")
    @Expose
    private String noofreferrals;
    @SerializedName("noofgiftcard")
    @Expose
    private String noofgiftcard;
    @SerializedName("reward")
    @Expose
    private String reward;
    /**
     * Flag-like values such as loginclamflag, block, deleteflag and usernameupdateornot are plain
     * strings with no parsing here, so callers make any comparison on the raw text.
     */
    @SerializedName("loginclamflag")
    @Expose
    private String loginclamflag;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("usernameupdateornot")
    @Expose
    private String usernameupdateornot;
    @SerializedName("myBadges")
    @Expose
    private String myBadges;

    /**
     * The accessors for myBadges and usernameupdateornot come before the others, out of field
     * order. This has no effect on Gson, which reads and writes fields, not methods.
     */
    public String getMyBadges() {
        return myBadges;
    }

    public void setMyBadges(String myBadges) {
        this.myBadges = myBadges;
    }

    public String getUsernameupdateornot() {
        return usernameupdateornot;
    }

    public void setUsernameupdateornot(String usernameupdateornot) {
        this.usernameupdateornot = usernameupdateornot;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getFBid() {
        return fBid;
    }

    public void setFBid(String fBid) {
        this.fBid = fBid;
    }

    public String getGoogleid() {
        return googleid;
    }

    public void setGoogleid(String googleid) {
        this.googleid = googleid;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getUseinvitecode() {
        return useinvitecode;
    }

    public void setUseinvitecode(String useinvitecode) {
        this.useinvitecode = useinvitecode;
    }

    public String getReferid() {
        return referid;
    }

    public void setReferid(String referid) {
        this.referid = referid;
    }

    public String getReferwallets() {
        return referwallets;
    }

    public void setReferwallets(String referwallets) {
        this.referwallets = referwallets;
    }

    public String getBlock() {
        return block;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public String getAdjoeid() {
        return adjoeid;
    }

    public void setAdjoeid(String adjoeid) {
        this.adjoeid = adjoeid;
    }

    public String getRegisterdate() {
        return registerdate;
    }

    public void setRegisterdate(String registerdate) {
        this.registerdate = registerdate;
    }

    public String getDeleteflag() {
        return deleteflag;
    }

    public void setDeleteflag(String deleteflag) {
        this.deleteflag = deleteflag;
    }

    public String getBadges() {
        return badges;
    }

    public void setBadges(String badges) {
        this.badges = badges;
    }

    public String getNoofreferrals() {
        return noofreferrals;
    }

    public void setNoofreferrals(String noofreferrals) {
        this.noofreferrals = noofreferrals;
    }

    public String getNoofgiftcard() {
        return noofgiftcard;
    }

    public void setNoofgiftcard(String noofgiftcard) {
        this.noofgiftcard = noofgiftcard;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public String getLoginclamflag() {
        return loginclamflag;
    }

    public void setLoginclamflag(String loginclamflag) {
        this.loginclamflag = loginclamflag;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
