/*
 * Wraps one string in a JSON object under the key "formatted", with no change to the text.
 */
package io.privonor.core.net;

import org.json.JSONException;
import org.json.JSONObject;

public class FormattedText implements JsonConvertible {

    private final String formatted;

    public FormattedText(String str) {
        this.formatted = str;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("formatted", this.formatted);
    }
}
