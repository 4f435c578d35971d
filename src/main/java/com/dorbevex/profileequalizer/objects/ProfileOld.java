/*
 * Stores a named profile with an active flag and five integer values, A through E, and exposes a
 * getter and setter for each. It extends nothing and carries no id, so the name is the only
 * identifying field it holds; nothing here checks that names are unique or that only one instance
 * is active.
 */
package com.dorbevex.profileequalizer.objects;

public class ProfileOld {

    private String name;
    private boolean isActive;
    private int profileSeekBarA;
    private int profileSeekBarB;
    private int profileSeekBarC;
    private int profileSeekBarD;
    private int profileSeekBarE;

    /**
     * Arguments are copied one to one into fields in the order name, flag, then A through E;
     * swapping two int arguments still compiles, since all five share one type.
     */
    public ProfileOld(String name,
                    boolean isActive,
                    int profileSeekBarA,
                    int profileSeekBarB,
                    int profileSeekBarC,
                    int profileSeekBarD,
                    int profileSeekBarE) {
        this.name = name;
        this.isActive = isActive;
        this.profileSeekBarA = profileSeekBarA;
        this.profileSeekBarB = profileSeekBarB;
        this.profileSeekBarC = profileSeekBarC;
        this.profileSeekBarD = profileSeekBarD;
        this.profileSeekBarE = profileSeekBarE;
    }

    public final String getName() {
        return this.name;
    }

    public final int getProfileSeekBarA() {
        return this.profileSeekBarA;
    }

    public final int getProfileSeekBarB() {
        return this.profileSeekBarB;
    }

    public final int getProfileSeekBarC() {
        return this.profileSeekBarC;
    }

    public final int getProfileSeekBarD() {
        return this.profileSeekBarD;
    }

    public final int getProfileSeekBarE() {
        return this.profileSeekBarE;
    }

    /**
     * Every getter and setter in this class is final, so a subclass can add members but cannot
     * change how any of these values is read or written.
     */
    public final boolean isActive() {
        return this.isActive;
    }

    public final void setActive(boolean isActive) {
        this.isActive = isActive;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setProfileSeekBarA(int profileSeekBarA) {
        this.profileSeekBarA = profileSeekBarA;
    }

    public final void setProfileSeekBarB(int profileSeekBarB) {
        this.profileSeekBarB = profileSeekBarB;
    }

    public final void setProfileSeekBarC(int profileSeekBarC) {
        this.profileSeekBarC = profileSeekBarC;
    }

    public final void setProfileSeekBarD(int profileSeekBarD) {
        this.profileSeekBarD = profileSeekBarD;
    }

    public final void setProfileSeekBarE(int profileSeekBarE) {
        this.profileSeekBarE = profileSeekBarE;
    }

}
