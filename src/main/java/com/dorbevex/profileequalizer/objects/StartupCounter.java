/*
 * Wraps a single int count; setCountStartup overwrites it, so any increment must be done by the
 * caller reading, adding and writing back.
 */
package com.dorbevex.profileequalizer.objects;

public class StartupCounter {

    private int countStartup;

    public StartupCounter(int countStartup) {
        this.countStartup = countStartup;
    }

    public final int getCountStartup() {
        return countStartup;
    }

    public final void setCountStartup(int countStartup) {
        this.countStartup = countStartup;
    }

}
