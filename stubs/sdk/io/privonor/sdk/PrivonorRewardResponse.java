// Stand-in for the Privonor SDK's reward answer: nothing is ever earned in the stand-in's offerwall.
package io.privonor.sdk;

public class PrivonorRewardResponse {

    PrivonorRewardResponse() {
    }

    public int getReward() {
        return 0;
    }

    public int getAvailablePayoutCoins() {
        return 0;
    }

    public int getAlreadySpentCoins() {
        return 0;
    }
}
