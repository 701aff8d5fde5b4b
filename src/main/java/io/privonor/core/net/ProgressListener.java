package io.privonor.core.net;

/**
 * Receives the bytes read so far and the total, which is -1 when the length is unknown.
 */
public interface ProgressListener {
    void onProgress(int seen, int total);
}
