/*
 * Holds one decoded JSON reply as plain strings. Gson fills each private field from the key named
 * in its @SerializedName, and callers read the values back through the getters. The fields come in
 * thirteen sets of three, one set per badge (a name, a clickornot value and a Clamreward value),
 * followed by four flag fields and a message. Nothing is parsed, checked or converted beyond what
 * Gson itself does, so every value keeps the text the server sent. Any key absent from the reply
 * leaves its field null.
 */
package com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalGetBadge;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Gson creates instances through the implicit no-argument
 * constructor. Adding a constructor that takes parameters would remove it, and Gson would then
 * allocate instances without running any constructor or field initializer.
 */
public class Response {

    @SerializedName("BronzeBadgesname")
    @Expose
    private String bronzeBadgesname;
    /**
     * The clickornot values are kept as String, not boolean. Gson's String adapter also accepts a
     * JSON boolean or number and stores its text, so true arrives as "true" and 1 as "1". Callers
     * must therefore compare strings, not truth values.
     */
    @SerializedName("clickornotBronze")
    @Expose
    private String clickornotBronze;
    /**
     * Clamreward is typed String, so a JSON number 50 is stored as "50". Any arithmetic needs the
     * caller to parse it, and Integer.parseInt throws NumberFormatException on empty or
     * non-numeric text, or on null when the key was missing.
     */
    @SerializedName("BronzeClamreward")
    @Expose
    private String bronzeClamreward;
    /**
     * Silver repeats Bronze's three-field pattern, and each later badge set keeps the same order:
     * name, then clickornot, then Clamreward. Keeping that order makes a missing or misspelled key
     * easy to spot when a badge is added.
     */
    @SerializedName("SilverBadgesname")
    @Expose
    private String silverBadgesname;
    @SerializedName("clickornotSilver")
    @Expose
    private String clickornotSilver;
    @SerializedName("SilverClamreward")
    @Expose
    private String silverClamreward;
    @SerializedName("GoldBadgesname")
    @Expose
    private String goldBadgesname;
    @SerializedName("clickornotGold")
    @Expose
    private String clickornotGold;
    @SerializedName("GoldClamreward")
    @Expose
    private String goldClamreward;
    @SerializedName("PlatinumBadgesname")
    @Expose
    private String platinumBadgesname;
    @SerializedName("clickornotPlatinum")
    @Expose
    private String clickornotPlatinum;
    @SerializedName("PlatinumClamreward")
    @Expose
    private String platinumClamreward;
    @SerializedName("DiamondBadgesname")
    @Expose
    private String diamondBadgesname;
    @SerializedName("clickornotDiamond")
    @Expose
    private String clickornotDiamond;
    @SerializedName("DiamondClamreward")
    @Expose
    private String diamondClamreward;
    @SerializedName("ChampionBadgesname")
    @Expose
    private String championBadgesname;
    @SerializedName("clickornotChampion")
    @Expose
    private String clickornotChampion;
    @SerializedName("ChampionClamreward")
    @Expose
    private String championClamreward;
    @SerializedName("ColleagueBadgesname")
    @Expose
    private String colleagueBadgesname;
    @SerializedName("clickornotColleague")
    @Expose
    private String clickornotColleague;
    @SerializedName("ColleagueClamreward")
    @Expose
    private String colleagueClamreward;
    @SerializedName("TeamBadgesname")
    @Expose
    private String teamBadgesname;
    @SerializedName("clickornotTeam")
    @Expose
    private String clickornotTeam;
    @SerializedName("TeamClamreward")
    @Expose
    private String teamClamreward;
    @SerializedName("CrewmateBadgesname")
    @Expose
    private String crewmateBadgesname;
    @SerializedName("clickornotCrewmate")
    @Expose
    private String clickornotCrewmate;
    @SerializedName("CrewmateClamreward")
    @Expose
    private String crewmateClamreward;
    /**
     * A Java identifier cannot start with a digit, so this field carries a leading underscore
     * while the annotation keeps the real key "1stRedeemerBadgesname". Gson matches on the
     * annotation, not the field name, so the underscore never reaches the JSON.
     */
    @SerializedName("1stRedeemerBadgesname")
    @Expose
    private String _1stRedeemerBadgesname;
    /**
     * Here the digit sits inside the name rather than at its start, so no underscore is needed.
     * The key is still matched exactly as written.
     */
    @SerializedName("clickornot1stRedeemer")
    @Expose
    private String clickornot1stRedeemer;
    @SerializedName("1stRedeemerClamreward")
    @Expose
    private String _1stRedeemerClamreward;
    @SerializedName("GiftSpreeBadgesname")
    @Expose
    private String giftSpreeBadgesname;
    @SerializedName("clickornotGiftSpree")
    @Expose
    private String clickornotGiftSpree;
    @SerializedName("GiftSpreeClamreward")
    @Expose
    private String giftSpreeClamreward;
    @SerializedName("BountyhunterBadgesname")
    @Expose
    private String bountyhunterBadgesname;
    @SerializedName("clickornotBountyhunter")
    @Expose
    private String clickornotBountyhunter;
    @SerializedName("BountyhunterClamreward")
    @Expose
    private String bountyhunterClamreward;
    @SerializedName("ThePlayerBadgesname")
    @Expose
    private String thePlayerBadgesname;
    @SerializedName("clickornotThePlayer")
    @Expose
    private String clickornotThePlayer;
    @SerializedName("ThePlayerClamreward")
    @Expose
    private String thePlayerClamreward;
    /**
     * The four flag fields follow the badge sets and are held as raw strings with no default. A
     * reply without "Coinflag" leaves getCoinflag() returning null, so a comparison should put the
     * literal first, as in "1".equals(getCoinflag()).
     */
    @SerializedName("Coinflag")
    @Expose
    private String coinflag;
    /**
     * "referralsflag" and "giftflag" are lowercase keys, while "Coinflag" and "Loginflag" are
     * capitalised. Since Gson matches keys exactly, a reply sending "coinflag" would leave
     * coinflag null and raise no error.
     */
    @SerializedName("referralsflag")
    @Expose
    private String referralsflag;
    @SerializedName("giftflag")
    @Expose
    private String giftflag;
    @SerializedName("Loginflag")
    @Expose
    private String loginflag;
    /**
     * The lowercase key "message" is read as text whatever the reply's other fields hold. It stays
     * null when the server omits it.
     */
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Getters return the stored reference as it is, with no trimming and no substitution for null.
     * An absent key and an explicit JSON null both read back as null.
     */
    public String getBronzeBadgesname() {
        return bronzeBadgesname;
    }

