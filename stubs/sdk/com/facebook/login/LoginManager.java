// Stand-in for Facebook's LoginManager: signs in the account in system property facebook.account,
// "id,name,email,pictureUrl" (comma separated); with none set, the login is cancelled.
package com.facebook.login;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;

public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logIn(FacebookCallback<LoginResult> callback) {
        String account = System.getProperty("facebook.account", "");
        if (account.isEmpty()) {
            callback.onCancel();
            return;
        }
        String[] fields = account.split(",", 4);
        AccessToken accessToken = new AccessToken(fields[0], fields[1], fields[2]);
        AccessToken.setCurrentAccessToken(accessToken);
        callback.onSuccess(new LoginResult(accessToken));
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
