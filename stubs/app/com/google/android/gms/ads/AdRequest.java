/* Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: with no ad network, nothing is shown and every load fails. */
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