    /**
     * Setters store their argument without checks, null included. Gson writes fields directly by
     * reflection and never calls these setters, so validation added here would not run while a
     * reply is being decoded.
     */
    public void setBronzeBadgesname(String bronzeBadgesname) {
        this.bronzeBadgesname = bronzeBadgesname;
    }

    public String getClickornotBronze() {
        return clickornotBronze;
    }

    public void setClickornotBronze(String clickornotBronze) {
        this.clickornotBronze = clickornotBronze;
    }

    public String getBronzeClamreward() {
        return bronzeClamreward;
    }

    public void setBronzeClamreward(String bronzeClamreward) {
        this.bronzeClamreward = bronzeClamreward;
    }

    public String getSilverBadgesname() {
        return silverBadgesname;
    }

    public void setSilverBadgesname(String silverBadgesname) {
        this.silverBadgesname = silverBadgesname;
    }

    public String getClickornotSilver() {
        return clickornotSilver;
    }

    public void setClickornotSilver(String clickornotSilver) {
        this.clickornotSilver = clickornotSilver;
    }

    public String getSilverClamreward() {
        return silverClamreward;
    }

    public void setSilverClamreward(String silverClamreward) {
        this.silverClamreward = silverClamreward;
    }

    public String getGoldBadgesname() {
        return goldBadgesname;
    }

    public void setGoldBadgesname(String goldBadgesname) {
        this.goldBadgesname = goldBadgesname;
    }

