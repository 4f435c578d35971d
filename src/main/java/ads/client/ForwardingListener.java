/*
 * Forwarding listener that records the owner's ad unit id with the owner's tracker on every ad
 * event and on ad close, then passes the call to the base class.
 */
package ads.client;

import a5.AdEvent;

public final class ForwardingListener extends BaseForwardingListener {
    public final AdEventOwner owner;

    public ForwardingListener(AdEventOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdEvent(AdEvent event) {
        AdEventOwner.getTracker(this.owner).track(this.owner.getAdUnitId());
        // Tracking runs first, so it still happens if the superclass call throws.
        super.onAdEvent(event);
    }

    @Override
    public final void onAdClosed() {
        AdEventOwner.getTracker(this.owner).track(this.owner.getAdUnitId());
        super.onAdClosed();
    }
}
