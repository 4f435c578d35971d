package com.dorbevex.profileequalizer.objects;

/**
 * Holds a name and a flag. Neither the constructor nor the setters check the name for null or
 * empty.
 */
public final class TenBandEqualizerSetting {

    private boolean isSetting;
    private String name;

    public TenBandEqualizerSetting(String name, boolean isSetting) {
        this.name = name;
        this.isSetting = isSetting;
    }

    public final boolean isSetting() {
        return isSetting;
    }

    public final String getName() {
        return name;
    }

    public final void setSetting(boolean setting) {
        isSetting = setting;
    }

    public final void setName(String name) {
        this.name = name;
    }

}