    public String getClickornotGold() {
        return clickornotGold;
    }

    public void setClickornotGold(String clickornotGold) {
        this.clickornotGold = clickornotGold;
    }

    public String getGoldClamreward() {
        return goldClamreward;
    }

    public void setGoldClamreward(String goldClamreward) {
        this.goldClamreward = goldClamreward;
    }

    public String getPlatinumBadgesname() {
        return platinumBadgesname;
    }

    public void setPlatinumBadgesname(String platinumBadgesname) {
        this.platinumBadgesname = platinumBadgesname;
    }

    public String getClickornotPlatinum() {
        return clickornotPlatinum;
    }

    public void setClickornotPlatinum(String clickornotPlatinum) {
        this.clickornotPlatinum = clickornotPlatinum;
    }

    public String getPlatinumClamreward() {
        return platinumClamreward;
    }

    public void setPlatinumClamreward(String platinumClamreward) {
        this.platinumClamreward = platinumClamreward;
    }

    public String getDiamondBadgesname() {
        return diamondBadgesname;
    }

    public void setDiamondBadgesname(String diamondBadgesname) {
        this.diamondBadgesname = diamondBadgesname;
    }

    public String getClickornotDiamond() {
        return clickornotDiamond;
    }

    public void setClickornotDiamond(String clickornotDiamond) {
        this.clickornotDiamond = clickornotDiamond;
    }

    public String getDiamondClamreward() {
        return diamondClamreward;
    }

    public void setDiamondClamreward(String diamondClamreward) {
        this.diamondClamreward = diamondClamreward;
    }

    public String getChampionBadgesname() {
        return championBadgesname;
    }

    public void setChampionBadgesname(String championBadgesname) {
        this.championBadgesname = championBadgesname;
    }

    public String getClickornotChampion() {
        return clickornotChampion;
    }

    public void setClickornotChampion(String clickornotChampion) {
        this.clickornotChampion = clickornotChampion;
    }

    public String getChampionClamreward() {
        return championClamreward;
    }

    public void setChampionClamreward(String championClamreward) {
        this.championClamreward = championClamreward;
    }

    public String getColleagueBadgesname() {
        return colleagueBadgesname;
    }

    public void setColleagueBadgesname(String colleagueBadgesname) {
        this.colleagueBadgesname = colleagueBadgesname;
    }

    public String getClickornotColleague() {
        return clickornotColleague;
    }

    public void setClickornotColleague(String clickornotColleague) {
        this.clickornotColleague = clickornotColleague;
    }

    public String getColleagueClamreward() {
        return colleagueClamreward;
    }

    public void setColleagueClamreward(String colleagueClamreward) {
        this.colleagueClamreward = colleagueClamreward;
    }

    public String getTeamBadgesname() {
        return teamBadgesname;
    }

    public void setTeamBadgesname(String teamBadgesname) {
        this.teamBadgesname = teamBadgesname;
    }

    public String getClickornotTeam() {
        return clickornotTeam;
    }

    public void setClickornotTeam(String clickornotTeam) {
        this.clickornotTeam = clickornotTeam;
    }

    public String getTeamClamreward() {
        return teamClamreward;
    }

    public void setTeamClamreward(String teamClamreward) {
        this.teamClamreward = teamClamreward;
    }

    public String getCrewmateBadgesname() {
        return crewmateBadgesname;
    }

    public void setCrewmateBadgesname(String crewmateBadgesname) {
        this.crewmateBadgesname = crewmateBadgesname;
    }

    public String getClickornotCrewmate() {
        return clickornotCrewmate;
    }

    public void setClickornotCrewmate(String clickornotCrewmate) {
        this.clickornotCrewmate = clickornotCrewmate;
    }

    public String getCrewmateClamreward() {
        return crewmateClamreward;
    }

    public void setCrewmateClamreward(String crewmateClamreward) {
        this.crewmateClamreward = crewmateClamreward;
    }

