package com.dorbevex.profileequalizer.objects;

/**
 * The 5-band / 10-band switch: the entry named "switch" is active while the 10-band equalizer is
 * in use. Stored by XmlTool under the alias switchtenband.
 */
public class TenBandSwitch {

    private String name;
    private boolean active;

    public TenBandSwitch(String name, boolean active) {
        this.name = name;
        this.active = active;
    }

    public String getName() {
        return name;
    }

    public boolean isActive() {
        return active;
    }

    public boolean getActive() {
        return active;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

}
