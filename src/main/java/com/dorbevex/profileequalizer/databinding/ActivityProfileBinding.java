/*
 * Keeps typed references to the views of the activity_profile layout so that callers can read
 * fields instead of repeating ID lookups. Control enters through either inflate overload or
 * through bind on a hierarchy that already exists, and both inflate paths end in bind. bind looks
 * up each required ID under the given root, in a fixed order. It then either builds an instance
 * through the private constructor or throws NullPointerException naming the first ID that was not
 * found. Every field is final and set once, and getRoot hands back the same view that bind
 * received.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dorbevex.profileequalizer.R;
import com.google.android.gms.ads.AdView;

import androidx.viewbinding.ViewBindings;

/**
 * Final and built only through the static factories below. An instance therefore exists only after
 * every lookup has succeeded, so callers never need null checks on its fields. It implements
 * ViewBinding, whose getRoot contract lets generic code treat this binding like any other without
 * knowing its fields.
 */
public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is the exact view passed to bind, cast to
   * RelativeLayout, so the layout's top element must be a RelativeLayout. If it is not, bind fails
   * with ClassCastException after all child lookups have already succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * An AdView from the Google Mobile Ads library. This class only stores the reference and calls
   * nothing on it, so any ad loading or lifecycle handling must happen in the code that owns the
   * binding.
   */
  @NonNull
  public final AdView adView;

  /**
   * Each Button field here and below is found by the resource ID with the same name. It is final
   * and non-null once construction succeeds. The reference is fixed, but the widget itself stays
   * mutable, so listeners and text are set by callers.
   */
  @NonNull
  public final Button buttonBand14000ProfAct;

  @NonNull
  public final Button buttonBand1ProfAct;

  @NonNull
  public final Button buttonBand230ProfAct;

  @NonNull
  public final Button buttonBand2ProfAct;

  @NonNull
  public final Button buttonBand3600ProfAct;

  @NonNull
  public final Button buttonBand3ProfAct;

  @NonNull
  public final Button buttonBand4ProfAct;

  @NonNull
  public final Button buttonBand5ProfAct;

  @NonNull
  public final Button buttonBand60ProfAct;

  @NonNull
  public final Button buttonBand6ProfAct;

  @NonNull
  public final Button buttonBand7ProfAct;

  @NonNull
  public final Button buttonBand8ProfAct;

  @NonNull
  public final Button buttonBand910ProfAct;

  @NonNull
  public final Button buttonBand9ProfAct;

  @NonNull
  public final Button buttonConnectBTProfile;

  @NonNull
  public final Button buttonDeletePreset;

  @NonNull
  public final Button buttonDisconnectBTProfile;

  @NonNull
  public final Button buttonLevleDownLeftProfAct;

  @NonNull
  public final Button buttonLevleDownRightProfAct;

  @NonNull
  public final Button buttonLevleUpLeftProfAct;

  @NonNull
  public final Button buttonLevleUpRightProfAct;

  @NonNull
  public final Button buttonProfileNew;

  @NonNull
  public final Button buttonResetPreset;

  @NonNull
  public final Button buttonSaveCustomPreset;

  @NonNull
  public final Button buttonStopPlayingProfAct;

  /**
   * Bound as ConstraintLayout, so the XML must declare this container as ConstraintLayout or a
   * subclass of it. Any other view class under this ID makes the typed assignment in bind throw
   * ClassCastException rather than reach the missing-view path.
   */
  @NonNull
  public final ConstraintLayout constraint10BandProfile;

  @NonNull
  public final ConstraintLayout constraint5BandProfile;

  /**
   * An EditText bound like the others. This class neither reads nor writes its text, so its
   * content is whatever the layout or the caller puts there.
   */
  @NonNull
  public final EditText editTextSelectedPreset;

  /**
   * A RelativeLayout nested somewhere under the root. It is a separate object from rootView even
   * though both have the same type, so a caller who means the root must use getRoot, not this
   * field.
   */
  @NonNull
  public final RelativeLayout footer;

  /**
   * Guideline is a ConstraintLayout helper view that is not drawn and only serves as an anchor for
   * constraints. It is stored here only because it has an ID, like any other view in the layout.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView imageInfoProfileActivity;

  @NonNull
  public final ImageView imgArrowLeft;

  @NonNull
  public final ImageView imgArrowRight;

  @NonNull
  public final ConstraintLayout profileSeekBars;

  /**
   * The HorizontalScrollView container is bound as its own field, independent of the views it may
   * hold. Its lookup in bind is one more required step that can fail.
   */
  @NonNull
  public final HorizontalScrollView scroll8BandProfile;

  /**
   * Each SeekBar field here and below is only stored, with no range, progress or listener set by
   * this class. Limits and starting values therefore come from the layout XML or from caller code.
   */
  @NonNull
  public final SeekBar seekBarBand1Profile;

  @NonNull
  public final SeekBar seekBarBand230Profile;

  @NonNull
  public final SeekBar seekBarBand2Profile;

  @NonNull
  public final SeekBar seekBarBand3600Profile;

  @NonNull
  public final SeekBar seekBarBand3Profile;

  @NonNull
  public final SeekBar seekBarBand4Profile;

  @NonNull
  public final SeekBar seekBarBand5Profile;

  @NonNull
  public final SeekBar seekBarBand60Profile;

  @NonNull
  public final SeekBar seekBarBand6Profile;

  @NonNull
  public final SeekBar seekBarBand7Profile;

  @NonNull
  public final SeekBar seekBarBand8Profile;

  @NonNull
  public final SeekBar seekBarBand8kProfile;

  @NonNull
  public final SeekBar seekBarBand910Profile;

  @NonNull
  public final SeekBar seekBarBand9Profile;

  /**
   * An AppCompatSpinner bound without an adapter. Until a caller attaches one, the spinner has no
   * items to show.
   */
  @NonNull
  public final AppCompatSpinner spinnerPresetName;

  /**
   * Each TextView field here and below is found by the ID with the same name. Like every field, it
   * is final, so replacing the view object later requires a new binding, not reassignment.
   */
  @NonNull
  public final TextView textViewBand1Profile;

  @NonNull
  public final TextView textViewBand230Profile;

  @NonNull
  public final TextView textViewBand2Profile;

  @NonNull
  public final TextView textViewBand3600Profile;

  @NonNull
  public final TextView textViewBand3Profile;

  @NonNull
  public final TextView textViewBand4Profile;

  @NonNull
  public final TextView textViewBand5Profile;

  @NonNull
  public final TextView textViewBand60Profile;

  @NonNull
  public final TextView textViewBand6Profile;

  @NonNull
  public final TextView textViewBand7Profile;

  @NonNull
  public final TextView textViewBand8Profile;

  @NonNull
  public final TextView textViewBand8kProfile;

  @NonNull
  public final TextView textViewBand910Profile;

  @NonNull
  public final TextView textViewBand9Profile;

  /**
   * These TextView fields are bound the same way as the ones above. This class sets no text on
   * them.
   */
  @NonNull
  public final TextView textViewConnectBTDeviceProfile;

  @NonNull
  public final TextView textViewConnectBtToDeviceHeader;

  @NonNull
  public final TextView textViewConnectedBtToDeviceProfile;

  @NonNull
  public final TextView textViewCurrentConnectedBTProfileHeader;

  /**
   * Private, so only bind can call it, which guarantees that each field is non-null. Many
   * parameters share a type, so the argument order in bind must match this list exactly. Swapping
   * two Button arguments would still compile but would wire each field to the wrong widget.
   */
  private ActivityProfileBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull Button buttonBand14000ProfAct, @NonNull Button buttonBand1ProfAct,
      @NonNull Button buttonBand230ProfAct, @NonNull Button buttonBand2ProfAct,
      @NonNull Button buttonBand3600ProfAct, @NonNull Button buttonBand3ProfAct,
      @NonNull Button buttonBand4ProfAct, @NonNull Button buttonBand5ProfAct,
      @NonNull Button buttonBand60ProfAct, @NonNull Button buttonBand6ProfAct,
      @NonNull Button buttonBand7ProfAct, @NonNull Button buttonBand8ProfAct,
      @NonNull Button buttonBand910ProfAct, @NonNull Button buttonBand9ProfAct,
      @NonNull Button buttonConnectBTProfile, @NonNull Button buttonDeletePreset,
      @NonNull Button buttonDisconnectBTProfile, @NonNull Button buttonLevleDownLeftProfAct,
      @NonNull Button buttonLevleDownRightProfAct, @NonNull Button buttonLevleUpLeftProfAct,
      @NonNull Button buttonLevleUpRightProfAct, @NonNull Button buttonProfileNew,
      @NonNull Button buttonResetPreset, @NonNull Button buttonSaveCustomPreset,
      @NonNull Button buttonStopPlayingProfAct, @NonNull ConstraintLayout constraint10BandProfile,
      @NonNull ConstraintLayout constraint5BandProfile, @NonNull EditText editTextSelectedPreset,
      @NonNull RelativeLayout footer, @NonNull Guideline guideline4,
      @NonNull ImageView imageInfoProfileActivity, @NonNull ImageView imgArrowLeft,
      @NonNull ImageView imgArrowRight, @NonNull ConstraintLayout profileSeekBars,
      @NonNull HorizontalScrollView scroll8BandProfile, @NonNull SeekBar seekBarBand1Profile,
      @NonNull SeekBar seekBarBand230Profile, @NonNull SeekBar seekBarBand2Profile,
      @NonNull SeekBar seekBarBand3600Profile, @NonNull SeekBar seekBarBand3Profile,
      @NonNull SeekBar seekBarBand4Profile, @NonNull SeekBar seekBarBand5Profile,
      @NonNull SeekBar seekBarBand60Profile, @NonNull SeekBar seekBarBand6Profile,
      @NonNull SeekBar seekBarBand7Profile, @NonNull SeekBar seekBarBand8Profile,
      @NonNull SeekBar seekBarBand8kProfile, @NonNull SeekBar seekBarBand910Profile,
      @NonNull SeekBar seekBarBand9Profile, @NonNull AppCompatSpinner spinnerPresetName,
      @NonNull TextView textViewBand1Profile, @NonNull TextView textViewBand230Profile,
      @NonNull TextView textViewBand2Profile, @NonNull TextView textViewBand3600Profile,
      @NonNull TextView textViewBand3Profile, @NonNull TextView textViewBand4Profile,
      @NonNull TextView textViewBand5Profile, @NonNull TextView textViewBand60Profile,
      @NonNull TextView textViewBand6Profile, @NonNull TextView textViewBand7Profile,
      @NonNull TextView textViewBand8Profile, @NonNull TextView textViewBand8kProfile,
      @NonNull TextView textViewBand910Profile, @NonNull TextView textViewBand9Profile,
      @NonNull TextView textViewConnectBTDeviceProfile,
      @NonNull TextView textViewConnectBtToDeviceHeader,
      @NonNull TextView textViewConnectedBtToDeviceProfile,
      @NonNull TextView textViewCurrentConnectedBTProfileHeader) {
    // Plain assignments with no checks. The @NonNull annotations are not enforced at run time, so
    // the guarantee rests on bind having rejected every null before it calls this.
    this.rootView = rootView;
    this.adView = adView;
    this.buttonBand14000ProfAct = buttonBand14000ProfAct;
    this.buttonBand1ProfAct = buttonBand1ProfAct;
    this.buttonBand230ProfAct = buttonBand230ProfAct;
    this.buttonBand2ProfAct = buttonBand2ProfAct;
    this.buttonBand3600ProfAct = buttonBand3600ProfAct;
    this.buttonBand3ProfAct = buttonBand3ProfAct;
    this.buttonBand4ProfAct = buttonBand4ProfAct;
    this.buttonBand5ProfAct = buttonBand5ProfAct;
    this.buttonBand60ProfAct = buttonBand60ProfAct;
    this.buttonBand6ProfAct = buttonBand6ProfAct;
    this.buttonBand7ProfAct = buttonBand7ProfAct;
    this.buttonBand8ProfAct = buttonBand8ProfAct;
    this.buttonBand910ProfAct = buttonBand910ProfAct;
    this.buttonBand9ProfAct = buttonBand9ProfAct;
    this.buttonConnectBTProfile = buttonConnectBTProfile;
    this.buttonDeletePreset = buttonDeletePreset;
    this.buttonDisconnectBTProfile = buttonDisconnectBTProfile;
    this.buttonLevleDownLeftProfAct = buttonLevleDownLeftProfAct;
    this.buttonLevleDownRightProfAct = buttonLevleDownRightProfAct;
    this.buttonLevleUpLeftProfAct = buttonLevleUpLeftProfAct;
    this.buttonLevleUpRightProfAct = buttonLevleUpRightProfAct;
    this.buttonProfileNew = buttonProfileNew;
    this.buttonResetPreset = buttonResetPreset;
    this.buttonSaveCustomPreset = buttonSaveCustomPreset;
    this.buttonStopPlayingProfAct = buttonStopPlayingProfAct;
    this.constraint10BandProfile = constraint10BandProfile;
    this.constraint5BandProfile = constraint5BandProfile;
    this.editTextSelectedPreset = editTextSelectedPreset;
    this.footer = footer;
    this.guideline4 = guideline4;
    this.imageInfoProfileActivity = imageInfoProfileActivity;
    this.imgArrowLeft = imgArrowLeft;
    this.imgArrowRight = imgArrowRight;
    this.profileSeekBars = profileSeekBars;
    this.scroll8BandProfile = scroll8BandProfile;
    this.seekBarBand1Profile = seekBarBand1Profile;
    this.seekBarBand230Profile = seekBarBand230Profile;
    this.seekBarBand2Profile = seekBarBand2Profile;
    this.seekBarBand3600Profile = seekBarBand3600Profile;
    this.seekBarBand3Profile = seekBarBand3Profile;
    this.seekBarBand4Profile = seekBarBand4Profile;
    this.seekBarBand5Profile = seekBarBand5Profile;
    this.seekBarBand60Profile = seekBarBand60Profile;
    this.seekBarBand6Profile = seekBarBand6Profile;
    this.seekBarBand7Profile = seekBarBand7Profile;
    this.seekBarBand8Profile = seekBarBand8Profile;
    this.seekBarBand8kProfile = seekBarBand8kProfile;
    this.seekBarBand910Profile = seekBarBand910Profile;
    this.seekBarBand9Profile = seekBarBand9Profile;
    this.spinnerPresetName = spinnerPresetName;
    this.textViewBand1Profile = textViewBand1Profile;
    this.textViewBand230Profile = textViewBand230Profile;
    this.textViewBand2Profile = textViewBand2Profile;
    this.textViewBand3600Profile = textViewBand3600Profile;
    this.textViewBand3Profile = textViewBand3Profile;
    this.textViewBand4Profile = textViewBand4Profile;
    this.textViewBand5Profile = textViewBand5Profile;
    this.textViewBand60Profile = textViewBand60Profile;
    this.textViewBand6Profile = textViewBand6Profile;
    this.textViewBand7Profile = textViewBand7Profile;
    this.textViewBand8Profile = textViewBand8Profile;
    this.textViewBand8kProfile = textViewBand8kProfile;
    this.textViewBand910Profile = textViewBand910Profile;
    this.textViewBand9Profile = textViewBand9Profile;
    this.textViewConnectBTDeviceProfile = textViewConnectBTDeviceProfile;
    this.textViewConnectBtToDeviceHeader = textViewConnectBtToDeviceHeader;
    this.textViewConnectedBtToDeviceProfile = textViewConnectedBtToDeviceProfile;
    this.textViewCurrentConnectedBTProfileHeader = textViewCurrentConnectedBTProfileHeader;
  }

  /**
   * Satisfies ViewBinding.getRoot with the narrower RelativeLayout return type, which Java allows
   * as a covariant override.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object that bind received. After inflate(inflater), this root has no
    // parent, and the caller must attach it to a window or container before it can appear on
    // screen.
    return rootView;
  }

  /**
   * Shortcut for a root with no parent. With a null parent, the inflater cannot build LayoutParams
   * from the root element's layout_ attributes, so the root gets none until it is added somewhere.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false. The false value matters, because the
    // three-argument form would call addView on a null parent if it were true.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true. Otherwise
   * parent.addView throws NullPointerException before bind runs. When attachToParent is false,
   * parent may still be given so that the root receives LayoutParams suited to that container.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach. Inflating
    // with true would return parent instead of the new layout root, and bind would then search,
    // and try to cast, the wrong view. Passing parent here still lets the inflater build
    // LayoutParams for the root from it.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the layout's own top view.
      // addView with no index places it after the parent's existing children.
      parent.addView(root);
    }
    // Both inflate paths finish here, so a layout missing any required ID fails in the same way
    // whether it was inflated here or elsewhere.
    return bind(root);
  }

  /**
   * Usable on any hierarchy already inflated from this layout, for example one produced by the
   * inflater outside this class. The lookups search under rootView, and the cast at the end
   * requires rootView to be a RelativeLayout.
   */
  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // A labeled block, not a loop. Each break jumps past the return to the code after the block,
    // so that code runs only on a miss. For example, if buttonBand1ProfAct is absent, id becomes
    // R.id.buttonBand1ProfAct, the three lookups before it succeed, the remaining lookups are
    // skipped, and the exception names that ID.
    missingId: {
      // First lookup in the fixed order. If several IDs are absent, only the earliest in this
      // sequence is reported. With both adView and footer missing, the message names adView alone.
      id = R.id.adView;
      // findChildViewById is generic, so its result is cast to the declared local type. A view
      // that has the right ID but an unrelated class throws ClassCastException here, rather than
      // returning null and taking the break path.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.buttonBand14000ProfAct;
      Button buttonBand14000ProfAct = ViewBindings.findChildViewById(rootView, id);
      if (buttonBand14000ProfAct == null) {
        break missingId;
      }

      id = R.id.buttonBand1ProfAct;
      Button buttonBand1ProfAct = ViewBindings.findChildViewById(rootView, id);
      if (buttonBand1ProfAct == null) {
        break missingId;
      }

      id = R.id.buttonBand230ProfAct;
      Button buttonBand230ProfAct = ViewBindings.findChildViewById(rootView, id);
      if (buttonBand230ProfAct == null) {
        break missingId;
      }

      id = R.id.buttonBand2ProfAct;
      Button buttonBand2ProfAct = ViewBindings.findChildViewById(rootView, id);
      if (buttonBand2ProfAct == null) {
        break missingId;
      }

      id = R.id.buttonBand3600ProfAct;
      Button buttonBand3600ProfAct = ViewBindings.findChildViewById(rootView, id);
      if (buttonBand3600ProfAct == null) {
        break missingId;
      }

      id = R.id.buttonBand3ProfAct;
      Button buttonBand3ProfAct = ViewBindings.findChildViewById(rootView, id);
      if (buttonBand3ProfAct == null) {
        break missingId;
      }

      id = R.id.buttonBand4ProfAct;
      Button buttonBand4ProfAct = ViewBindings.findChildViewById(rootView, id);
      if (buttonBand4ProfAct == null) {
        break missingId;
      }

      id = R.id.buttonBand5ProfAct;
      Button buttonBand5ProfAct = ViewBindings.findChildViewById(rootView, id);
      if (buttonBand5ProfAct == null) {
        break missingId;
      }

      id = R.id.buttonBand60ProfAct;
      Button buttonBand60ProfAct = ViewBindings.findChildViewById(rootView, id);
      if (buttonBand60ProfAct == null) {
        break missingId;
      }

      id = R.id.buttonBand6ProfAct;
      Button buttonBand6ProfAct = ViewBindings.findChildViewById(rootView, id);
      if (buttonBand6ProfAct == null) {
        break missingId;
      }

      id = R.id.buttonBand7ProfAct;
      Button buttonBand7ProfAct = ViewBindings.findChildViewById(rootView, id);
      if (buttonBand7ProfAct == null) {
        break missingId;
      }

      id = R.id.buttonBand8ProfAct;
      Button buttonBand8ProfAct = ViewBindings.findChildViewById(rootView, id);
      if (buttonBand8ProfAct == null) {
        break missingId;
      }

      id = R.id.buttonBand910ProfAct;
      Button buttonBand910ProfAct = ViewBindings.findChildViewById(rootView, id);
      if (buttonBand910ProfAct == null) {
        break missingId;
      }

      id = R.id.buttonBand9ProfAct;
      Button buttonBand9ProfAct = ViewBindings.findChildViewById(rootView, id);
      if (buttonBand9ProfAct == null) {
        break missingId;
      }

      id = R.id.buttonConnectBTProfile;
      Button buttonConnectBTProfile = ViewBindings.findChildViewById(rootView, id);
      if (buttonConnectBTProfile == null) {
        break missingId;
      }

      id = R.id.buttonDeletePreset;
      Button buttonDeletePreset = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeletePreset == null) {
        break missingId;
      }

      id = R.id.buttonDisconnectBTProfile;
      Button buttonDisconnectBTProfile = ViewBindings.findChildViewById(rootView, id);
      if (buttonDisconnectBTProfile == null) {
        break missingId;
      }

      id = R.id.buttonLevleDownLeftProfAct;
      Button buttonLevleDownLeftProfAct = ViewBindings.findChildViewById(rootView, id);
      if (buttonLevleDownLeftProfAct == null) {
        break missingId;
      }

      id = R.id.buttonLevleDownRightProfAct;
      Button buttonLevleDownRightProfAct = ViewBindings.findChildViewById(rootView, id);
      if (buttonLevleDownRightProfAct == null) {
        break missingId;
      }

      id = R.id.buttonLevleUpLeftProfAct;
      Button buttonLevleUpLeftProfAct = ViewBindings.findChildViewById(rootView, id);
      if (buttonLevleUpLeftProfAct == null) {
        break missingId;
      }

      id = R.id.buttonLevleUpRightProfAct;
      Button buttonLevleUpRightProfAct = ViewBindings.findChildViewById(rootView, id);
      if (buttonLevleUpRightProfAct == null) {
        break missingId;
      }

      id = R.id.buttonProfileNew;
      Button buttonProfileNew = ViewBindings.findChildViewById(rootView, id);
      if (buttonProfileNew == null) {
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

      id = R.id.buttonStopPlayingProfAct;
      Button buttonStopPlayingProfAct = ViewBindings.findChildViewById(rootView, id);
      if (buttonStopPlayingProfAct == null) {
        break missingId;
      }

      // The containers are looked up independently of the views inside them. Their position in
      // this sequence affects only which ID is reported when more than one is absent, not whether
      // binding succeeds.
      id = R.id.constraint10BandProfile;
      ConstraintLayout constraint10BandProfile = ViewBindings.findChildViewById(rootView, id);
      if (constraint10BandProfile == null) {
        break missingId;
      }

      id = R.id.constraint5BandProfile;
      ConstraintLayout constraint5BandProfile = ViewBindings.findChildViewById(rootView, id);
      if (constraint5BandProfile == null) {
        break missingId;
      }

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

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.imageInfoProfileActivity;
      ImageView imageInfoProfileActivity = ViewBindings.findChildViewById(rootView, id);
      if (imageInfoProfileActivity == null) {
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

      id = R.id.profileSeekBars;
      ConstraintLayout profileSeekBars = ViewBindings.findChildViewById(rootView, id);
      if (profileSeekBars == null) {
        break missingId;
      }

      // The scroll container is required like every other view. A layout variant that drops it
      // fails the whole binding, even if all the widgets it held are present elsewhere in the
      // tree.
      id = R.id.scroll8BandProfile;
      HorizontalScrollView scroll8BandProfile = ViewBindings.findChildViewById(rootView, id);
      if (scroll8BandProfile == null) {
        break missingId;
      }

      id = R.id.seekBarBand1Profile;
      SeekBar seekBarBand1Profile = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBand1Profile == null) {
        break missingId;
      }

      id = R.id.seekBarBand230Profile;
      SeekBar seekBarBand230Profile = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBand230Profile == null) {
        break missingId;
      }

      id = R.id.seekBarBand2Profile;
      SeekBar seekBarBand2Profile = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBand2Profile == null) {
        break missingId;
      }

      id = R.id.seekBarBand3600Profile;
      SeekBar seekBarBand3600Profile = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBand3600Profile == null) {
        break missingId;
      }

      id = R.id.seekBarBand3Profile;
      SeekBar seekBarBand3Profile = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBand3Profile == null) {
        break missingId;
      }

      id = R.id.seekBarBand4Profile;
      SeekBar seekBarBand4Profile = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBand4Profile == null) {
        break missingId;
      }

      id = R.id.seekBarBand5Profile;
      SeekBar seekBarBand5Profile = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBand5Profile == null) {
        break missingId;
      }

      id = R.id.seekBarBand60Profile;
      SeekBar seekBarBand60Profile = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBand60Profile == null) {
        break missingId;
      }

      id = R.id.seekBarBand6Profile;
      SeekBar seekBarBand6Profile = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBand6Profile == null) {
        break missingId;
      }

      id = R.id.seekBarBand7Profile;
      SeekBar seekBarBand7Profile = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBand7Profile == null) {
        break missingId;
      }

      id = R.id.seekBarBand8Profile;
      SeekBar seekBarBand8Profile = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBand8Profile == null) {
        break missingId;
      }

      id = R.id.seekBarBand8kProfile;
      SeekBar seekBarBand8kProfile = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBand8kProfile == null) {
        break missingId;
      }

      id = R.id.seekBarBand910Profile;
      SeekBar seekBarBand910Profile = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBand910Profile == null) {
        break missingId;
      }

      id = R.id.seekBarBand9Profile;
      SeekBar seekBarBand9Profile = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBand9Profile == null) {
        break missingId;
      }

      // A single required lookup. Nothing in this method offers optional views, so every ID
      // checked here must exist in each layout variant this class is used with.
      id = R.id.spinnerPresetName;
      AppCompatSpinner spinnerPresetName = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPresetName == null) {
        break missingId;
      }

      id = R.id.textViewBand1Profile;
      TextView textViewBand1Profile = ViewBindings.findChildViewById(rootView, id);
      if (textViewBand1Profile == null) {
        break missingId;
      }

      id = R.id.textViewBand230Profile;
      TextView textViewBand230Profile = ViewBindings.findChildViewById(rootView, id);
      if (textViewBand230Profile == null) {
        break missingId;
      }

      id = R.id.textViewBand2Profile;
      TextView textViewBand2Profile = ViewBindings.findChildViewById(rootView, id);
      if (textViewBand2Profile == null) {
        break missingId;
      }

      id = R.id.textViewBand3600Profile;
      TextView textViewBand3600Profile = ViewBindings.findChildViewById(rootView, id);
      if (textViewBand3600Profile == null) {
        break missingId;
      }

      id = R.id.textViewBand3Profile;
      TextView textViewBand3Profile = ViewBindings.findChildViewById(rootView, id);
      if (textViewBand3Profile == null) {
        break missingId;
      }

      id = R.id.textViewBand4Profile;
      TextView textViewBand4Profile = ViewBindings.findChildViewById(rootView, id);
      if (textViewBand4Profile == null) {
        break missingId;
      }

      id = R.id.textViewBand5Profile;
      TextView textViewBand5Profile = ViewBindings.findChildViewById(rootView, id);
      if (textViewBand5Profile == null) {
        break missingId;
      }

      id = R.id.textViewBand60Profile;
      TextView textViewBand60Profile = ViewBindings.findChildViewById(rootView, id);
      if (textViewBand60Profile == null) {
        break missingId;
      }

      id = R.id.textViewBand6Profile;
      TextView textViewBand6Profile = ViewBindings.findChildViewById(rootView, id);
      if (textViewBand6Profile == null) {
        break missingId;
      }

      id = R.id.textViewBand7Profile;
      TextView textViewBand7Profile = ViewBindings.findChildViewById(rootView, id);
      if (textViewBand7Profile == null) {
        break missingId;
      }

      id = R.id.textViewBand8Profile;
      TextView textViewBand8Profile = ViewBindings.findChildViewById(rootView, id);
      if (textViewBand8Profile == null) {
        break missingId;
      }

      id = R.id.textViewBand8kProfile;
      TextView textViewBand8kProfile = ViewBindings.findChildViewById(rootView, id);
      if (textViewBand8kProfile == null) {
        break missingId;
      }

      id = R.id.textViewBand910Profile;
      TextView textViewBand910Profile = ViewBindings.findChildViewById(rootView, id);
      if (textViewBand910Profile == null) {
        break missingId;
      }

      id = R.id.textViewBand9Profile;
      TextView textViewBand9Profile = ViewBindings.findChildViewById(rootView, id);
      if (textViewBand9Profile == null) {
        break missingId;
      }

      id = R.id.textViewConnectBTDeviceProfile;
      TextView textViewConnectBTDeviceProfile = ViewBindings.findChildViewById(rootView, id);
      if (textViewConnectBTDeviceProfile == null) {
        break missingId;
      }

      id = R.id.textViewConnectBtToDeviceHeader;
      TextView textViewConnectBtToDeviceHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewConnectBtToDeviceHeader == null) {
        break missingId;
      }

      id = R.id.textViewConnectedBtToDeviceProfile;
      TextView textViewConnectedBtToDeviceProfile = ViewBindings.findChildViewById(rootView, id);
      if (textViewConnectedBtToDeviceProfile == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below proves that all earlier lookups found a view, so
      // every argument passed to the constructor is non-null.
      id = R.id.textViewCurrentConnectedBTProfileHeader;
      TextView textViewCurrentConnectedBTProfileHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewCurrentConnectedBTProfileHeader == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after every child lookup has succeeded. A root of
      // another view type therefore throws ClassCastException only once it is clear that no ID is
      // missing.
      return new ActivityProfileBinding((RelativeLayout) rootView, adView, buttonBand14000ProfAct,
          buttonBand1ProfAct, buttonBand230ProfAct, buttonBand2ProfAct, buttonBand3600ProfAct,
          buttonBand3ProfAct, buttonBand4ProfAct, buttonBand5ProfAct, buttonBand60ProfAct,
          buttonBand6ProfAct, buttonBand7ProfAct, buttonBand8ProfAct, buttonBand910ProfAct,
          buttonBand9ProfAct, buttonConnectBTProfile, buttonDeletePreset, buttonDisconnectBTProfile,
          buttonLevleDownLeftProfAct, buttonLevleDownRightProfAct, buttonLevleUpLeftProfAct,
          buttonLevleUpRightProfAct, buttonProfileNew, buttonResetPreset, buttonSaveCustomPreset,
          buttonStopPlayingProfAct, constraint10BandProfile, constraint5BandProfile,
          editTextSelectedPreset, footer, guideline4, imageInfoProfileActivity, imgArrowLeft,
          imgArrowRight, profileSeekBars, scroll8BandProfile, seekBarBand1Profile,
          seekBarBand230Profile, seekBarBand2Profile, seekBarBand3600Profile, seekBarBand3Profile,
          seekBarBand4Profile, seekBarBand5Profile, seekBarBand60Profile, seekBarBand6Profile,
          seekBarBand7Profile, seekBarBand8Profile, seekBarBand8kProfile, seekBarBand910Profile,
          seekBarBand9Profile, spinnerPresetName, textViewBand1Profile, textViewBand230Profile,
          textViewBand2Profile, textViewBand3600Profile, textViewBand3Profile,
          textViewBand4Profile, textViewBand5Profile, textViewBand60Profile, textViewBand6Profile,
          textViewBand7Profile, textViewBand8Profile, textViewBand8kProfile, textViewBand910Profile,
          textViewBand9Profile, textViewConnectBTDeviceProfile, textViewConnectBtToDeviceHeader,
          textViewConnectedBtToDeviceProfile, textViewCurrentConnectedBTProfileHeader);
    }
    // id always holds the last ID tried, which is the one whose lookup returned null.
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.dorbevex.profileequalizer:id/footer" when the footer is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown, not returned, so callers such as an activity's setup code
    // fail at once instead of holding a partly usable binding. Only one ID appears in the message,
    // so fixing it can reveal the next absent view on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
