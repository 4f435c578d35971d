/* Stand-in for the ad service's client plumbing, which is not rebuilt here: the app-side ad listener the adapter forwards to. */
package a5;

public interface AdListener {
    void onAdLoaded(Object adInfo);

    void onAdOpened();

    void onAdClosed();

    void onAdLeftApplication();

    void onAdClicked();

    void onAdDismissed();

    void onAdImpression();
}
