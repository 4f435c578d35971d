/*
 * Caches the device's built-in equalizer presets in a shared list and tracks which one is active.
 * getActiveEqualizerPreset fills the list on first use by probing a temporary Equalizer and saving
 * the result to XML. The other methods only walk the list and flip or read the active flags.
 */
package com.dorbevex.profileequalizer.Static

import android.media.MediaPlayer
import android.media.audiofx.Equalizer
import com.dorbevex.profileequalizer.XmlTool
import com.dorbevex.profileequalizer.objects.EqualizerPreset

class StaticStandardEqualizerPresets {

    companion object {
        @Volatile
        var equalizerPresetArrayList: ArrayList<EqualizerPreset>? = null

        fun setEqualizerPresetActive(name: String) {
            // While the list is still null this does nothing; otherwise only presets with the
            // given name stay active.
            if (equalizerPresetArrayList != null) {
                for (presets in equalizerPresetArrayList!!) {
                    if (presets.name == name)
                        presets.isActive = true
                    else presets.isActive = false
                }
            }
        }
        fun setEqualizerPresetInActive() {
            if (equalizerPresetArrayList != null) {
                for (presets in equalizerPresetArrayList!!) {
                    presets.isActive = false
                }
            }
        }
        /**
         * The list must already be loaded, since a null list throws on the !! dereference.
         */
        fun doesPresetWithNameExist(name: String): Boolean {
            for (profile in equalizerPresetArrayList!!) {
                if (profile.name == name) {
                    return true
                }
            }
            return false
        }
        fun getActiveEqualizerPreset(): EqualizerPreset? {
            if (equalizerPresetArrayList == null) {
                // The temporary player only supplies an audio session for a priority-0 Equalizer;
                // if creating the Equalizer throws, the player is released before rethrowing.
                val mediaPlayer = MediaPlayer()
                val profdileSettingEqualizer = try {
                    Equalizer(0, mediaPlayer.audioSessionId)
                } catch (e: RuntimeException) {
                    mediaPlayer.release()
                    throw e
                }

                // Only a five-band equalizer fills the list; otherwise it stays null and the next
                // call probes again.
                if (profdileSettingEqualizer.numberOfBands == 5.toShort()) {
                    val numberOfPresets = profdileSettingEqualizer.numberOfPresets
                    if (equalizerPresetArrayList == null) {
                        equalizerPresetArrayList = ArrayList()
                        for (x in 0 until numberOfPresets) {
                            // Indexes run from 0 to numberOfPresets - 1, and a missing name
                            // becomes "Preset 0", "Preset 1" and so on.
                            var name = profdileSettingEqualizer.getPresetName(x.toShort())
                            if (name == null) {
                                name = "Preset $x"
                            }

                            // New presets start inactive, so the call that builds the list returns
                            // null.
                            val equalizerPresetTemp = EqualizerPreset(x, name, false)
                            equalizerPresetArrayList?.add(equalizerPresetTemp)
                        }
                        val xmlTool = XmlTool()

                        // The list is written to XML only when StaticDynamicProcessing has a
                        // context; it stays in memory either way.
                        if (StaticDynamicProcessing.mainContext != null) {
                            xmlTool.saveEqualizerPresetsToXml(
                                equalizerPresetArrayList,
                                StaticDynamicProcessing.mainContext!!
                            )
                        }
                    }

                }
                // Both are released whether or not the list was built.
                profdileSettingEqualizer.release()
                mediaPlayer.release()
            }

            if (equalizerPresetArrayList != null) {
                if (!equalizerPresetArrayList!!.isEmpty()) {
                    for (preset in equalizerPresetArrayList!!) {
                        if (preset.isActive) return preset
                    }
                }
            }
            return null
        }

        var activPresetBefore: String? = null

        fun setActiveBefore() {

            // Records the last active preset in list order, or null when none is active or the
            // list is null.
            var prof: EqualizerPreset? = null
            if (equalizerPresetArrayList != null) {
                for (preset in equalizerPresetArrayList!!) {
                    if (preset.isActive) {
                        prof = preset
                    }
                }
            }

            activPresetBefore = if (prof != null) {
                prof.name
            } else {
                null
            }
        }

    }
}
