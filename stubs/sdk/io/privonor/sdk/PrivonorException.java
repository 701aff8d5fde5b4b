// Stand-in for the Privonor SDK's base exception.
package io.privonor.sdk;

public class PrivonorException extends Exception {
}
