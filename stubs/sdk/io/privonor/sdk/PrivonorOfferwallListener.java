// Stand-in for the Privonor SDK's offerwall listener.
package io.privonor.sdk;

public interface PrivonorOfferwallListener {

    void onOfferwallClosed(String userId);

    void onOfferwallOpened(String userId);
}
