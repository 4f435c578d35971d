/* Stand-in for the ad service's client plumbing, which is not rebuilt here: the ad client's setup; with no ad service there is nothing to set up. */
package ads.client;

public final class ClientRegistry {
    private ClientRegistry() {
    }

    public static void ensureInitialized() {
    }
}
