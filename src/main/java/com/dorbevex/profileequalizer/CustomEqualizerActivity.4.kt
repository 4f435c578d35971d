package com.dorbevex.profileequalizer

import android.annotation.SuppressLint
import android.view.View
import android.widget.Button
import android.widget.HorizontalScrollView
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import base.BaseActivity
import com.dorbevex.profileequalizer.Static.StaticDynamicProcessing

/**
 * Lets the user pick one level from either a ten-level or a five-band row of buttons. The chosen
 * button is marked with a check mark, and the ten-level choice can be saved to a preset.
 */
class CustomEqualizerActivity: BaseActivity() {

    //check if buttons selected
    var isLevel1Selected: Boolean = false
    var isLevel2Selected: Boolean = false
    var isLevel3Selected: Boolean = false
    var isLevel4Selected: Boolean = false
    var isLevel5Selected: Boolean = false
    var isLevel6Selected: Boolean = false
    var isLevel7Selected: Boolean = false
    var isLevel8Selected: Boolean = false
    var isLevel9Selected: Boolean = false
    var isLevel10Selected: Boolean = false

    //check if buttons selected
    var isLEvel60Selected: Boolean = false
    var isLEvel230Selected: Boolean = false
    var isLEvel910Selected: Boolean = false
    var isLEvel3600Selected: Boolean = false
    var isLEvel14000Selected: Boolean = false

    //para ui
    private var scrollView2: HorizontalScrollView? = null
    private var constraintViewBand5: ConstraintLayout? = null
    private var imgArrowRight: ImageView? = null
    private var imgArrowLeft: ImageView? = null
    private var buttonSavePreset: Button? = null
    private var buttonResetPreset: Button? = null
    private var buttonNewPreset: Button? = null
    private var buttonDeletePreset: Button? = null

    /**
     * Public entry point for selecting a ten-band level. The button text is updated first, then
     * the fields.
     */
    fun selectLevelHelper10Band(
        isLevel1Selected: Boolean, isLevel2Selected: Boolean, isLevel3Selected: Boolean, isLevel4Selected: Boolean,
        isLevel5Selected: Boolean, isLevel6Selected: Boolean, isLevel7Selected: Boolean, isLevel8Selected: Boolean,
        isLevel9Selected: Boolean, isLevel10Selected: Boolean
        ) {
        // The marks are computed from the arguments, not the fields. They are right even though
        // the fields are assigned only after this call.
        setButtonLevel10Text(isLevel1Selected, isLevel2Selected, isLevel3Selected, isLevel4Selected, isLevel5Selected,
            isLevel6Selected, isLevel7Selected, isLevel8Selected, isLevel9Selected, isLevel10Selected)
        // All ten fields are overwritten. After a click handler runs, at most one ten-band flag is
        // true.
        this.isLevel1Selected = isLevel1Selected
        this.isLevel2Selected = isLevel2Selected
        this.isLevel3Selected = isLevel3Selected
        this.isLevel4Selected = isLevel4Selected
        this.isLevel5Selected = isLevel5Selected
        this.isLevel6Selected = isLevel6Selected
        this.isLevel7Selected = isLevel7Selected
        this.isLevel8Selected = isLevel8Selected
        this.isLevel9Selected = isLevel9Selected
        this.isLevel10Selected = isLevel10Selected
    }

    fun selectLevelHelper5Band(
        isLEvel60Selected: Boolean, isLEvel230Selected: Boolean, isLEvel910Selected: Boolean,
        isLEvel3600Selected: Boolean, isLEvel14000Selected: Boolean) {
        setButtonLevel5Text(isLEvel60Selected, isLEvel230Selected, isLEvel910Selected, isLEvel3600Selected,
            isLEvel14000Selected)
        // All five fields are overwritten. After a click handler runs, at most one five-band flag
        // is true.
        this.isLEvel60Selected = isLEvel60Selected
        this.isLEvel230Selected = isLEvel230Selected
        this.isLEvel910Selected = isLEvel910Selected
        this.isLEvel3600Selected = isLEvel3600Selected
        this.isLEvel14000Selected = isLEvel14000Selected
    }

