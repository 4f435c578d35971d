/*
 * Marks a ten-band preset as user-made: it adds no fields or methods, and its one constructor
 * passes id, name, active flag and all ten band values to TenBandEqualizerPreset in the order
 * received.
 */
package com.dorbevex.profileequalizer.objects;

/**
 * Ten-band custom preset; all values live in TenBandEqualizerPreset. Stored by XmlTool under the
 * alias tenBandCustomPreset.
 */
public class TenBandCustomPreset extends TenBandEqualizerPreset {

    public TenBandCustomPreset(int id, String name, boolean isActive,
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
        // In DataLayerTest a custom preset whose band1 is 45f reaches the pre-EQ as 4.5 dB.
        super(id, name, isActive, band1, band2, band3, band4, band5, band6, band7, band8, band9,
                band10);
    }

}
