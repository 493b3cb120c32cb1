/*
 * Stand-in for Firebase Remote Config (firebase-config is not served here): a failed Remote Config
 * operation.
 */
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseException;

public class FirebaseRemoteConfigException extends FirebaseException {
    public FirebaseRemoteConfigException(String message) {
        super(message);
    }
}