    /**
     * The views must be assigned before this runs; the !! throws NullPointerException on a null
     * view. In five-band mode the arrows are made INVISIBLE, so they keep their layout space. In
     * ten-band mode their visibility is left as it was.
     */
    private fun setBandView() {
        if (StaticDynamicProcessing.band5) {
            scrollView2!!.visibility = (View.GONE)
            constraintViewBand5!!.visibility = (View.VISIBLE)
            imgArrowLeft!!.visibility = (View.INVISIBLE)
            imgArrowRight!!.visibility = (View.INVISIBLE)
        } else {
            constraintViewBand5!!.visibility = (View.GONE)
            scrollView2!!.visibility = (View.VISIBLE)
        }
    }

    // Marks the first selected level with a check mark, all other buttons with "o"
    private fun setButtonLevel10Text(
        level1Selected: Boolean, level2Selected: Boolean, level3Selected: Boolean,
        level4Selected: Boolean, level5Selected: Boolean, level6Selected: Boolean,
        level7Selected: Boolean, level8Selected: Boolean, level9Selected: Boolean, level10Selected: Boolean) {
        // The first true flag wins. If levels 3 and 7 are both set, selectedLevel is 3 and only
        // button 3 gets the check mark. If no flag is set, selectedLevel is 0 and every button
        // shows "o".
        val selectedLevel = when {
            level1Selected -> 1
            level2Selected -> 2
            level3Selected -> 3
            level4Selected -> 4
            level5Selected -> 5
            level6Selected -> 6
            level7Selected -> 7
            level8Selected -> 8
            level9Selected -> 9
            level10Selected -> 10
            else -> 0
        }

        val text1 = if (selectedLevel == 1) "✔" else "o"
        val text2 = if (selectedLevel == 2) "✔" else "o"
        val text3 = if (selectedLevel == 3) "✔" else "o"
        val text4 = if (selectedLevel == 4) "✔" else "o"
        val text5 = if (selectedLevel == 5) "✔" else "o"
        val text6 = if (selectedLevel == 6) "✔" else "o"
        val text7 = if (selectedLevel == 7) "✔" else "o"
        val text8 = if (selectedLevel == 8) "✔" else "o"
        val text9 = if (selectedLevel == 9) "✔" else "o"
        val text10 = if (selectedLevel == 10) "✔" else "o"

        // The ten texts are written only when at least one button differs from its target, and
        // then all ten are written together. Selecting the level that is already marked leaves the
        // buttons untouched.
        if (
            getButtonSelectLevel1().text != text1 ||
            getButtonSelectLevel2().text != text2 ||
            getButtonSelectLevel3().text != text3 ||
            getButtonSelectLevel4().text != text4 ||
            getButtonSelectLevel5().text != text5 ||
            getButtonSelectLevel6().text != text6 ||
            getButtonSelectLevel7().text != text7 ||
            getButtonSelectLevel8().text != text8 ||
            getButtonSelectLevel9().text != text9 ||
            getButtonSelectLevel10().text != text10
        ) {
            getButtonSelectLevel1().text = text1
            getButtonSelectLevel2().text = text2
            getButtonSelectLevel3().text = text3
            getButtonSelectLevel4().text = text4
            getButtonSelectLevel5().text = text5
            getButtonSelectLevel6().text = text6
            getButtonSelectLevel7().text = text7
            getButtonSelectLevel8().text = text8
            getButtonSelectLevel9().text = text9
            getButtonSelectLevel10().text = text10
        }
    }

