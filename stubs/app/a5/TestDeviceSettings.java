/* Stand-in for the ad service's client plumbing, which is not rebuilt here: the global test-device settings; no device is listed. */
package a5;

import java.util.ArrayList;
import java.util.List;

public final class TestDeviceSettings {
    private final List<String> deviceHashes = new ArrayList<>();

    public List<String> getDeviceHashes() {
        return deviceHashes;
    }
}
