/* Stand-in for the ad service's client plumbing, which is not rebuilt here: the result of an ad load. */
package ads.client;

public interface AdLoadResult {
    Object getAdInfo();
}
