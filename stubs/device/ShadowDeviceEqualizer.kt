/*
 * Stand-in for the phone's equalizer effect (android.media.audiofx.Equalizer), which a device
 * provides and which is not rebuilt here. Robolectric's own ShadowEqualizer reports five bands
 * and no presets; this one answers, as a device's bundled equalizer does, with ten presets
 * (numberOfPresets / getPresetName) and, when one is chosen with usePreset, sets the five band
 * levels (millibels) that getBandLevel then reports. Registered for every test and the app start
 * through shadows= in src/test/resources/robolectric.properties.
 */
package stubs.device

import android.media.audiofx.Equalizer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowEqualizer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Optional

@Implements(Equalizer::class)
class ShadowDeviceEqualizer : ShadowEqualizer() {

    @Implementation
    override fun native_setParameter(psize: Int, param: ByteArray, vsize: Int, value: ByteArray): Int {
        if (psize >= 4 && intAt(param, 0) == PARAM_CURRENT_PRESET) {
            val preset = ByteBuffer.wrap(value).order(ByteOrder.nativeOrder()).getShort(0).toInt()
            if (preset !in PRESETS.indices) return ERROR_BAD_VALUE
            PRESETS[preset].second.forEachIndexed { band, level ->
                val key = ints(PARAM_BAND_LEVEL, band)
                val levelBytes = ByteBuffer.allocate(2).order(ByteOrder.nativeOrder()).putShort(level).array()
                super.native_setParameter(key.size, key, levelBytes.size, levelBytes)
            }
        }
        return super.native_setParameter(psize, param, vsize, value)
    }

    override fun getDefaultParameter(param: ByteBuffer): Optional<ByteBuffer> {
        val bytes = ByteArray(param.remaining())
        param.duplicate().get(bytes)
        if (bytes.size == 4 && intAt(bytes, 0) == PARAM_GET_NUM_OF_PRESETS) {
            return Optional.of(ByteBuffer.wrap(ByteBuffer.allocate(2).order(ByteOrder.nativeOrder())
                .putShort(PRESETS.size.toShort()).array()))
        }
        if (bytes.size == 8 && intAt(bytes, 0) == PARAM_GET_PRESET_NAME) {
            val preset = intAt(bytes, 4)
            if (preset in PRESETS.indices) {
                // A device ends the name with a 0 byte.
                return Optional.of(ByteBuffer.wrap(PRESETS[preset].first.toByteArray(Charsets.ISO_8859_1) + 0))
            }
        }
        return super.getDefaultParameter(param)
    }

    private companion object {
        const val PARAM_BAND_LEVEL = 2
        const val PARAM_CURRENT_PRESET = 6
        const val PARAM_GET_NUM_OF_PRESETS = 7
        const val PARAM_GET_PRESET_NAME = 8
        const val ERROR_BAD_VALUE = -4

        /** The device's presets: name and levels of its five bands (60, 230, 910, 3600, 14000 Hz). */
        val PRESETS: List<Pair<String, ShortArray>> = listOf(
            "Normal" to shortArrayOf(300, 0, 0, 0, 300),
            "Classical" to shortArrayOf(500, 300, -200, 400, 400),
            "Dance" to shortArrayOf(600, 0, 200, 400, 100),
            "Flat" to shortArrayOf(0, 0, 0, 0, 0),
            "Folk" to shortArrayOf(300, 0, 0, 200, -100),
            "Heavy Metal" to shortArrayOf(400, 100, 900, 300, 0),
            "Hip Hop" to shortArrayOf(500, 300, 0, 100, 300),
            "Jazz" to shortArrayOf(400, 200, -200, 200, 500),
            "Pop" to shortArrayOf(-100, 200, 500, 100, -200),
            "Rock" to shortArrayOf(500, 300, -100, 300, 500),
        )

        fun intAt(bytes: ByteArray, index: Int): Int =
            ByteBuffer.wrap(bytes).order(ByteOrder.nativeOrder()).getInt(index)

        fun ints(vararg values: Int): ByteArray {
            val buffer = ByteBuffer.allocate(4 * values.size).order(ByteOrder.nativeOrder())
            values.forEach { buffer.putInt(it) }
            return buffer.array()
        }
    }
}
