/*
 * Adapts internal ad callbacks to a client-side AdListener. Each event is forwarded only when a
 * listener was supplied, so a null listener turns every callback into a no-op. Load results are
 * reduced to their ad info before forwarding. onAdError leaves the listener untouched.
 */
package ads.client;

import a5.AdListener;

public final class AdListenerAdapter extends AdListenerStub {

    /**
     * May be null, so every forwarding callback checks it before use.
     */
    public final AdListener listener;

    public AdListenerAdapter(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onAdLoaded(AdLoadResult result) {
        if (this.listener != null) {
            // The listener receives the AdInfo extracted from the result, not the AdLoadResult
            // itself.
            this.listener.onAdLoaded(result.getAdInfo());
        }
    }

    @Override
    public final void onAdOpened() {
        if (this.listener != null) {
            this.listener.onAdOpened();
        }
    }

    @Override
    public final void onAdClosed() {
        if (this.listener != null) {
            this.listener.onAdClosed();
        }
    }

    @Override
    public final void onAdLeftApplication() {
        if (this.listener != null) {
            this.listener.onAdLeftApplication();
        }
    }

    @Override
    public final void onAdClicked() {
        if (this.listener != null) {
            this.listener.onAdClicked();
        }
    }

    @Override
    public final void onAdDismissed() {
        if (this.listener != null) {
            this.listener.onAdDismissed();
        }
    }

    @Override
    public final void onAdImpression() {
        if (this.listener != null) {
            this.listener.onAdImpression();
        }
    }

    @Override
    public final void onAdError(int errorCode) {
    }
}