    // Marks the first selected band with a check mark, all other buttons with "o"
    private fun setButtonLevel5Text(
        level60Selected: Boolean, level230Selected: Boolean, level910Selected: Boolean,
        level3600Selected: Boolean, level14000Selected: Boolean,
        ) {
        // Same rule as the ten-band version: the lowest true flag wins, so 60 beats 14000. With no
        // flag set the result is 0 and all five buttons show "o".
        val selectedLevel = when {
            level60Selected -> 1
            level230Selected -> 2
            level910Selected -> 3
            level3600Selected -> 4
            level14000Selected -> 5
            else -> 0
        }

        val text1 = if (selectedLevel == 1) "✔" else "o"
        val text2 = if (selectedLevel == 2) "✔" else "o"
        val text3 = if (selectedLevel == 3) "✔" else "o"
        val text4 = if (selectedLevel == 4) "✔" else "o"
        val text5 = if (selectedLevel == 5) "✔" else "o"

        // Writes all five texts only when any of them differs from its target.
        if (
            getButtonSelectLevel60().text != text1 ||
            getButtonSelectLevel230().text != text2 ||
            getButtonSelectLevel910().text != text3 ||
            getButtonSelectLevel3600().text != text4 ||
            getButtonSelectLevel14000().text != text5
        ) {
            getButtonSelectLevel60().text = text1
            getButtonSelectLevel230().text = text2
            getButtonSelectLevel910().text = text3
            getButtonSelectLevel3600().text = text4
            getButtonSelectLevel14000().text = text5
        }
    }

