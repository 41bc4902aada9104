// Stand-in for Firebase Remote Config (not served here): only what this app calls.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {

    String asString();
}
