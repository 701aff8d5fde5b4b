// Stand-in for the Privonor SDK's reward error.
package io.privonor.sdk;

public interface PrivonorRewardResponseError {

    Exception getException();
}
