/* Stand-in for the ad service's client plumbing, which is not rebuilt here: the listener a forwarding listener hands events on to; with no ad service it drops them. */
package ads.client;

import a5.AdEvent;

public class BaseForwardingListener {
    public void onAdEvent(AdEvent event) {
    }

    public void onAdClosed() {
    }
}
