/*
 * Declares a final class whose constructor takes a profile string and stores no state.
 */
package com.dorbevex.profileequalizer.bluetooth;

public final class BluetoothListeningProfile {

    public BluetoothListeningProfile(String profile) {
    }
}
