/*
 * Describes this client library as a JSON object with a fixed name and version, for use wherever a
 * JsonConvertible is taken.
 */
package io.privonor.core.net;

import org.json.JSONException;
import org.json.JSONObject;

class AppInfo implements JsonConvertible {
    private static final String NAME = "privonor.java.android";
    private static final String VERSION = "1.0.0";

    AppInfo() {
    }

    @Override
    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("name", NAME).put("version", VERSION);
    }
}
