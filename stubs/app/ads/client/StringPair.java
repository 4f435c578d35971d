/* Stand-in for the ad service's client plumbing, which is not rebuilt here: a key and a value read from a parcel. */
package ads.client;

public final class StringPair {
    public final String key;
    public final String value;

    public StringPair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
