/*
 * Drives MainActivity through its start-up under Robolectric and reports what the user would see.
 * After faking a fresh install, it sets the activity up and runs each service the app asked to
 * start. It then lets the main looper finish its queued work, reads the switches, spinners and
 * Static holders, and renders the window to a bitmap. The views are read only after the looper is
 * idle, because work posted during start-up may still change them.
 */
package com.dorbevex.profileequalizer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.Spinner
import com.dorbevex.profileequalizer.Static.Static10BandProfile
import com.dorbevex.profileequalizer.Static.Static10CustomPresets
import com.dorbevex.profileequalizer.Static.Static10StandardPresets
import com.dorbevex.profileequalizer.Static.StaticCustomEqualizerPresets
import com.dorbevex.profileequalizer.Static.StaticDynamicProcessing
import com.dorbevex.profileequalizer.Static.StaticProfile
import com.dorbevex.profileequalizer.Static.StaticStandardEqualizerPresets
import com.google.android.material.materialswitch.MaterialSwitch
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start under Robolectric (the host's part, not a test): MainActivity is created,
 * started and resumed as Android would, every service it asked for is started, and the main
 * screen is printed and saved as target/main-screen.png.
 * Run: mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h900dp")
class AppStart {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // A fresh install, as Android reports it: installed and last updated now.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).apply {
            // Both times are equal, so the app sees an install that has never been updated.
            firstInstallTime = System.currentTimeMillis()
            lastUpdateTime = firstInstallTime
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // Starting one service can queue another, so the queue is drained until it returns null.
        while (true) {
            val intent = shadowOf(app).getNextStartedService() ?: break
            // Throws if the intent has no component or names a class that is not a Service.
            val cls = Class.forName(intent.component!!.getClassName()).asSubclass(android.app.Service::class.java)
            // Each service is created and then given one start command with flags 0 and start id
            // 1.
            Robolectric.buildService(cls, intent).create().startCommand(0, 1)
        }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Each helper throws if its view id is not in the layout; a spinner without an adapter
        // lists no items, only its selection.
        fun switch(id: Int) = activity.findViewById<MaterialSwitch>(id)!!.let { "${if (it.isChecked) "on" else "off"}" }
        fun spinner(id: Int) = activity.findViewById<Spinner>(id)!!.let { s ->
            (0 until (s.adapter?.count ?: 0)).joinToString(", ") { s.adapter.getItem(it).toString() } +
                " | selected: " + s.selectedItem
        }
        println("Equalizer: " + switch(R.id.switchEqualizerOnOff) + "  Profile: " + switch(R.id.switchProfile) +
            "  Bass boost: " + switch(R.id.switchBassBoost) + "  Virtualizer: " + switch(R.id.switchVirtualizer) +
            "  Noise reduction: " + switch(R.id.switchNoiseReductionMain))
        println("Band mode: " + (if (StaticDynamicProcessing.band5) "5-band" else "10-band"))
        println("Presets: " + spinner(R.id.spinnerEqualizerPreset))
        println("Profiles: " + spinner(R.id.spinnerProfile))
        // In each band mode a custom preset takes precedence over a standard one, and a null
        // result prints as none.
        val activePreset = if (StaticDynamicProcessing.band5)
            (StaticCustomEqualizerPresets.activeCustomEqualizerPreset ?: StaticStandardEqualizerPresets.getActiveEqualizerPreset())?.name
        else (Static10CustomPresets.getActive10Preset() ?: Static10StandardPresets.getActive10Preset())?.name
        val activeProfile = if (StaticDynamicProcessing.band5) StaticProfile.getActiveProfile()?.name
        else Static10BandProfile.getActiveProfile()?.name
        println("Active preset: " + (activePreset ?: "none") + "  Active profile: " + (activeProfile ?: "none"))
        println("Processing: " + (StaticDynamicProcessing.dynamic?.let { "DynamicsProcessing enabled=" + it.enabled } ?: "none"))
        val v = activity.window.decorView
        // The decor view's size comes from the w411dp-h900dp qualifier; createBitmap throws if
        // either size is zero.
        val b = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        v.draw(Canvas(b))
        File("target").mkdirs()
        // Quality 100 has no effect for lossless PNG; the directory is created first so that the
        // stream can open.
        File("target/main-screen.png").outputStream().use { b.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved target/main-screen.png (" + v.width + "x" + v.height + ")")
    }
}
