// Stand-in for the Privonor SDK's exception for calls made before init has finished.
package io.privonor.sdk;

public class PrivonorNotInitializedException extends PrivonorException {
}
