// Stand-in for the Amazon Publisher Services (APS/DTB) SDK (not served here): only what this app calls. Serves no real ads.
package com.amazon.device.ads;

public final class AdError {

    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
