/*
 * Represents one refer-history record that Gson decodes field by field from the @SerializedName
 * keys. All values are Strings, so callers must parse ids and dates themselves. A field stays null
 * where its key is absent or the JSON value is null.
 */
package com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalReferHistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Response {

    @SerializedName("id")
    @Expose
    private String id;
    /**
     * The JSON key "invite_userid" uses an underscore and maps to the camel-case field
     * inviteUserid only through this annotation.
     */
    @SerializedName("invite_userid")
    @Expose
    private String inviteUserid;
    @SerializedName("useinvitecode")
    @Expose
    private String useinvitecode;
    /**
     * datetime is kept as raw text, and no date parsing happens in this class.
     */
    @SerializedName("datetime")
    @Expose
    private String datetime;
    @SerializedName("referwallets")
    @Expose
    private String referwallets;
    @SerializedName("deleteflag")
    @Expose
    private String deleteflag;
    /**
     * The key "UseMyInvitecode" differs in case from "useinvitecode" above. Gson matches keys
     * case-sensitively, so the two values land in separate fields and never overwrite each other.
     */
    @SerializedName("UseMyInvitecode")
    @Expose
    private String useMyInvitecode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInviteUserid() {
        return inviteUserid;
    }

    public void setInviteUserid(String inviteUserid) {
        this.inviteUserid = inviteUserid;
    }

    public String getUseinvitecode() {
        return useinvitecode;
    }

    public void setUseinvitecode(String useinvitecode) {
        this.useinvitecode = useinvitecode;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getReferwallets() {
        return referwallets;
    }

    public void setReferwallets(String referwallets) {
        this.referwallets = referwallets;
    }

    public String getDeleteflag() {
        return deleteflag;
    }

    public void setDeleteflag(String deleteflag) {
        this.deleteflag = deleteflag;
    }

    public String getUseMyInvitecode() {
        return useMyInvitecode;
    }

    public void setUseMyInvitecode(String useMyInvitecode) {
        this.useMyInvitecode = useMyInvitecode;
    }

}