    /**
     * The method name keeps the digit right after "get" because the field's underscore exists only
     * to form a legal identifier. Gson ignores method names entirely, so this naming has no effect
     * on parsing.
     */
    public String get1stRedeemerBadgesname() {
        return _1stRedeemerBadgesname;
    }

    public void set1stRedeemerBadgesname(String _1stRedeemerBadgesname) {
        this._1stRedeemerBadgesname = _1stRedeemerBadgesname;
    }

    public String getClickornot1stRedeemer() {
        return clickornot1stRedeemer;
    }

    public void setClickornot1stRedeemer(String clickornot1stRedeemer) {
        this.clickornot1stRedeemer = clickornot1stRedeemer;
    }

    public String get1stRedeemerClamreward() {
        return _1stRedeemerClamreward;
    }

    /**
     * The parameter shares the underscored field name, which is why the assignment must go through
     * this; a bare name would assign the parameter to itself.
     */
    public void set1stRedeemerClamreward(String _1stRedeemerClamreward) {
        this._1stRedeemerClamreward = _1stRedeemerClamreward;
    }

    public String getGiftSpreeBadgesname() {
        return giftSpreeBadgesname;
    }

    public void setGiftSpreeBadgesname(String giftSpreeBadgesname) {
        this.giftSpreeBadgesname = giftSpreeBadgesname;
    }

    public String getClickornotGiftSpree() {
        return clickornotGiftSpree;
    }

    public void setClickornotGiftSpree(String clickornotGiftSpree) {
        this.clickornotGiftSpree = clickornotGiftSpree;
    }

    public String getGiftSpreeClamreward() {
        return giftSpreeClamreward;
    }

    public void setGiftSpreeClamreward(String giftSpreeClamreward) {
        this.giftSpreeClamreward = giftSpreeClamreward;
    }

    public String getBountyhunterBadgesname() {
        return bountyhunterBadgesname;
    }

    public void setBountyhunterBadgesname(String bountyhunterBadgesname) {
        this.bountyhunterBadgesname = bountyhunterBadgesname;
    }

    public String getClickornotBountyhunter() {
        return clickornotBountyhunter;
    }

    public void setClickornotBountyhunter(String clickornotBountyhunter) {
        this.clickornotBountyhunter = clickornotBountyhunter;
    }

    public String getBountyhunterClamreward() {
        return bountyhunterClamreward;
    }

    public void setBountyhunterClamreward(String bountyhunterClamreward) {
        this.bountyhunterClamreward = bountyhunterClamreward;
    }

    public String getThePlayerBadgesname() {
        return thePlayerBadgesname;
    }

    public void setThePlayerBadgesname(String thePlayerBadgesname) {
        this.thePlayerBadgesname = thePlayerBadgesname;
    }

    public String getClickornotThePlayer() {
        return clickornotThePlayer;
    }

    public void setClickornotThePlayer(String clickornotThePlayer) {
        this.clickornotThePlayer = clickornotThePlayer;
    }

    public String getThePlayerClamreward() {
        return thePlayerClamreward;
    }

    public void setThePlayerClamreward(String thePlayerClamreward) {
        this.thePlayerClamreward = thePlayerClamreward;
    }

    /**
     * getCoinflag returns the flag text unchanged, under the same null rule as the other fields.
     * Any meaning given to particular values is decided by the caller, not by this class.
     */
    public String getCoinflag() {
        return coinflag;
    }

    public void setCoinflag(String coinflag) {
        this.coinflag = coinflag;
    }

    public String getReferralsflag() {
        return referralsflag;
    }

    public void setReferralsflag(String referralsflag) {
        this.referralsflag = referralsflag;
    }

    public String getGiftflag() {
        return giftflag;
    }

    public void setGiftflag(String giftflag) {
        this.giftflag = giftflag;
    }

    public String getLoginflag() {
        return loginflag;
    }

    public void setLoginflag(String loginflag) {
        this.loginflag = loginflag;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Changing message on a received instance only affects this object, not the reply it was
     * decoded from. Another Gson decode produces a fresh instance with the server's values.
     */
    public void setMessage(String message) {
        this.message = message;
    }

}
