/*
 * Wraps the view tree of the activity_custom_equalizer layout in one object whose final fields
 * point straight at the views that the layout's ids name, so callers reach each button, seek bar,
 * label and container without their own lookups. A tree comes in either through inflate, which
 * builds it from the layout resource and can add it to a parent, or through bind, when it already
 * exists; both inflate overloads end in bind. bind looks up every required id in a fixed order,
 * stops at the first one absent and throws with that id's resource name, and otherwise hands all
 * found views to the private constructor. Nothing is changed after construction, and getRoot
 * returns the top RelativeLayout.
 */
package com.dorbevex.profileequalizer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorbevex.profileequalizer.R;
import com.google.android.gms.ads.AdView;

import androidx.viewbinding.ViewBindings;

/**
 * Its only constructor is private, so an instance comes only from bind, directly or through either
 * inflate overload, and every field has therefore been checked non-null before it was stored.
 */
public final class ActivityCustomEqualizerBinding {

  /**
   * Top of the bound tree, typed as RelativeLayout because bind casts the passed view to that
   * class; kept private and read through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like each public field below, it is final and set once by the constructor, and bind builds no
   * object while the view under adView is absent, so code holding a binding can use the field
   * without a null check.
   */
  @NonNull
  public final AdView adView;

  /**
   * Each button is stored under the id of the same name; bind refers to R.id constants spelled
   * exactly like these fields, so an id renamed in the layout without the matching change here
   * leaves that constant undefined and the code no longer compiles.
   */
  @NonNull
  public final Button buttonDeletePreset;

  /**
   * The four Levle buttons are separate fields with no shared state; nothing in this class ties
   * them to the seek bars or labels.
   */
  @NonNull
  public final Button buttonLevleDownLeftEqAct;

  @NonNull
  public final Button buttonLevleDownRightEqAct;

  @NonNull
  public final Button buttonLevleUpLeftEqAct;

  @NonNull
  public final Button buttonLevleUpRightEqAct;

  @NonNull
  public final Button buttonNewPreset;

  @NonNull
  public final Button buttonResetPreset;

  @NonNull
  public final Button buttonSaveCustomPreset;

  /**
   * Fields are ordered by their names as text, so 10 and 14000 come before 1, and bind checks the
   * ids in that same order, which decides which id an error names when several are absent.
   */
  @NonNull
  public final Button buttonSelectSeekBar10EqAct;

  @NonNull
  public final Button buttonSelectSeekBar14000EqAct;

  @NonNull
  public final Button buttonSelectSeekBar1EqAct;

  @NonNull
  public final Button buttonSelectSeekBar230EqAct;

  @NonNull
  public final Button buttonSelectSeekBar2EqAct;

  @NonNull
  public final Button buttonSelectSeekBar3600EqAct;

  @NonNull
  public final Button buttonSelectSeekBar3EqAct;

  @NonNull
  public final Button buttonSelectSeekBar4EqAct;

  @NonNull
  public final Button buttonSelectSeekBar5EqAct;

  @NonNull
  public final Button buttonSelectSeekBar60EqAct;

  @NonNull
  public final Button buttonSelectSeekBar6EqAct;

  @NonNull
  public final Button buttonSelectSeekBar7EqAct;

  @NonNull
  public final Button buttonSelectSeekBar8EqAct;

  @NonNull
  public final Button buttonSelectSeekBar910EqAct;

  @NonNull
  public final Button buttonSelectSeekBar9EqAct;

  /**
   * Both containers are bound only as whole groups; each lookup searches the whole tree below the
   * root, so nothing here checks that the seek bars found elsewhere sit inside them.
   */
  @NonNull
  public final ConstraintLayout constraintBand5;

  /**
   * Only the reference is held; the text it shows is set by the layout or by callers and is never
   * read or written here.
   */
  @NonNull
  public final EditText editTextSelectedPreset;

  /**
   * A RelativeLayout like the root, but a separate descendant found by its id; getRoot returns the
   * root, never this view.
   */
  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final ImageView imageInfoEqualizerActivity;

  /**
   * Typed as ImageView, so a view under these ids that is not an ImageView makes bind fail with
   * ClassCastException at the assignment instead of the missing-view exception.
   */
  @NonNull
  public final ImageView imgArrowLeft;

  @NonNull
  public final ImageView imgArrowRight;

  @NonNull
  public final ConstraintLayout presetSeekbars;

