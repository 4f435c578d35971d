/*
 * Stand-in for the phone's audio capture limits (android.media.audiofx.Visualizer), which a
 * device reports and which Robolectric's ShadowVisualizer leaves unanswered: the static
 * getCaptureSizeRange / getMaxCaptureRate return what a device's visualizer effect reports
 * (128..1024 bytes, 20 Hz). The captured data itself comes from ShadowVisualizer's source.
 * Registered for every run in src/test/resources/robolectric.properties, as the device is part of
 * the host here.
 */
package stubs.device

import android.media.audiofx.Visualizer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowVisualizer

@Implements(Visualizer::class)
class ShadowDeviceVisualizer : ShadowVisualizer() {

    @Implementation
    override fun setDataCaptureListener(
        listener: Visualizer.OnDataCaptureListener?, rate: Int, waveform: Boolean, fft: Boolean
    ): Int {
        capturing = this
        return super.setDataCaptureListener(listener, rate, waveform, fft)
    }

    companion object {
        /** The visualizer that last asked for captured data. */
        var capturing: ShadowDeviceVisualizer? = null

        @JvmStatic
        @Implementation
        fun getCaptureSizeRange(): IntArray = intArrayOf(128, 1024)

        @JvmStatic
        @Implementation
        fun getMaxCaptureRate(): Int = 20000
    }
}
