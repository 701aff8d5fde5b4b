// Stand-in for Facebook's AccessToken: holds the account that signed in.
package com.facebook;

public class AccessToken {

    private static AccessToken current;

    final String userId;
    final String name;
    final String email;

    public AccessToken(String userId, String name, String email) {
        this.userId = userId;
        this.name = name;
        this.email = email;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    /**
     * Keeps the token only in memory; Facebook's SDK also persists it.
     */
    public static void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }
}
