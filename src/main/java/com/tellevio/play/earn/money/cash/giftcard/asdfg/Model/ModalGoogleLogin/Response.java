/*
 * One element of the Google login reply's response array, filled by Gson from the status, id,
 * username and image keys. All four stay strings, so the id is handled as text, and any key the
 * reply omits leaves its field null.
 */
package com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalGoogleLogin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Response {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("image")
    @Expose
    private String image;

    public String getStatus() {
        return status;
    }

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getImage() {
        return image;
    }

}
