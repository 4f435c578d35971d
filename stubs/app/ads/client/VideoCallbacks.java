/* Stand-in for the ad service's client plumbing, which is not rebuilt here: the video ad's callbacks. */
package ads.client;

public interface VideoCallbacks {
}
