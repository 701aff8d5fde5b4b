/*
 * Converts a throwable's stack into a JSON "frames" array with one object per stack element. Each
 * frame is flagged by whether its class lies outside the system modules that
 * JsonUtils.isSystemModule recognises.
 */
package io.privonor.core.net;

import java.util.ArrayDeque;
import java.util.Deque;

import org.json.JSONException;
import org.json.JSONObject;

public class StackTraceInfo implements JsonConvertible {
    final Deque<StackFrame> frames = new ArrayDeque<>();

    public StackTraceInfo(Throwable th) {
        for (StackTraceElement stackFrame : th.getStackTrace()) {
            // push adds at the front, so frames ends up in reverse of getStackTrace order. For a
            // stack [a, b, c] where a is the frame that threw, frames holds c, b, a, with the
            // outermost call first.
            this.frames.push(new StackFrame(stackFrame));
        }
    }

    @Override
    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("frames", JsonUtils.toJsonArray(this.frames));
    }

    static class StackFrame implements JsonConvertible {
        private final String absPath;
        private final String fileName;
        private final String function;
        private final boolean inApp;
        private final int lineNumber;
        private final String module;

        public StackFrame(StackTraceElement stackTraceElement) {
            this.function = stackTraceElement.getMethodName();
            this.module = stackTraceElement.getClassName();
            this.fileName = stackTraceElement.getFileName();
            // absPath is only the file name, since StackTraceElement carries no path, so
            // "filename" and "abs_path" get the same value.
            this.absPath = this.fileName;
            this.lineNumber = stackTraceElement.getLineNumber();
            this.inApp = !JsonUtils.isSystemModule(this.module);
        }

        @Override
        public JSONObject toJson() throws JSONException {
            return new JSONObject().put("function", this.function).put("module", this.module).put("filename", this.absPath).put("abs_path", this.fileName).put("lineno", this.lineNumber).put("in_app", this.inApp);
        }
    }
}
