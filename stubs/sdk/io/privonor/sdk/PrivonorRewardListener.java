// Stand-in for the Privonor SDK's reward listener.
package io.privonor.sdk;

public interface PrivonorRewardListener {

    void onUserReceivesReward(PrivonorRewardResponse response);

    void onUserReceivesRewardError(PrivonorRewardResponseError error);
}
