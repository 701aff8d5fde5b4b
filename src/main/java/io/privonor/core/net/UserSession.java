package io.privonor.core.net;

/**
 * The signed-in user and device state read by UserInfo and DeviceInfo.
 */
public interface UserSession {
    String getUserId();

    String getUsername();

    /**
     * Null when it is not known whether the device is rooted.
     */
    Boolean isRooted();
}
