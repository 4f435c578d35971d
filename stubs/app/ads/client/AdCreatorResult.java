/* Stand-in for the ad service's client plumbing, which is not rebuilt here: the empty result an ad creator prepares. */
package ads.client;

public final class AdCreatorResult {
}
