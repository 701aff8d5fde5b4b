/*
 * Flattens a throwable and its causes into a JSON "values" array, one entry per distinct
 * throwable. Each entry holds the class name split into module and type, the message, and a stack
 * trace built by StackTraceInfo.
 */
package io.privonor.core.net;

import android.util.Pair;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

public class ThrowableChain implements JsonConvertible {
    private final Deque<ThrowableEntry> entries = new ArrayDeque<>();

    public ThrowableChain(Throwable th) {
        // Walks the cause chain, stopping at a throwable already seen to avoid cycles
        HashSet<Throwable> seen = new HashSet<>();
        while (true) {
            if (th == null) {
                return;
            }
            if (seen.contains(th)) {
                return;
            }
            // add appends, so entries run from the given throwable first to its deepest cause
            // last; a wrapper caused by an IOException gives [wrapper, IOException].
            this.entries.add(new ThrowableEntry(th));
            seen.add(th);
            th = th.getCause();
        }
    }

    @Override
    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("values", JsonUtils.toJsonArray(this.entries));
    }

    static class ThrowableEntry implements JsonConvertible {
        private final String module;
        private final StackTraceInfo stackTrace;
        private final String type;
        private final String value;

        public ThrowableEntry(Throwable th) {
            // splitClassName yields a pair whose first part becomes module and whose second part
            // becomes type.
            Pair<String, String> parts = JsonUtils.splitClassName(th.getClass().getName());

            this.module = parts.first;
            this.type = parts.second;
            this.value = th.getMessage();
            this.stackTrace = new StackTraceInfo(th);
        }

        @Override
        public JSONObject toJson() throws JSONException {
            JSONObject json = new JSONObject().put("type", this.type).put("value", this.value).put("stacktrace", this.stackTrace.toJson());

            // module is written only when non-empty, while type, value and stacktrace are always
            // put.
            if (!JsonUtils.isEmpty(this.module)) {
                json.put("module", this.module);
            }
            return json;
        }
    }
}
