// Stand-in for Google's GoogleSignInClient: the sign-in intent carries the account in system property google.account,
// "id,name,email,pictureUrl" (comma separated); with none set, it carries none and the sign-in fails.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {

    static final String EXTRA_ACCOUNT = "google.account";

    GoogleSignInClient() {
    }

    public Intent getSignInIntent() {
        Intent intent = new Intent("com.google.android.gms.auth.api.signin.SIGN_IN");
        String account = System.getProperty("google.account", "");
        if (!account.isEmpty()) {
            intent.putExtra(EXTRA_ACCOUNT, account);
        }
        return intent;
    }

    // Nothing is kept signed in by the stand-in.
    public void signOut() {
    }
}
