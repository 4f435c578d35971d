package com.dorbevex.profileequalizer.objects;

/**
 * The saved virtualizer state: the strength of the seek bar and whether it is switched on. Stored by
 * XmlTool under the alias virtualizer.
 */
public class CustomVirtualizer {

    private int strength;
    private boolean isActive;

    public CustomVirtualizer(int strength, boolean isActive) {
        this.strength = strength;
        this.isActive = isActive;
    }

    public int getStrength() {
        return strength;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean getActive() {
        return isActive;
    }

    public void setStrength(int strength) {
        this.strength = strength;
    }

    public void setActive(boolean isActive) {
        this.isActive = isActive;
    }

}
