/*
 * Holds app-wide option flags and string values in a companion object, all mutable except
 * settingOnlyEq, with the visualizer on and every other flag off by default.
 */
package com.dorbevex.profileequalizer.Static

class StaticOptions {

    companion object{
        val settingOnlyEq = "onlyEq"
        var fineAdjustmentEq = false
        var fineAdjustmentProf = false
        var isOnlyEq = false
        var selectedStepSize  = "stepSize1"
        var visualizerText  = "visualizer"
        var noiseReducitonText = "NoiseReduction"
        var noiseReductionMainText = "NoiseReductionMain"
        var isVisualizerOn = true
        var isNoiseReductionOn = false
        var isNoiseReductionMain  = false
        var isBluetoothListeningProfileActivated  = false
    }
}
