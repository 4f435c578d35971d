/*
 * Specializes CustomEqualizerPreset with the same eight-argument constructor and overrides of all
 * ten level accessors. Each override only calls the parent's version, so values still live in the
 * parent's private fields and reads and writes behave exactly as they do in CustomEqualizerPreset.
 */
package com.dorbevex.profileequalizer.objects;

public class ForProfilePreset extends CustomEqualizerPreset {

    public ForProfilePreset(int id, String name, boolean isSetting,
                                  int LevelA,
                                  int LevelB,
                                  int LevelC,
                                  int LevelD,
                                  int LevelE) {
        super(id, name, isSetting, LevelA, LevelB, LevelC, LevelD, LevelE);
    }

    /**
     * A change to any override here alters behavior only for this subclass, while the value itself
     * stays in the parent's private field and is reachable only through super.
     */
    @Override
    public int getLevelA() {
        return super.getLevelA();
    }

    @Override
    public int getLevelB() {
        return super.getLevelB();
    }

    @Override
    public int getLevelC() {
        return super.getLevelC();
    }

    @Override
    public int getLevelD() {
        return super.getLevelD();
    }

    @Override
    public int getLevelE() {
        return super.getLevelE();
    }

    @Override
    public void setLevelA(int LevelA) {
        super.setLevelA(LevelA);
    }

    @Override
    public void setLevelB(int LevelB) {
        super.setLevelB(LevelB);
    }

    @Override
    public void setLevelC(int LevelC) {
        super.setLevelC(LevelC);
    }

    @Override
    public void setLevelD(int LevelD) {
        super.setLevelD(LevelD);
    }

    @Override
    public void setLevelE(int LevelE) {
        super.setLevelE(LevelE);
    }

}
