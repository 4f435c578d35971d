/* Stand-in for the ad service's client plumbing, which is not rebuilt here: the request's location info. */
package o5;

public interface RequestInfo {
}