    @SuppressLint("SuspiciousIndentation")
    private fun setButtonOnClickListeners() {

        getButtonSelectLevel60().setOnClickListener { _ ->
            selectLevelHelper5Band(true, false, false, false, false)
        }

        getButtonSelectLevel230().setOnClickListener { _ ->
            selectLevelHelper5Band(false, true, false, false, false)
        }

        getButtonSelectLevel910().setOnClickListener { _ ->
            selectLevelHelper5Band(false, false, true, false, false)
        }

        getButtonSelectLevel3600().setOnClickListener { _ ->
            selectLevelHelper5Band(false, false, false, true, false)
        }

        getButtonSelectLevel14000().setOnClickListener { _ ->
            selectLevelHelper5Band(false, false, false, false, true)
        }

        // Each level button passes exactly one true flag. A click therefore both marks that button
        // and clears the rest of its group.
        getButtonSelectLevel1().setOnClickListener { _ ->
            selectLevelHelper10Band(true, false, false, false, false, false, false, false, false, false)
        }

        getButtonSelectLevel2().setOnClickListener {
            selectLevelHelper10Band(false, true, false, false, false, false, false, false, false, false)
        }

        getButtonSelectLevel3().setOnClickListener {
            selectLevelHelper10Band(false, false, true, false, false, false, false, false, false, false)
        }

        getButtonSelectLevel4().setOnClickListener {
            selectLevelHelper10Band(false, false, false, true, false, false, false, false, false, false)
        }

        getButtonSelectLevel5().setOnClickListener {
            selectLevelHelper10Band(false, false, false, false, true, false, false, false, false, false)
        }

        getButtonSelectLevel6().setOnClickListener {
            selectLevelHelper10Band(false, false, false, false, false, true, false, false, false, false)
        }

        getButtonSelectLevel7().setOnClickListener {
            selectLevelHelper10Band(false, false, false, false, false, false, true, false, false, false)
        }

        getButtonSelectLevel8().setOnClickListener {
            selectLevelHelper10Band(false, false, false, false, false, false, false, true, false, false)
        }

        getButtonSelectLevel9().setOnClickListener {
            selectLevelHelper10Band(false, false, false, false, false, false, false, false, true, false)
        }

        getButtonSelectLevel10().setOnClickListener {
            selectLevelHelper10Band(false, false, false, false, false, false, false, false, false, true)
        }

        // Steps the selection one level lower. In ten-band mode 10 becomes 9 and so on down to 3
        // becoming 2; with level 1 or 2 selected, or none, the click does nothing. In five-band
        // mode 14000 steps down to 3600, 3600 to 910 and 910 to 230; with 230 or 60 selected,
        // nothing changes.
        getButtonLevelUpLeft().setOnClickListener { _ ->
            if(StaticDynamicProcessing.band5) {
                if (isLEvel14000Selected) {
                    selectLevelHelper5Band(false, false, false, true, false)
                } else if (isLEvel3600Selected) {
                    selectLevelHelper5Band(false, false, true, false, false)
                } else if (isLEvel910Selected) {
                    selectLevelHelper5Band(false, true, false, false, false)
                }
            } else {
                if (isLevel10Selected) {
                    selectLevelHelper10Band(false, false, false, false, false, false, false, false, true, false)
                } else if (isLevel9Selected) {
                    selectLevelHelper10Band(false, false, false, false, false, false, false, true, false, false)
                } else if (isLevel8Selected) {
                    selectLevelHelper10Band(false, false, false, false, false, false, true, false, false, false)
                } else if (isLevel7Selected) {
                    selectLevelHelper10Band(false, false, false, false, false, true, false, false, false, false)
                } else if (isLevel6Selected) {
                    selectLevelHelper10Band(false, false, false, false, true, false, false, false, false, false)
                } else if (isLevel5Selected) {
                    selectLevelHelper10Band(false, false, false, true, false, false, false, false, false, false)
                } else if (isLevel4Selected) {
                    selectLevelHelper10Band(false, false, true, false, false, false, false, false, false, false)
                } else if (isLevel3Selected) {
                    selectLevelHelper10Band(false, true, false, false, false, false, false, false, false, false)
                }
            }
        }

        // Steps the selection one level higher. In ten-band mode 1 becomes 2 and so on up to 8
        // becoming 9; with 9, 10 or none selected, the click does nothing. In five-band mode 60
        // goes to 230, 230 to 910 and 910 to 3600; with 3600 or 14000 selected, nothing changes.
        getButtonLevelUpRight().setOnClickListener { _ ->
            if(StaticDynamicProcessing.band5) {
                if (isLEvel60Selected) {
                    selectLevelHelper5Band(false, true, false, false, false)
                } else if (isLEvel230Selected) {
                    selectLevelHelper5Band(false, false, true, false, false)
                } else if (isLEvel910Selected) {
                    selectLevelHelper5Band(false, false, false, true, false)
                }
            } else {
                if (isLevel1Selected) {
                    selectLevelHelper10Band(false, true, false, false, false, false, false, false, false, false)
                } else if (isLevel2Selected) {
                    selectLevelHelper10Band(false, false, true, false, false, false, false, false, false, false)
                } else if (isLevel3Selected) {
                    selectLevelHelper10Band(false, false, false, true, false, false, false, false, false, false)
                } else if (isLevel4Selected) {
                    selectLevelHelper10Band(false, false, false, false, true, false, false, false, false, false)
                } else if (isLevel5Selected) {
                    selectLevelHelper10Band(false, false, false, false, false, true, false, false, false, false)
                } else if (isLevel6Selected) {
                    selectLevelHelper10Band(false, false, false, false, false, false, true, false, false, false)
                } else if (isLevel7Selected) {
                    selectLevelHelper10Band(false, false, false, false, false, false, false, true, false, false)
                } else if (isLevel8Selected) {
                    selectLevelHelper10Band(false, false, false, false, false, false, false, false, true, false)
                }
            }
        }

        // Steps the selection one level lower, from 9..2 to 8..1 in ten-band mode and from
        // 14000..230 to 3600..60 in five-band mode. With level 1, 60 or no level selected, nothing
        // changes.
        getButtonLevelDownLeft().setOnClickListener { _ ->
            if(StaticDynamicProcessing.band5) {
                if (isLEvel230Selected) {
                    selectLevelHelper5Band(true, false, false, false, false)
                } else if (isLEvel910Selected) {
                    selectLevelHelper5Band(false, true, false, false, false)
                } else if (isLEvel3600Selected) {
                    selectLevelHelper5Band(false, false, true, false, false)
                } else if (isLEvel14000Selected) {
                    selectLevelHelper5Band(false, false, false, true, false)
                }
            } else {
                if (isLevel2Selected) {
                    selectLevelHelper10Band(true, false, false, false, false, false, false, false, false, false)
                } else if (isLevel3Selected) {
                    selectLevelHelper10Band(false, true, false, false, false, false, false, false, false, false)
                } else if (isLevel4Selected) {
                    selectLevelHelper10Band(false, false, true, false, false, false, false, false, false, false)
                } else if (isLevel5Selected) {
                    selectLevelHelper10Band(false, false, false, true, false, false, false, false, false, false)
                } else if (isLevel6Selected) {
                    selectLevelHelper10Band(false, false, false, false, true, false, false, false, false, false)
                } else if (isLevel7Selected) {
                    selectLevelHelper10Band(false, false, false, false, false, true, false, false, false, false)
                } else if (isLevel8Selected) {
                    selectLevelHelper10Band(false, false, false, false, false, false, true, false, false, false)
                } else if (isLevel9Selected) {
                    selectLevelHelper10Band(false, false, false, false, false, false, false, true, false, false)
                }
            }
        }

        getButtonLevelDownRight().setOnClickListener { _ ->
            if(StaticDynamicProcessing.band5) {
                if (isLEvel60Selected) {
                    selectLevelHelper5Band(true, false, false, false, false)
                } else if (isLEvel230Selected) {
                    selectLevelHelper5Band(false, true, false, false, false)
                } else if (isLEvel910Selected) {
                    selectLevelHelper5Band(false, false, true, false, false)
                } else if (isLEvel3600Selected) {
                    selectLevelHelper5Band(false, false, false, true, false)
                }
            } else {
                if (isLevel1Selected) {
                    selectLevelHelper10Band(true, false, false, false, false, false, false, false, false, false)
                } else if (isLevel2Selected) {
                    selectLevelHelper10Band(false, true, false, false, false, false, false, false, false, false)
                } else if (isLevel3Selected) {
                    selectLevelHelper10Band(false, false, true, false, false, false, false, false, false, false)
                } else if (isLevel4Selected) {
                    selectLevelHelper10Band(false, false, false, true, false, false, false, false, false, false)
                } else if (isLevel5Selected) {
                    selectLevelHelper10Band(false, false, false, false, true, false, false, false, false, false)
                } else if (isLevel6Selected) {
                    selectLevelHelper10Band(false, false, false, false, false, true, false, false, false, false)
                } else if (isLevel7Selected) {
                    selectLevelHelper10Band(false, false, false, false, false, false, true, false, false, false)
                } else if (isLevel8Selected) {
                    selectLevelHelper10Band(false, false, false, false, false, false, false, true, false, false)
                }
            }
        }

        // Passes only the ten-level flags. The five-band selection is not part of what this call
        // saves.
        buttonSavePreset!!.setOnClickListener { _ ->
            SharedPref.savePresetPreferences(this, this.isLevel1Selected,this.isLevel2Selected
                , this.isLevel3Selected, this.isLevel4Selected, this.isLevel5Selected, this.isLevel6Selected
                , this.isLevel7Selected, this.isLevel8Selected, this.isLevel9Selected, this.isLevel10Selected, false)
        }

        // Reset always selects ten-band level 1, whatever band5 is. The five-band flags keep their
        // values.
        buttonResetPreset!!.setOnClickListener { _ ->
            selectLevelHelper10Band(true, false, false, false, false, false, false, false, false, false)
        }

        buttonNewPreset!!.setOnClickListener { _ ->
            SharedPref.newPreset(this)
        }

        // Deletion is skipped when profileSelected is the empty string.
        buttonDeletePreset!!.setOnClickListener { _ ->
            if (StaticDynamicProcessing.profileSelected != "") {
                SharedPref.deletePreset(this, StaticDynamicProcessing.profileSelected)
            }
        }
    }

}
