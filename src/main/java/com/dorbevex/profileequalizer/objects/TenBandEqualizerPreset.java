/*
 * Holds ten float band values, band1 through band10, together with the id, name and flag kept by
 * EqualizerPreset, with a plain getter and setter for each band. Neither the class nor any
 * accessor is final, so a subclass may override any of them. Values are stored without range
 * checks, so a caller that needs limits must enforce them before calling the constructor or a
 * setter.
 */
package com.dorbevex.profileequalizer.objects;

public class TenBandEqualizerPreset extends EqualizerPreset {

    private float band1;
    private float band2;
    private float band3;
    private float band4;
    private float band5;
    private float band6;
    private float band7;
    private float band8;
    private float band9;
    private float band10;

    /**
     * The third argument is passed into the same EqualizerPreset constructor slot that the
     * five-band presets fill with isSetting. The remaining arguments map positionally to band1
     * through band10; all ten are float, so an out-of-order call compiles without warning.
     */
    public TenBandEqualizerPreset(int id, String name, boolean isActive,
                                  float band1,
                                  float band2,
                                  float band3,
                                  float band4,
                                  float band5,
                                  float band6,
                                  float band7,
                                  float band8,
                                  float band9,
                                  float band10) {
        super(id, name, isActive);
        this.band1 = band1;
        this.band2 = band2;
        this.band3 = band3;
        this.band4 = band4;
        this.band5 = band5;
        this.band6 = band6;
        this.band7 = band7;
        this.band8 = band8;
        this.band9 = band9;
        this.band10 = band10;
    }

    public float getBand1() {
        return band1;
    }

    public float getBand2() {
        return band2;
    }

    public float getBand3() {
        return band3;
    }

    public float getBand4() {
        return band4;
    }

    public float getBand5() {
        return band5;
    }

    public float getBand6() {
        return band6;
    }

    public float getBand7() {
        return band7;
    }

    public float getBand8() {
        return band8;
    }

    public float getBand9() {
        return band9;
    }

    public float getBand10() {
        return band10;
    }

    public void setBand1(float band1) {
        this.band1 = band1;
    }

    public void setBand2(float band2) {
        this.band2 = band2;
    }

    public void setBand3(float band3) {
        this.band3 = band3;
    }

    public void setBand4(float band4) {
        this.band4 = band4;
    }

    public void setBand5(float band5) {
        this.band5 = band5;
    }

    public void setBand6(float band6) {
        this.band6 = band6;
    }

    public void setBand7(float band7) {
        this.band7 = band7;
    }

    public void setBand8(float band8) {
        this.band8 = band8;
    }

    public void setBand9(float band9) {
        this.band9 = band9;
    }

    public void setBand10(float band10) {
        this.band10 = band10;
    }

}
