package io.privonor.core.net;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A report object that can write itself as a JSON object.
 */
public interface JsonConvertible {
    JSONObject toJson() throws JSONException;
}
