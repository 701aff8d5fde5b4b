/*
 * Captures the Android release, build id, kernel version and a rooted flag at construction and
 * writes them to JSON, leaving out any value that is empty or unknown.
 */
package io.privonor.core.net;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo implements JsonConvertible {
    private final String id = Build.ID;
    /**
     * Filled at construction; readKernelVersion returns null if the property lookup throws, and
     * toJson then skips the key.
     */
    private final String kernelVersion = readKernelVersion();
    private final String release = Build.VERSION.RELEASE;
    private final Boolean rooted;

    public DeviceInfo(UserSession userSession) {
        this.rooted = userSession.isRooted();
    }

    private static final String readKernelVersion() {
        try {
            return System.getProperty("os.version");
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("name", "Android");
        if (!JsonUtils.isEmpty(this.release)) {
            json.put("version", this.release);
        }
        if (!JsonUtils.isEmpty(this.id)) {
            json.put("build", this.id);
        }
        if (!JsonUtils.isEmpty(this.kernelVersion)) {
            json.put("kernel_version", this.kernelVersion);
        }
        // rooted is a Boolean, so a session that reports null omits the key instead of writing
        // false.
        if (this.rooted != null) {
            json.put("rooted", this.rooted.booleanValue());
        }
        return json;
    }
}
