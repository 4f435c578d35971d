/* Stand-in for the ad service's client plumbing, which is not rebuilt here: the ad listener's callbacks. */
package ads.client;

public abstract class AdListenerStub {
    public abstract void onAdLoaded(AdLoadResult result);

    public abstract void onAdOpened();

    public abstract void onAdClosed();

    public abstract void onAdLeftApplication();

    public abstract void onAdClicked();

    public abstract void onAdDismissed();

    public abstract void onAdImpression();

    public abstract void onAdError(int errorCode);
}
