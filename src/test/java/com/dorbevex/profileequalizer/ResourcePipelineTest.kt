/*
 * Checks under Robolectric that generated resource ids reach real resources: a string id gives its
 * text, a style id gives back its entry name, and the app theme resolves the Material 3 flag.
 */
package com.dorbevex.profileequalizer

import android.util.TypedValue
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourcePipelineTest {
    @Test
    fun appResourcesResolveThroughRJavaNumbersUnderAMaterial3Theme() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("Select a band first", context.getString(R.string.selectFrequenzyFirstMessage))
        assertEquals("Theme_ProfileEqualizer", context.resources.getResourceEntryName(R.style.Theme_ProfileEqualizer))
        context.setTheme(R.style.AppTheme)
        val value = TypedValue()
        // The theme set just above must be applied first, because resolveAttribute searches the
        // context's current theme and returns false when that theme lacks the attribute.
        assertTrue(context.theme.resolveAttribute(com.google.android.material.R.attr.isMaterial3Theme, value, true))
        assertTrue(value.data != 0)
    }
}
