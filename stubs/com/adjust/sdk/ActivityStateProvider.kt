// Stand-in for Adjust's ActivityStateProvider (missing from adjust-android 4.32.0 on the class path): only what this app calls.
// Kotlin, not Java, because the app's Kotlin ActivityStateProviderImpl overrides it with a property.
package com.adjust.sdk

/** Gives the current Adjust activity state. */
interface ActivityStateProvider {
    val state: ActivityStateProxy
}
