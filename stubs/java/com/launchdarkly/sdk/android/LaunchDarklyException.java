// Stand-in for the LaunchDarkly Android SDK's LaunchDarklyException (com.launchdarkly.sdk.android), written for
// this project from the app's call in LoginResultStep.
package com.launchdarkly.sdk.android;

public class LaunchDarklyException extends Exception {
    public LaunchDarklyException(String message) {
        super(message);
    }

    public LaunchDarklyException(String message, Throwable cause) {
        super(message, cause);
    }
}
