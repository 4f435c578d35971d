/* Stand-in for the ad service's client plumbing, which is not rebuilt here: an ad event passed to a forwarding listener. */
package a5;

public interface AdEvent {
}
