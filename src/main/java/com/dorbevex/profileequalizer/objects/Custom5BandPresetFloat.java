/*
 * Holds five float levels, A through E, on top of the id, name and flag kept by EqualizerPreset,
 * and lets callers read or overwrite each one. The class is final and does not extend
 * CustomEqualizerPreset, so it cannot be passed where that int-based type is expected, and values
 * do not convert between the two types automatically.
 */
package com.dorbevex.profileequalizer.objects;

public final class Custom5BandPresetFloat extends EqualizerPreset {

    private float LevelA;
    private float LevelB;
    private float LevelC;
    private float LevelD;
    private float LevelE;

    /**
     * Levels are stored exactly as given, with no range check or rounding, so NaN, infinities or
     * negative values pass through unchanged.
     */
    public Custom5BandPresetFloat(int id, String name, boolean isSetting,
                               float LevelA,
                               float LevelB,
                               float LevelC,
                               float LevelD,
                               float LevelE) {
        super(id, name, isSetting);
        this.LevelA = LevelA;
        this.LevelB = LevelB;
        this.LevelC = LevelC;
        this.LevelD = LevelD;
        this.LevelE = LevelE;
    }

    public float getLevelA() {
        return LevelA;
    }

    public float getLevelB() {
        return LevelB;
    }

    public float getLevelC() {
        return LevelC;
    }

    public float getLevelD() {
        return LevelD;
    }

    public float getLevelE() {
        return LevelE;
    }

    public void setLevelA(float LevelA) {
        this.LevelA = LevelA;
    }

    public void setLevelB(float LevelB) {
        this.LevelB = LevelB;
    }

    public void setLevelC(float LevelC) {
        this.LevelC = LevelC;
    }

    public void setLevelD(float LevelD) {
        this.LevelD = LevelD;
    }

    public void setLevelE(float LevelE) {
        this.LevelE = LevelE;
    }

}
