/* Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: with no ad network, nothing is shown and every load fails. */
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError: " + message;
    }
}