  /**
   * Held as a plain reference; nothing in this class links the scroller to the seek bars it may
   * contain or sets its scroll position.
   */
  @NonNull
  public final HorizontalScrollView scrollViewSeekbar10EqAct;

  /**
   * The binding only stores the seek bars, so their range, progress and listeners come from the
   * layout or from code that uses this object.
   */
  @NonNull
  public final SeekBar seekBarBand1;

  @NonNull
  public final SeekBar seekBarBand10;

  @NonNull
  public final SeekBar seekBarBand14000;

  @NonNull
  public final SeekBar seekBarBand2;

  @NonNull
  public final SeekBar seekBarBand230;

  @NonNull
  public final SeekBar seekBarBand3;

  @NonNull
  public final SeekBar seekBarBand3600;

  @NonNull
  public final SeekBar seekBarBand4;

  @NonNull
  public final SeekBar seekBarBand5;

  @NonNull
  public final SeekBar seekBarBand6;

  @NonNull
  public final SeekBar seekBarBand60;

  @NonNull
  public final SeekBar seekBarBand7;

  @NonNull
  public final SeekBar seekBarBand8;

  @NonNull
  public final SeekBar seekBarBand9;

  @NonNull
  public final SeekBar seekBarBand910;

  @NonNull
  public final AppCompatSpinner spinnerPresetName;

  /**
   * Band labels carry the same suffixes as the seek bars, one label per suffix, in the same
   * textual order.
   */
  @NonNull
  public final TextView textViewBand1;

  @NonNull
  public final TextView textViewBand10;

  @NonNull
  public final TextView textViewBand14000;

  @NonNull
  public final TextView textViewBand2;

  @NonNull
  public final TextView textViewBand230;

  @NonNull
  public final TextView textViewBand3;

  @NonNull
  public final TextView textViewBand3600;

  @NonNull
  public final TextView textViewBand4;

  @NonNull
  public final TextView textViewBand5;

  @NonNull
  public final TextView textViewBand6;

  @NonNull
  public final TextView textViewBand60;

  @NonNull
  public final TextView textViewBand7;

  @NonNull
  public final TextView textViewBand8;

  @NonNull
  public final TextView textViewBand9;

  @NonNull
  public final TextView textViewBand910;

  /**
   * Level labels come in two naming styles, textViewLevelBandNNN and textViewlevelN; between them
   * they cover every seek bar suffix exactly once, the first style the five longer suffixes and
   * the second the ten single and two digit ones.
   */
  @NonNull
  public final TextView textViewLevelBand14000;

  @NonNull
  public final TextView textViewLevelBand230;

  @NonNull
  public final TextView textViewLevelBand3600;

  @NonNull
  public final TextView textViewLevelBand60;

  @NonNull
  public final TextView textViewLevelBand910;

  @NonNull
  public final TextView textViewlevel1;

  @NonNull
  public final TextView textViewlevel10;

  @NonNull
  public final TextView textViewlevel2;

  @NonNull
  public final TextView textViewlevel3;

  @NonNull
  public final TextView textViewlevel4;

  @NonNull
  public final TextView textViewlevel5;

  @NonNull
  public final TextView textViewlevel6;

  @NonNull
  public final TextView textViewlevel7;

  @NonNull
  public final TextView textViewlevel8;

  @NonNull
  public final TextView textViewlevel9;

  private ActivityCustomEqualizerBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull Button buttonDeletePreset, @NonNull Button buttonLevleDownLeftEqAct,
      @NonNull Button buttonLevleDownRightEqAct, @NonNull Button buttonLevleUpLeftEqAct,
      @NonNull Button buttonLevleUpRightEqAct, @NonNull Button buttonNewPreset,
      @NonNull Button buttonResetPreset, @NonNull Button buttonSaveCustomPreset,
      @NonNull Button buttonSelectSeekBar10EqAct, @NonNull Button buttonSelectSeekBar14000EqAct,
      @NonNull Button buttonSelectSeekBar1EqAct, @NonNull Button buttonSelectSeekBar230EqAct,
      @NonNull Button buttonSelectSeekBar2EqAct, @NonNull Button buttonSelectSeekBar3600EqAct,
      @NonNull Button buttonSelectSeekBar3EqAct, @NonNull Button buttonSelectSeekBar4EqAct,
      @NonNull Button buttonSelectSeekBar5EqAct, @NonNull Button buttonSelectSeekBar60EqAct,
      @NonNull Button buttonSelectSeekBar6EqAct, @NonNull Button buttonSelectSeekBar7EqAct,
      @NonNull Button buttonSelectSeekBar8EqAct, @NonNull Button buttonSelectSeekBar910EqAct,
      @NonNull Button buttonSelectSeekBar9EqAct, @NonNull ConstraintLayout constraintBand5,
      @NonNull EditText editTextSelectedPreset, @NonNull RelativeLayout footer,
      @NonNull ImageView imageInfoEqualizerActivity, @NonNull ImageView imgArrowLeft,
      @NonNull ImageView imgArrowRight, @NonNull ConstraintLayout presetSeekbars,
      @NonNull HorizontalScrollView scrollViewSeekbar10EqAct, @NonNull SeekBar seekBarBand1,
      @NonNull SeekBar seekBarBand10, @NonNull SeekBar seekBarBand14000,
      @NonNull SeekBar seekBarBand2, @NonNull SeekBar seekBarBand230, @NonNull SeekBar seekBarBand3,
      @NonNull SeekBar seekBarBand3600, @NonNull SeekBar seekBarBand4,
      @NonNull SeekBar seekBarBand5, @NonNull SeekBar seekBarBand6, @NonNull SeekBar seekBarBand60,
      @NonNull SeekBar seekBarBand7, @NonNull SeekBar seekBarBand8, @NonNull SeekBar seekBarBand9,
      @NonNull SeekBar seekBarBand910, @NonNull AppCompatSpinner spinnerPresetName,
      @NonNull TextView textViewBand1, @NonNull TextView textViewBand10,
      @NonNull TextView textViewBand14000, @NonNull TextView textViewBand2,
      @NonNull TextView textViewBand230, @NonNull TextView textViewBand3,
      @NonNull TextView textViewBand3600, @NonNull TextView textViewBand4,
      @NonNull TextView textViewBand5, @NonNull TextView textViewBand6,
      @NonNull TextView textViewBand60, @NonNull TextView textViewBand7,
      @NonNull TextView textViewBand8, @NonNull TextView textViewBand9,
      @NonNull TextView textViewBand910, @NonNull TextView textViewLevelBand14000,
      @NonNull TextView textViewLevelBand230, @NonNull TextView textViewLevelBand3600,
      @NonNull TextView textViewLevelBand60, @NonNull TextView textViewLevelBand910,
      @NonNull TextView textViewlevel1, @NonNull TextView textViewlevel10,
      @NonNull TextView textViewlevel2, @NonNull TextView textViewlevel3,
      @NonNull TextView textViewlevel4, @NonNull TextView textViewlevel5,
      @NonNull TextView textViewlevel6, @NonNull TextView textViewlevel7,
      @NonNull TextView textViewlevel8, @NonNull TextView textViewlevel9) {
    // Plain reference stores; no view is configured, measured or given a listener here, so
    // building the object leaves the tree as it was.
    this.rootView = rootView;
    this.adView = adView;
    this.buttonDeletePreset = buttonDeletePreset;
    this.buttonLevleDownLeftEqAct = buttonLevleDownLeftEqAct;
    this.buttonLevleDownRightEqAct = buttonLevleDownRightEqAct;
    this.buttonLevleUpLeftEqAct = buttonLevleUpLeftEqAct;
    this.buttonLevleUpRightEqAct = buttonLevleUpRightEqAct;
    this.buttonNewPreset = buttonNewPreset;
    this.buttonResetPreset = buttonResetPreset;
    this.buttonSaveCustomPreset = buttonSaveCustomPreset;
    this.buttonSelectSeekBar10EqAct = buttonSelectSeekBar10EqAct;
    this.buttonSelectSeekBar14000EqAct = buttonSelectSeekBar14000EqAct;
    this.buttonSelectSeekBar1EqAct = buttonSelectSeekBar1EqAct;
    this.buttonSelectSeekBar230EqAct = buttonSelectSeekBar230EqAct;
    this.buttonSelectSeekBar2EqAct = buttonSelectSeekBar2EqAct;
    this.buttonSelectSeekBar3600EqAct = buttonSelectSeekBar3600EqAct;
    this.buttonSelectSeekBar3EqAct = buttonSelectSeekBar3EqAct;
    this.buttonSelectSeekBar4EqAct = buttonSelectSeekBar4EqAct;
    this.buttonSelectSeekBar5EqAct = buttonSelectSeekBar5EqAct;
    this.buttonSelectSeekBar60EqAct = buttonSelectSeekBar60EqAct;
    this.buttonSelectSeekBar6EqAct = buttonSelectSeekBar6EqAct;
    this.buttonSelectSeekBar7EqAct = buttonSelectSeekBar7EqAct;
    this.buttonSelectSeekBar8EqAct = buttonSelectSeekBar8EqAct;
    this.buttonSelectSeekBar910EqAct = buttonSelectSeekBar910EqAct;
    this.buttonSelectSeekBar9EqAct = buttonSelectSeekBar9EqAct;
    this.constraintBand5 = constraintBand5;
    this.editTextSelectedPreset = editTextSelectedPreset;
    this.footer = footer;
    this.imageInfoEqualizerActivity = imageInfoEqualizerActivity;
    this.imgArrowLeft = imgArrowLeft;
    this.imgArrowRight = imgArrowRight;
    this.presetSeekbars = presetSeekbars;
    this.scrollViewSeekbar10EqAct = scrollViewSeekbar10EqAct;
    this.seekBarBand1 = seekBarBand1;
    this.seekBarBand10 = seekBarBand10;
    this.seekBarBand14000 = seekBarBand14000;
    this.seekBarBand2 = seekBarBand2;
    this.seekBarBand230 = seekBarBand230;
    this.seekBarBand3 = seekBarBand3;
    this.seekBarBand3600 = seekBarBand3600;
    this.seekBarBand4 = seekBarBand4;
    this.seekBarBand5 = seekBarBand5;
    this.seekBarBand6 = seekBarBand6;
    this.seekBarBand60 = seekBarBand60;
    this.seekBarBand7 = seekBarBand7;
    this.seekBarBand8 = seekBarBand8;
    this.seekBarBand9 = seekBarBand9;
    this.seekBarBand910 = seekBarBand910;
    this.spinnerPresetName = spinnerPresetName;
    this.textViewBand1 = textViewBand1;
    this.textViewBand10 = textViewBand10;
    this.textViewBand14000 = textViewBand14000;
    this.textViewBand2 = textViewBand2;
    this.textViewBand230 = textViewBand230;
    this.textViewBand3 = textViewBand3;
    this.textViewBand3600 = textViewBand3600;
    this.textViewBand4 = textViewBand4;
    this.textViewBand5 = textViewBand5;
    this.textViewBand6 = textViewBand6;
    this.textViewBand60 = textViewBand60;
    this.textViewBand7 = textViewBand7;
    this.textViewBand8 = textViewBand8;
    this.textViewBand9 = textViewBand9;
    this.textViewBand910 = textViewBand910;
    this.textViewLevelBand14000 = textViewLevelBand14000;
    this.textViewLevelBand230 = textViewLevelBand230;
    this.textViewLevelBand3600 = textViewLevelBand3600;
    this.textViewLevelBand60 = textViewLevelBand60;
    this.textViewLevelBand910 = textViewLevelBand910;
    this.textViewlevel1 = textViewlevel1;
    this.textViewlevel10 = textViewlevel10;
    this.textViewlevel2 = textViewlevel2;
    this.textViewlevel3 = textViewlevel3;
    this.textViewlevel4 = textViewlevel4;
    this.textViewlevel5 = textViewlevel5;
    this.textViewlevel6 = textViewlevel6;
    this.textViewlevel7 = textViewlevel7;
    this.textViewlevel8 = textViewlevel8;
    this.textViewlevel9 = textViewlevel9;
  }

  /**
   * Returns the same view that was passed to bind, not a copy; after the single-argument inflate
   * it has no parent yet.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; without a parent the inflater has nothing to build
   * LayoutParams against, so the root element's layout attributes give the returned root no
   * LayoutParams.
   */
  @NonNull
  public static ActivityCustomEqualizerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced for addView;
   * when false, a given parent only lets the inflater build LayoutParams for the root.
   */
  @NonNull
  public static ActivityCustomEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the layout's own root rather than parent, so
    // bind always receives the RelativeLayout, while a non-null parent still supplies LayoutParams
    // for that root.
    View root = inflater.inflate(R.layout.activity_custom_equalizer, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent before bind runs, so if bind then throws, the
      // root stays attached to parent.
      parent.addView(root);
    }
    // Both overloads end here, so the missing-view check applies to freshly inflated trees just as
    // to trees passed in directly.
    return bind(root);
  }

  /**
   * Accepts any View, but it must be a RelativeLayout with every id below among its descendants;
   * findChildViewById searches only the children and their subtrees, so a root that is not a
   * ViewGroup fails at the first id, adView, and an id carried only by the root itself counts as
   * missing.
   */
  @NonNull
  public static ActivityCustomEqualizerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labelled block lets each failed lookup skip the constructor call with one break, and the
    // String declared after it may reuse the name missingId because Java keeps labels and
    // variables in separate namespaces.
    missingId: {
      // Set before each lookup, so at any break it holds the id that was just searched for and not
      // found.
      id = R.id.adView;
      // The generic return type is inferred from the local variable, so the found view is cast to
      // AdView here; a view of another class under this id throws ClassCastException rather than
      // taking the break.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      // Null means no descendant carries the id; if several do, the first found in child order,
      // depth first inside each child, is used and the rest are ignored.
      if (adView == null) {
        break missingId;
      }

      id = R.id.buttonDeletePreset;
      Button buttonDeletePreset = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeletePreset == null) {
        break missingId;
      }

      id = R.id.buttonLevleDownLeftEqAct;
      Button buttonLevleDownLeftEqAct = ViewBindings.findChildViewById(rootView, id);
      if (buttonLevleDownLeftEqAct == null) {
        break missingId;
      }

      id = R.id.buttonLevleDownRightEqAct;
      Button buttonLevleDownRightEqAct = ViewBindings.findChildViewById(rootView, id);
      if (buttonLevleDownRightEqAct == null) {
        break missingId;
      }

      id = R.id.buttonLevleUpLeftEqAct;
      Button buttonLevleUpLeftEqAct = ViewBindings.findChildViewById(rootView, id);
      if (buttonLevleUpLeftEqAct == null) {
        break missingId;
      }

      id = R.id.buttonLevleUpRightEqAct;
      Button buttonLevleUpRightEqAct = ViewBindings.findChildViewById(rootView, id);
      if (buttonLevleUpRightEqAct == null) {
        break missingId;
      }

      id = R.id.buttonNewPreset;
      Button buttonNewPreset = ViewBindings.findChildViewById(rootView, id);
      if (buttonNewPreset == null) {
        break missingId;
      }

      id = R.id.buttonResetPreset;
      Button buttonResetPreset = ViewBindings.findChildViewById(rootView, id);
      if (buttonResetPreset == null) {
        break missingId;
      }

      id = R.id.buttonSaveCustomPreset;
      Button buttonSaveCustomPreset = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveCustomPreset == null) {
        break missingId;
      }

      // For example, if buttonSelectSeekBar1EqAct and buttonSelectSeekBar10EqAct were both absent,
      // this check fails first and the exception names only the one ending in 10.
      id = R.id.buttonSelectSeekBar10EqAct;
      Button buttonSelectSeekBar10EqAct = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectSeekBar10EqAct == null) {
        break missingId;
      }

      id = R.id.buttonSelectSeekBar14000EqAct;
      Button buttonSelectSeekBar14000EqAct = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectSeekBar14000EqAct == null) {
        break missingId;
      }

      id = R.id.buttonSelectSeekBar1EqAct;
      Button buttonSelectSeekBar1EqAct = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectSeekBar1EqAct == null) {
        break missingId;
      }

      id = R.id.buttonSelectSeekBar230EqAct;
      Button buttonSelectSeekBar230EqAct = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectSeekBar230EqAct == null) {
        break missingId;
      }

      id = R.id.buttonSelectSeekBar2EqAct;
      Button buttonSelectSeekBar2EqAct = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectSeekBar2EqAct == null) {
        break missingId;
      }

      id = R.id.buttonSelectSeekBar3600EqAct;
      Button buttonSelectSeekBar3600EqAct = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectSeekBar3600EqAct == null) {
        break missingId;
      }

      id = R.id.buttonSelectSeekBar3EqAct;
      Button buttonSelectSeekBar3EqAct = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectSeekBar3EqAct == null) {
        break missingId;
      }

      id = R.id.buttonSelectSeekBar4EqAct;
      Button buttonSelectSeekBar4EqAct = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectSeekBar4EqAct == null) {
        break missingId;
      }

      id = R.id.buttonSelectSeekBar5EqAct;
      Button buttonSelectSeekBar5EqAct = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectSeekBar5EqAct == null) {
        break missingId;
      }

      id = R.id.buttonSelectSeekBar60EqAct;
      Button buttonSelectSeekBar60EqAct = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectSeekBar60EqAct == null) {
        break missingId;
      }

      id = R.id.buttonSelectSeekBar6EqAct;
      Button buttonSelectSeekBar6EqAct = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectSeekBar6EqAct == null) {
        break missingId;
      }

      id = R.id.buttonSelectSeekBar7EqAct;
      Button buttonSelectSeekBar7EqAct = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectSeekBar7EqAct == null) {
        break missingId;
      }

      id = R.id.buttonSelectSeekBar8EqAct;
      Button buttonSelectSeekBar8EqAct = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectSeekBar8EqAct == null) {
        break missingId;
      }

      id = R.id.buttonSelectSeekBar910EqAct;
      Button buttonSelectSeekBar910EqAct = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectSeekBar910EqAct == null) {
        break missingId;
      }

      id = R.id.buttonSelectSeekBar9EqAct;
      Button buttonSelectSeekBar9EqAct = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectSeekBar9EqAct == null) {
        break missingId;
      }

      id = R.id.constraintBand5;
      ConstraintLayout constraintBand5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintBand5 == null) {
        break missingId;
      }

      // An AppCompatEditText extends EditText and so passes this cast too; the field type accepts
      // any subclass, not one exact class.
      id = R.id.editTextSelectedPreset;
      EditText editTextSelectedPreset = ViewBindings.findChildViewById(rootView, id);
      if (editTextSelectedPreset == null) {
        break missingId;
      }

      id = R.id.footer;
      RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.imageInfoEqualizerActivity;
      ImageView imageInfoEqualizerActivity = ViewBindings.findChildViewById(rootView, id);
      if (imageInfoEqualizerActivity == null) {
        break missingId;
      }

      id = R.id.imgArrowLeft;
      ImageView imgArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowLeft == null) {
        break missingId;
      }

      id = R.id.imgArrowRight;
      ImageView imgArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowRight == null) {
        break missingId;
      }

      id = R.id.presetSeekbars;
      ConstraintLayout presetSeekbars = ViewBindings.findChildViewById(rootView, id);
      if (presetSeekbars == null) {
        break missingId;
      }

      // This lookup also searches the whole subtree, so the scroll view is found wherever it is
      // nested, not only as a direct child of the root.
      id = R.id.scrollViewSeekbar10EqAct;
      HorizontalScrollView scrollViewSeekbar10EqAct = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewSeekbar10EqAct == null) {
        break missingId;
      }

      // Seek bars follow the same textual order, seekBarBand1, seekBarBand10, seekBarBand14000,
      // seekBarBand2 and on, and that order decides which absent seek bar an error names.
      id = R.id.seekBarBand1;
      SeekBar seekBarBand1 = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBand1 == null) {
        break missingId;
      }

      id = R.id.seekBarBand10;
      SeekBar seekBarBand10 = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBand10 == null) {
        break missingId;
      }

      id = R.id.seekBarBand14000;
      SeekBar seekBarBand14000 = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBand14000 == null) {
        break missingId;
      }

      id = R.id.seekBarBand2;
      SeekBar seekBarBand2 = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBand2 == null) {
        break missingId;
      }

      id = R.id.seekBarBand230;
      SeekBar seekBarBand230 = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBand230 == null) {
        break missingId;
      }

      id = R.id.seekBarBand3;
      SeekBar seekBarBand3 = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBand3 == null) {
        break missingId;
      }

      id = R.id.seekBarBand3600;
      SeekBar seekBarBand3600 = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBand3600 == null) {
        break missingId;
      }

      id = R.id.seekBarBand4;
      SeekBar seekBarBand4 = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBand4 == null) {
        break missingId;
      }

      id = R.id.seekBarBand5;
      SeekBar seekBarBand5 = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBand5 == null) {
        break missingId;
      }

      id = R.id.seekBarBand6;
      SeekBar seekBarBand6 = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBand6 == null) {
        break missingId;
      }

      id = R.id.seekBarBand60;
      SeekBar seekBarBand60 = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBand60 == null) {
        break missingId;
      }

      id = R.id.seekBarBand7;
      SeekBar seekBarBand7 = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBand7 == null) {
        break missingId;
      }

      id = R.id.seekBarBand8;
      SeekBar seekBarBand8 = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBand8 == null) {
        break missingId;
      }

      id = R.id.seekBarBand9;
      SeekBar seekBarBand9 = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBand9 == null) {
        break missingId;
      }

      id = R.id.seekBarBand910;
      SeekBar seekBarBand910 = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBand910 == null) {
        break missingId;
      }

      id = R.id.spinnerPresetName;
      // The view under this id must be an AppCompatSpinner or a subclass at run time; any other
      // class, such as a plain android.widget.Spinner, fails the cast at this assignment.
      AppCompatSpinner spinnerPresetName = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPresetName == null) {
        break missingId;
      }

      id = R.id.textViewBand1;
      TextView textViewBand1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewBand1 == null) {
        break missingId;
      }

      id = R.id.textViewBand10;
      TextView textViewBand10 = ViewBindings.findChildViewById(rootView, id);
      if (textViewBand10 == null) {
        break missingId;
      }

      id = R.id.textViewBand14000;
      TextView textViewBand14000 = ViewBindings.findChildViewById(rootView, id);
      if (textViewBand14000 == null) {
        break missingId;
      }

      id = R.id.textViewBand2;
      TextView textViewBand2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewBand2 == null) {
        break missingId;
      }

      id = R.id.textViewBand230;
      TextView textViewBand230 = ViewBindings.findChildViewById(rootView, id);
      if (textViewBand230 == null) {
        break missingId;
      }

      id = R.id.textViewBand3;
      TextView textViewBand3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewBand3 == null) {
        break missingId;
      }

      id = R.id.textViewBand3600;
      TextView textViewBand3600 = ViewBindings.findChildViewById(rootView, id);
      if (textViewBand3600 == null) {
        break missingId;
      }

      id = R.id.textViewBand4;
      TextView textViewBand4 = ViewBindings.findChildViewById(rootView, id);
      if (textViewBand4 == null) {
        break missingId;
      }

      id = R.id.textViewBand5;
      TextView textViewBand5 = ViewBindings.findChildViewById(rootView, id);
      if (textViewBand5 == null) {
        break missingId;
      }

      id = R.id.textViewBand6;
      TextView textViewBand6 = ViewBindings.findChildViewById(rootView, id);
      if (textViewBand6 == null) {
        break missingId;
      }

      id = R.id.textViewBand60;
      TextView textViewBand60 = ViewBindings.findChildViewById(rootView, id);
      if (textViewBand60 == null) {
        break missingId;
      }

      id = R.id.textViewBand7;
      TextView textViewBand7 = ViewBindings.findChildViewById(rootView, id);
      if (textViewBand7 == null) {
        break missingId;
      }

      id = R.id.textViewBand8;
      TextView textViewBand8 = ViewBindings.findChildViewById(rootView, id);
      if (textViewBand8 == null) {
        break missingId;
      }

      id = R.id.textViewBand9;
      TextView textViewBand9 = ViewBindings.findChildViewById(rootView, id);
      if (textViewBand9 == null) {
        break missingId;
      }

      id = R.id.textViewBand910;
      TextView textViewBand910 = ViewBindings.findChildViewById(rootView, id);
      if (textViewBand910 == null) {
        break missingId;
      }

      // The LevelBand labels are checked before the lowercase level ones because uppercase L sorts
      // ahead of lowercase l in the textual order the checks follow.
      id = R.id.textViewLevelBand14000;
      TextView textViewLevelBand14000 = ViewBindings.findChildViewById(rootView, id);
      if (textViewLevelBand14000 == null) {
        break missingId;
      }

      id = R.id.textViewLevelBand230;
      TextView textViewLevelBand230 = ViewBindings.findChildViewById(rootView, id);
      if (textViewLevelBand230 == null) {
        break missingId;
      }

      id = R.id.textViewLevelBand3600;
      TextView textViewLevelBand3600 = ViewBindings.findChildViewById(rootView, id);
      if (textViewLevelBand3600 == null) {
        break missingId;
      }

      id = R.id.textViewLevelBand60;
      TextView textViewLevelBand60 = ViewBindings.findChildViewById(rootView, id);
      if (textViewLevelBand60 == null) {
        break missingId;
      }

      id = R.id.textViewLevelBand910;
      TextView textViewLevelBand910 = ViewBindings.findChildViewById(rootView, id);
      if (textViewLevelBand910 == null) {
        break missingId;
      }

      id = R.id.textViewlevel1;
      TextView textViewlevel1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewlevel1 == null) {
        break missingId;
      }

      id = R.id.textViewlevel10;
      TextView textViewlevel10 = ViewBindings.findChildViewById(rootView, id);
      if (textViewlevel10 == null) {
        break missingId;
      }

      id = R.id.textViewlevel2;
      TextView textViewlevel2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewlevel2 == null) {
        break missingId;
      }

      id = R.id.textViewlevel3;
      TextView textViewlevel3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewlevel3 == null) {
        break missingId;
      }

      id = R.id.textViewlevel4;
      TextView textViewlevel4 = ViewBindings.findChildViewById(rootView, id);
      if (textViewlevel4 == null) {
        break missingId;
      }

      id = R.id.textViewlevel5;
      TextView textViewlevel5 = ViewBindings.findChildViewById(rootView, id);
      if (textViewlevel5 == null) {
        break missingId;
      }

      id = R.id.textViewlevel6;
      TextView textViewlevel6 = ViewBindings.findChildViewById(rootView, id);
      if (textViewlevel6 == null) {
        break missingId;
      }

      id = R.id.textViewlevel7;
      TextView textViewlevel7 = ViewBindings.findChildViewById(rootView, id);
      if (textViewlevel7 == null) {
        break missingId;
      }

      id = R.id.textViewlevel8;
      TextView textViewlevel8 = ViewBindings.findChildViewById(rootView, id);
      if (textViewlevel8 == null) {
        break missingId;
      }

      // Last lookup; once it passes, every field has a non-null view and only the root cast below
      // can still fail.
      id = R.id.textViewlevel9;
      TextView textViewlevel9 = ViewBindings.findChildViewById(rootView, id);
      if (textViewlevel9 == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; another ViewGroup that carries every id
      // passes all lookups and fails here with ClassCastException instead of the missing-view
      // exception.
      return new ActivityCustomEqualizerBinding((RelativeLayout) rootView, adView,
          buttonDeletePreset, buttonLevleDownLeftEqAct, buttonLevleDownRightEqAct,
          buttonLevleUpLeftEqAct, buttonLevleUpRightEqAct, buttonNewPreset, buttonResetPreset,
          buttonSaveCustomPreset, buttonSelectSeekBar10EqAct, buttonSelectSeekBar14000EqAct,
          buttonSelectSeekBar1EqAct, buttonSelectSeekBar230EqAct, buttonSelectSeekBar2EqAct,
          buttonSelectSeekBar3600EqAct, buttonSelectSeekBar3EqAct, buttonSelectSeekBar4EqAct,
          buttonSelectSeekBar5EqAct, buttonSelectSeekBar60EqAct, buttonSelectSeekBar6EqAct,
          buttonSelectSeekBar7EqAct, buttonSelectSeekBar8EqAct, buttonSelectSeekBar910EqAct,
          buttonSelectSeekBar9EqAct, constraintBand5, editTextSelectedPreset, footer,
          imageInfoEqualizerActivity, imgArrowLeft, imgArrowRight, presetSeekbars,
          scrollViewSeekbar10EqAct, seekBarBand1, seekBarBand10, seekBarBand14000, seekBarBand2,
          seekBarBand230, seekBarBand3, seekBarBand3600, seekBarBand4, seekBarBand5, seekBarBand6,
          seekBarBand60, seekBarBand7, seekBarBand8, seekBarBand9, seekBarBand910,
          spinnerPresetName, textViewBand1, textViewBand10, textViewBand14000, textViewBand2,
          textViewBand230, textViewBand3, textViewBand3600, textViewBand4, textViewBand5,
          textViewBand6, textViewBand60, textViewBand7, textViewBand8, textViewBand9, textViewBand910,
          textViewLevelBand14000, textViewLevelBand230, textViewLevelBand3600, textViewLevelBand60,
          textViewLevelBand910, textViewlevel1, textViewlevel10, textViewlevel2, textViewlevel3,
          textViewlevel4, textViewlevel5, textViewlevel6, textViewlevel7, textViewlevel8,
          textViewlevel9);
    }
    // Reached only through a break, with id holding the first missing view's id. getResourceName
    // gives the full name in package:type/entry form, for example
    // com.dorbevex.profileequalizer:id/adView when the ad view is absent. If the id had no name in
    // the resources, this call would itself throw Resources.NotFoundException, and the exception
    // below would not be reached.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path; the message holds the fixed prefix followed by the
    // resource name, so a caller sees one missing id per failure even when more are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
