/*
 * Writes the session's user id and username as a JSON object, followed by any entries in extras as
 * further top-level keys.
 */
package io.privonor.core.net;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo implements JsonConvertible {
    private final Map<String, String> extras = new HashMap<>();
    private final String id;
    private final String username;

    /**
     * Both values are read from the session once, at construction.
     */
    public UserInfo(UserSession userSession) {
        this.id = userSession.getUserId();
        this.username = userSession.getUsername();
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject().put("id", this.id).put("username", this.username);
        // extras entries are put after id and username, so an entry keyed "id" or "username" would
        // replace those values.
        for (Map.Entry<String, String> entry : this.extras.entrySet()) {
            json.put(entry.getKey(), entry.getValue());
        }
        return json;
    }
}
