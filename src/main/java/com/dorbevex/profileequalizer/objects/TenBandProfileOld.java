/*
 * Stores a named profile with an active flag and nine band values held as boxed Float objects,
 * each with a final getter and setter. Because the bands are Float rather than float, any of them
 * may be null, whether set by the constructor or a setter, and a caller that unboxes a null band
 * into a float gets a NullPointerException. There are nine band fields, band1 through band9, so
 * code mapping TenBandEqualizerPreset's ten bands onto this class has no slot here for band10.
 */
package com.dorbevex.profileequalizer.objects;

public final class TenBandProfileOld {

    /**
     * Boxed fields compare by reference under ==, so two bands holding the same number can compare
     * unequal unless equals or floatValue is used.
     */
    private Float band1;
    private Float band2;
    private Float band3;
    private Float band4;
    private Float band5;
    private Float band6;
    private Float band7;
    private Float band8;
    private Float band9;
    private String name;
    private boolean isActive;

    /**
     * Arguments are assigned positionally: name, flag, then band1 through band9; the Float
     * references are kept as passed, which cannot leak later changes because Float is immutable.
     */
    public TenBandProfileOld(String name,
                         boolean isActive,
                         Float band1,
                         Float band2,
                         Float band3,
                         Float band4,
                         Float band5,
                         Float band6,
                         Float band7,
                         Float band8,
                         Float band9) {
        this.name = name;
        this.isActive = isActive;
        this.band1 = band1;
        this.band2 = band2;
        this.band3 = band3;
        this.band4 = band4;
        this.band5 = band5;
        this.band6 = band6;
        this.band7 = band7;
        this.band8 = band8;
        this.band9 = band9;
    }

    public final Float getBand1() {
        return band1;
    }

    public final Float getBand2() {
        return band2;
    }

    public final Float getBand3() {
        return band3;
    }

    public final Float getBand4() {
        return band4;
    }

    public final Float getBand5() {
        return band5;
    }

    public final Float getBand6() {
        return band6;
    }

    public final Float getBand7() {
        return band7;
    }

    public final Float getBand8() {
        return band8;
    }

    public final Float getBand9() {
        return band9;
    }

    public final String getName() {
        return name;
    }

    public final boolean isActive() {
        return isActive;
    }

    public final void setActive(boolean isActive) {
        this.isActive = isActive;
    }

    public final void setBand1(Float band1) {
        this.band1 = band1;
    }

    public final void setBand2(Float band2) {
        this.band2 = band2;
    }

    public final void setBand3(Float band3) {
        this.band3 = band3;
    }

    public final void setBand4(Float band4) {
        this.band4 = band4;
    }

    public final void setBand5(Float band5) {
        this.band5 = band5;
    }

    public final void setBand6(Float band6) {
        this.band6 = band6;
    }

    public final void setBand7(Float band7) {
        this.band7 = band7;
    }

    public final void setBand8(Float band8) {
        this.band8 = band8;
    }

    public final void setBand9(Float band9) {
        this.band9 = band9;
    }

    public final void setName(String name) {
        this.name = name;
    }

}
