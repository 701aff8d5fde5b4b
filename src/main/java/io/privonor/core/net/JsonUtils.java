package io.privonor.core.net;

import android.util.Pair;

import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Small helpers shared by the report classes.
 */
class JsonUtils {
    // Packages of the Java runtime and the Android platform; classes shipped in the app (androidx,
    // kotlin and the app's own) count as in_app.
    private static final String[] SYSTEM_PREFIXES = {
            "java.", "javax.", "jdk.", "sun.", "com.sun.", "android.", "com.android.", "dalvik.", "libcore."
    };

    private JsonUtils() {
    }

    static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }

    /**
     * Keeps the collection's iteration order, which for a deque is head to tail.
     */
    static JSONArray toJsonArray(Collection<? extends JsonConvertible> items) throws JSONException {
        JSONArray array = new JSONArray();
        for (JsonConvertible item : items) {
            array.put(item.toJson());
        }
        return array;
    }

    static boolean isSystemModule(String className) {
        for (String prefix : SYSTEM_PREFIXES) {
            if (className.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Splits at the last dot: "a.b.C$D" gives ("a.b", "C$D"), and a name without a package gives
     * ("", name).
     */
    static Pair<String, String> splitClassName(String className) {
        int dot = className.lastIndexOf('.');
        if (dot < 0) {
            return new Pair<>("", className);
        }
        return new Pair<>(className.substring(0, dot), className.substring(dot + 1));
    }
}
