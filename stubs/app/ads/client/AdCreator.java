/* Stand-in for the ad service's client plumbing, which is not rebuilt here: the base of the banner, interstitial and search ad creators. */
package ads.client;

public abstract class AdCreator {
    public abstract Object createRemote();

    public abstract Object create(IRemoteAdCreator remoteCreator);

    public abstract Object prepare();
}
