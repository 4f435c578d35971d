package com.dorbevex.profileequalizer.objects;

/**
 * Base of every preset: its number in the preset lists, its name and whether it is the one in
 * use. Stored by XmlTool under the alias savedPreset.
 */
public class EqualizerPreset {

    private int number;
    private String name;
    private boolean isActive;

    public EqualizerPreset(int number, String name, boolean isActive) {
        this.number = number;
        this.name = name;
        this.isActive = isActive;
    }

    public int getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean getActive() {
        return isActive;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setActive(boolean isActive) {
        this.isActive = isActive;
    }

}
