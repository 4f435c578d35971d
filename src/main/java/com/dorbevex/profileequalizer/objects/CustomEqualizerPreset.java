/*
 * Keeps five integer levels, A through E, alongside the id, name and flag passed up to
 * EqualizerPreset. The class is not final, and ForProfilePreset builds on it by routing its own
 * accessors back to the getters and setters here, which own the five private fields.
 */
package com.dorbevex.profileequalizer.objects;

public class CustomEqualizerPreset extends EqualizerPreset {

    private int LevelA;
    private int LevelB;
    private int LevelC;
    private int LevelD;
    private int LevelE;

    /**
     * Each level is copied as given with no bounds check, so any int, including a negative one,
     * becomes the stored value.
     */
    public CustomEqualizerPreset(int id, String name, boolean isSetting,
                           int LevelA,
                           int LevelB,
                           int LevelC,
                           int LevelD,
                           int LevelE) {
        super(id, name, isSetting);
        this.LevelA = LevelA;
        this.LevelB = LevelB;
        this.LevelC = LevelC;
        this.LevelD = LevelD;
        this.LevelE = LevelE;
    }

    public int getLevelA() {
        return LevelA;
    }

    public int getLevelB() {
        return LevelB;
    }

    public int getLevelC() {
        return LevelC;
    }

    public int getLevelD() {
        return LevelD;
    }

    public int getLevelE() {
        return LevelE;
    }

    public void setLevelA(int LevelA) {
        this.LevelA = LevelA;
    }

    public void setLevelB(int LevelB) {
        this.LevelB = LevelB;
    }

    public void setLevelC(int LevelC) {
        this.LevelC = LevelC;
    }

    public void setLevelD(int LevelD) {
        this.LevelD = LevelD;
    }

    public void setLevelE(int LevelE) {
        this.LevelE = LevelE;
    }

}
