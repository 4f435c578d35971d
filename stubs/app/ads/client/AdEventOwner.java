/* Stand-in for the ad service's client plumbing, which is not rebuilt here: the owner of an ad unit, which tracks its events. */
package ads.client;

public interface AdEventOwner {
    static AdEventOwner getTracker(AdEventOwner owner) {
        return owner;
    }

    String getAdUnitId();

    void track(String adUnitId);
}
