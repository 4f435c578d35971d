/*
 * Gives typed, final references to the views of the activity_main layout, whose root is a
 * DrawerLayout. The two inflate overloads turn the layout resource into a view tree and hand its
 * root to bind. bind looks up each required descendant by id and passes the results to the private
 * constructor. Construction is all-or-nothing: either every lookup succeeds and one immutable
 * binding holding all the views comes back, or bind throws and no binding exists. The root is
 * stored twice, as the private rootView returned by getRoot and as the public drawerLayout field,
 * and both hold the same object.
 */
package com.dorbevex.profileequalizer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevex.profileequalizer.R;
import com.dorbevex.profileequalizer.visualization.SpectrumVisualizerView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.navigation.NavigationView;

/**
 * Instances can only be produced through bind, directly or via inflate, because the constructor is
 * private. Once built, none of the references change, so a view swapped into the tree later is not
 * seen through this object.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Backs getRoot. It is the same DrawerLayout object that drawerLayout holds, since bind casts
   * the one root view for both.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Ad banner view from the Google Mobile Ads library. Like every public field here it is
   * required, so bind fails if the layout lacks it.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final Button buttonCreatePreset;

  @NonNull
  public final Button buttonEditCreateProfile;

  /**
   * The container fields are plain ConstraintLayout references; nothing in this class reads or
   * changes them after construction.
   */
  @NonNull
  public final ConstraintLayout constraint10Band;

  @NonNull
  public final ConstraintLayout constraint5BandProfile;

  @NonNull
  public final ConstraintLayout constraintMainBassBoost;

  @NonNull
  public final ConstraintLayout constraintMainNoiseReduction;

  @NonNull
  public final ConstraintLayout constraintMainPreset;

  @NonNull
  public final ConstraintLayout constraintMainVisalization;

  @NonNull
  public final ConstraintLayout constraintProfileMainAct;

  /**
   * Not found by id: bind sets it by casting the root view, so it is never a separate child and
   * never triggers the missing-view path.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final ImageView imageInfoNoiseReduction;

  @NonNull
  public final ImageView imageInfoPreset;

  @NonNull
  public final ImageView imageInfoProfile;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final ScrollView scrollViewMain;

  /**
   * The ten band bars are declared, passed and looked up in text order of their names, which
   * places seekBarBandMain10 straight after seekBarBandMain1. Any code that builds the constructor
   * argument list positionally has to follow that order, not numeric order.
   */
  @NonNull
  public final SeekBar seekBarBandMain1;

  @NonNull
  public final SeekBar seekBarBandMain10;

  @NonNull
  public final SeekBar seekBarBandMain2;

  @NonNull
  public final SeekBar seekBarBandMain3;

  @NonNull
  public final SeekBar seekBarBandMain4;

  @NonNull
  public final SeekBar seekBarBandMain5;

  @NonNull
  public final SeekBar seekBarBandMain6;

  @NonNull
  public final SeekBar seekBarBandMain7;

  @NonNull
  public final SeekBar seekBarBandMain8;

  @NonNull
  public final SeekBar seekBarBandMain9;

  @NonNull
  public final SeekBar seekBarBassBoost;

  /**
   * The five preset bars likewise go in text order of their name suffixes, so 14000 comes before
   * 230, 3600, 60 and 910. That order matters for matching constructor parameters to arguments.
   */
  @NonNull
  public final SeekBar seekBarMainPreset14000;

  @NonNull
  public final SeekBar seekBarMainPreset230;

  @NonNull
  public final SeekBar seekBarMainPreset3600;

  @NonNull
  public final SeekBar seekBarMainPreset60;

  @NonNull
  public final SeekBar seekBarMainPreset910;

  @NonNull
  public final SeekBar seekBarVirtualizer;

  /**
   * The lookup in bind assigns its result to a variable of this declared type. A view of another
   * type under the same id makes that assignment fail with ClassCastException rather than reach
   * the missing-id message.
   */
  @NonNull
  public final AppCompatSpinner spinnerEqualizerPreset;

  @NonNull
  public final AppCompatSpinner spinnerProfile;

  /**
   * Switches use the Material Components MaterialSwitch class, and bind requires all five of them.
   */
  @NonNull
  public final MaterialSwitch switchBassBoost;

  @NonNull
  public final MaterialSwitch switchEqualizerOnOff;

  @NonNull
  public final MaterialSwitch switchNoiseReductionMain;

  @NonNull
  public final MaterialSwitch switchProfile;

  @NonNull
  public final MaterialSwitch switchVirtualizer;

  /**
   * textView through textView5 carry the same names as their ids; this class attaches no further
   * meaning to them.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textViewActivePreset;

  @NonNull
  public final TextView textViewActiveProfile;

  @NonNull
  public final TextView textViewBassBoost;

  @NonNull
  public final TextView textViewNoiseReductionMain;

  @NonNull
  public final TextView textViewPresetHead;

  @NonNull
  public final TextView textViewProfileHead;

  @NonNull
  public final TextView textVirtualizer;

  /**
   * Custom view from the app's visualization package. It is the final lookup in bind, so it is
   * only reached after every other view has been found.
   */
  @NonNull
  public final SpectrumVisualizerView visualizationView;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull AdView adView,
      @NonNull Button buttonCreatePreset, @NonNull Button buttonEditCreateProfile,
      @NonNull ConstraintLayout constraint10Band, @NonNull ConstraintLayout constraint5BandProfile,
      @NonNull ConstraintLayout constraintMainBassBoost,
      @NonNull ConstraintLayout constraintMainNoiseReduction,
      @NonNull ConstraintLayout constraintMainPreset,
      @NonNull ConstraintLayout constraintMainVisalization,
      @NonNull ConstraintLayout constraintProfileMainAct, @NonNull DrawerLayout drawerLayout,
      @NonNull RelativeLayout footer, @NonNull ImageView imageInfoNoiseReduction,
      @NonNull ImageView imageInfoPreset, @NonNull ImageView imageInfoProfile,
      @NonNull NavigationView navView, @NonNull ScrollView scrollViewMain,
      @NonNull SeekBar seekBarBandMain1, @NonNull SeekBar seekBarBandMain10,
      @NonNull SeekBar seekBarBandMain2, @NonNull SeekBar seekBarBandMain3,
      @NonNull SeekBar seekBarBandMain4, @NonNull SeekBar seekBarBandMain5,
      @NonNull SeekBar seekBarBandMain6, @NonNull SeekBar seekBarBandMain7,
      @NonNull SeekBar seekBarBandMain8, @NonNull SeekBar seekBarBandMain9,
      @NonNull SeekBar seekBarBassBoost, @NonNull SeekBar seekBarMainPreset14000,
      @NonNull SeekBar seekBarMainPreset230, @NonNull SeekBar seekBarMainPreset3600,
      @NonNull SeekBar seekBarMainPreset60, @NonNull SeekBar seekBarMainPreset910,
      @NonNull SeekBar seekBarVirtualizer, @NonNull AppCompatSpinner spinnerEqualizerPreset,
      @NonNull AppCompatSpinner spinnerProfile, @NonNull MaterialSwitch switchBassBoost,
      @NonNull MaterialSwitch switchEqualizerOnOff,
      @NonNull MaterialSwitch switchNoiseReductionMain, @NonNull MaterialSwitch switchProfile,
      @NonNull MaterialSwitch switchVirtualizer, @NonNull TextView textView,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView textViewActivePreset,
      @NonNull TextView textViewActiveProfile, @NonNull TextView textViewBassBoost,
      @NonNull TextView textViewNoiseReductionMain, @NonNull TextView textViewPresetHead,
      @NonNull TextView textViewProfileHead, @NonNull TextView textVirtualizer,
      @NonNull SpectrumVisualizerView visualizationView) {
    // Every field is final and assigned exactly once here, which is what makes the binding
    // immutable after construction.
    this.rootView = rootView;
    this.adView = adView;
    this.buttonCreatePreset = buttonCreatePreset;
    this.buttonEditCreateProfile = buttonEditCreateProfile;
    this.constraint10Band = constraint10Band;
    this.constraint5BandProfile = constraint5BandProfile;
    this.constraintMainBassBoost = constraintMainBassBoost;
    this.constraintMainNoiseReduction = constraintMainNoiseReduction;
    this.constraintMainPreset = constraintMainPreset;
    this.constraintMainVisalization = constraintMainVisalization;
    this.constraintProfileMainAct = constraintProfileMainAct;
    this.drawerLayout = drawerLayout;
    this.footer = footer;
    this.imageInfoNoiseReduction = imageInfoNoiseReduction;
    this.imageInfoPreset = imageInfoPreset;
    this.imageInfoProfile = imageInfoProfile;
    this.navView = navView;
    this.scrollViewMain = scrollViewMain;
    // seekBarBandMain10 is the second band assignment, matching its place in the parameter list.
    this.seekBarBandMain1 = seekBarBandMain1;
    this.seekBarBandMain10 = seekBarBandMain10;
    this.seekBarBandMain2 = seekBarBandMain2;
    this.seekBarBandMain3 = seekBarBandMain3;
    this.seekBarBandMain4 = seekBarBandMain4;
    this.seekBarBandMain5 = seekBarBandMain5;
    this.seekBarBandMain6 = seekBarBandMain6;
    this.seekBarBandMain7 = seekBarBandMain7;
    this.seekBarBandMain8 = seekBarBandMain8;
    this.seekBarBandMain9 = seekBarBandMain9;
    this.seekBarBassBoost = seekBarBassBoost;
    this.seekBarMainPreset14000 = seekBarMainPreset14000;
    this.seekBarMainPreset230 = seekBarMainPreset230;
    this.seekBarMainPreset3600 = seekBarMainPreset3600;
    this.seekBarMainPreset60 = seekBarMainPreset60;
    this.seekBarMainPreset910 = seekBarMainPreset910;
    this.seekBarVirtualizer = seekBarVirtualizer;
    this.spinnerEqualizerPreset = spinnerEqualizerPreset;
    this.spinnerProfile = spinnerProfile;
    this.switchBassBoost = switchBassBoost;
    this.switchEqualizerOnOff = switchEqualizerOnOff;
    this.switchNoiseReductionMain = switchNoiseReductionMain;
    this.switchProfile = switchProfile;
    this.switchVirtualizer = switchVirtualizer;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textViewActivePreset = textViewActivePreset;
    this.textViewActiveProfile = textViewActiveProfile;
    this.textViewBassBoost = textViewBassBoost;
    this.textViewNoiseReductionMain = textViewNoiseReductionMain;
    this.textViewPresetHead = textViewPresetHead;
    this.textViewProfileHead = textViewProfileHead;
    this.textVirtualizer = textVirtualizer;
    this.visualizationView = visualizationView;
  }

  /**
   * Narrows the View return type declared by ViewBinding to DrawerLayout, so callers get drawer
   * methods without a cast. Every call returns the same stored object.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the inflated root gets no LayoutParams from a parent, so its
   * layout_ attributes are not applied until it is added somewhere. The result is detached.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root's layout_ attributes can build LayoutParams of parent's
   * type, then attaches by hand if asked. When attachToParent is true, parent must be non-null,
   * because parent.addView is called on it directly.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to LayoutInflater is always false. With true, inflate would return
    // parent rather than the layout's own root, and bind needs the DrawerLayout root itself.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Adding happens before bind runs, so if bind then throws for a missing view, the inflated
      // root has already been added to parent.
      parent.addView(root);
    }
    // Validation is shared with callers that inflate the layout themselves and call bind directly.
    return bind(root);
  }

  /**
   * Expects the root of an activity_main tree: the view must be a DrawerLayout, and each required
   * view is searched for among its descendants by id. Each call returns a new binding and nothing
   * is cached, so binding the same root twice gives two objects holding the same views.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The labelled block can only be left in two ways. One is the return at its end, reached when
    // every lookup succeeded. The other is break missingId, after which id still holds the id that
    // failed. So the code after the block runs only on failure and reads whatever id was last
    // assigned.
    missingId: {
      // Lookups run in a fixed order and stop at the first null, so when several views are missing
      // only the earliest in this sequence is reported. For example, with both footer and textView
      // absent, the message names footer.
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.buttonCreatePreset;
      Button buttonCreatePreset = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreatePreset == null) {
        break missingId;
      }

      id = R.id.buttonEditCreateProfile;
      Button buttonEditCreateProfile = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditCreateProfile == null) {
        break missingId;
      }

      id = R.id.constraint10Band;
      ConstraintLayout constraint10Band = ViewBindings.findChildViewById(rootView, id);
      if (constraint10Band == null) {
        break missingId;
      }

      id = R.id.constraint5BandProfile;
      ConstraintLayout constraint5BandProfile = ViewBindings.findChildViewById(rootView, id);
      if (constraint5BandProfile == null) {
        break missingId;
      }

      id = R.id.constraintMainBassBoost;
      ConstraintLayout constraintMainBassBoost = ViewBindings.findChildViewById(rootView, id);
      if (constraintMainBassBoost == null) {
        break missingId;
      }

      id = R.id.constraintMainNoiseReduction;
      ConstraintLayout constraintMainNoiseReduction = ViewBindings.findChildViewById(rootView, id);
      if (constraintMainNoiseReduction == null) {
        break missingId;
      }

      id = R.id.constraintMainPreset;
      ConstraintLayout constraintMainPreset = ViewBindings.findChildViewById(rootView, id);
      if (constraintMainPreset == null) {
        break missingId;
      }

      id = R.id.constraintMainVisalization;
      ConstraintLayout constraintMainVisalization = ViewBindings.findChildViewById(rootView, id);
      if (constraintMainVisalization == null) {
        break missingId;
      }

      id = R.id.constraintProfileMainAct;
      ConstraintLayout constraintProfileMainAct = ViewBindings.findChildViewById(rootView, id);
      if (constraintProfileMainAct == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, and no id is set for it. A root that is not
      // a DrawerLayout fails here with ClassCastException, outside the missing-id path, unless one
      // of the ten earlier lookups has already broken out.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.footer;
      RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.imageInfoNoiseReduction;
      ImageView imageInfoNoiseReduction = ViewBindings.findChildViewById(rootView, id);
      if (imageInfoNoiseReduction == null) {
        break missingId;
      }

      id = R.id.imageInfoPreset;
      ImageView imageInfoPreset = ViewBindings.findChildViewById(rootView, id);
      if (imageInfoPreset == null) {
        break missingId;
      }

      id = R.id.imageInfoProfile;
      ImageView imageInfoProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageInfoProfile == null) {
        break missingId;
      }

      // The resource id name nav_view differs from the field name navView, and the missing-view
      // message would show nav_view.
      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.scrollViewMain;
      ScrollView scrollViewMain = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewMain == null) {
        break missingId;
      }

      // Band bars are checked in the order 1, 10, 2, 3 and so on, the same text order as the
      // fields.
      id = R.id.seekBarBandMain1;
      SeekBar seekBarBandMain1 = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBandMain1 == null) {
        break missingId;
      }

      id = R.id.seekBarBandMain10;
      SeekBar seekBarBandMain10 = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBandMain10 == null) {
        break missingId;
      }

      id = R.id.seekBarBandMain2;
      SeekBar seekBarBandMain2 = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBandMain2 == null) {
        break missingId;
      }

      id = R.id.seekBarBandMain3;
      SeekBar seekBarBandMain3 = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBandMain3 == null) {
        break missingId;
      }

      id = R.id.seekBarBandMain4;
      SeekBar seekBarBandMain4 = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBandMain4 == null) {
        break missingId;
      }

      id = R.id.seekBarBandMain5;
      SeekBar seekBarBandMain5 = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBandMain5 == null) {
        break missingId;
      }

      id = R.id.seekBarBandMain6;
      SeekBar seekBarBandMain6 = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBandMain6 == null) {
        break missingId;
      }

      id = R.id.seekBarBandMain7;
      SeekBar seekBarBandMain7 = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBandMain7 == null) {
        break missingId;
      }

      id = R.id.seekBarBandMain8;
      SeekBar seekBarBandMain8 = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBandMain8 == null) {
        break missingId;
      }

      id = R.id.seekBarBandMain9;
      SeekBar seekBarBandMain9 = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBandMain9 == null) {
        break missingId;
      }

      id = R.id.seekBarBassBoost;
      SeekBar seekBarBassBoost = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBassBoost == null) {
        break missingId;
      }

      id = R.id.seekBarMainPreset14000;
      SeekBar seekBarMainPreset14000 = ViewBindings.findChildViewById(rootView, id);
      if (seekBarMainPreset14000 == null) {
        break missingId;
      }

      id = R.id.seekBarMainPreset230;
      SeekBar seekBarMainPreset230 = ViewBindings.findChildViewById(rootView, id);
      if (seekBarMainPreset230 == null) {
        break missingId;
      }

      id = R.id.seekBarMainPreset3600;
      SeekBar seekBarMainPreset3600 = ViewBindings.findChildViewById(rootView, id);
      if (seekBarMainPreset3600 == null) {
        break missingId;
      }

      id = R.id.seekBarMainPreset60;
      SeekBar seekBarMainPreset60 = ViewBindings.findChildViewById(rootView, id);
      if (seekBarMainPreset60 == null) {
        break missingId;
      }

      id = R.id.seekBarMainPreset910;
      SeekBar seekBarMainPreset910 = ViewBindings.findChildViewById(rootView, id);
      if (seekBarMainPreset910 == null) {
        break missingId;
      }

      id = R.id.seekBarVirtualizer;
      SeekBar seekBarVirtualizer = ViewBindings.findChildViewById(rootView, id);
      if (seekBarVirtualizer == null) {
        break missingId;
      }

      id = R.id.spinnerEqualizerPreset;
      AppCompatSpinner spinnerEqualizerPreset = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEqualizerPreset == null) {
        break missingId;
      }

      id = R.id.spinnerProfile;
      AppCompatSpinner spinnerProfile = ViewBindings.findChildViewById(rootView, id);
      if (spinnerProfile == null) {
        break missingId;
      }

      id = R.id.switchBassBoost;
      MaterialSwitch switchBassBoost = ViewBindings.findChildViewById(rootView, id);
      if (switchBassBoost == null) {
        break missingId;
      }

      id = R.id.switchEqualizerOnOff;
      MaterialSwitch switchEqualizerOnOff = ViewBindings.findChildViewById(rootView, id);
      if (switchEqualizerOnOff == null) {
        break missingId;
      }

      id = R.id.switchNoiseReductionMain;
      MaterialSwitch switchNoiseReductionMain = ViewBindings.findChildViewById(rootView, id);
      if (switchNoiseReductionMain == null) {
        break missingId;
      }

      id = R.id.switchProfile;
      MaterialSwitch switchProfile = ViewBindings.findChildViewById(rootView, id);
      if (switchProfile == null) {
        break missingId;
      }

      id = R.id.switchVirtualizer;
      MaterialSwitch switchVirtualizer = ViewBindings.findChildViewById(rootView, id);
      if (switchVirtualizer == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textViewActivePreset;
      TextView textViewActivePreset = ViewBindings.findChildViewById(rootView, id);
      if (textViewActivePreset == null) {
        break missingId;
      }

      id = R.id.textViewActiveProfile;
      TextView textViewActiveProfile = ViewBindings.findChildViewById(rootView, id);
      if (textViewActiveProfile == null) {
        break missingId;
      }

      id = R.id.textViewBassBoost;
      TextView textViewBassBoost = ViewBindings.findChildViewById(rootView, id);
      if (textViewBassBoost == null) {
        break missingId;
      }

      id = R.id.textViewNoiseReductionMain;
      TextView textViewNoiseReductionMain = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoiseReductionMain == null) {
        break missingId;
      }

      id = R.id.textViewPresetHead;
      TextView textViewPresetHead = ViewBindings.findChildViewById(rootView, id);
      if (textViewPresetHead == null) {
        break missingId;
      }

      id = R.id.textViewProfileHead;
      TextView textViewProfileHead = ViewBindings.findChildViewById(rootView, id);
      if (textViewProfileHead == null) {
        break missingId;
      }

      id = R.id.textVirtualizer;
      TextView textVirtualizer = ViewBindings.findChildViewById(rootView, id);
      if (textVirtualizer == null) {
        break missingId;
      }

      // Last required lookup. Getting past it means all checks passed and only the construction
      // below remains.
      id = R.id.visualizationView;
      SpectrumVisualizerView visualizationView = ViewBindings.findChildViewById(rootView, id);
      if (visualizationView == null) {
        break missingId;
      }

      // rootView is cast again for the rootView parameter and passed a second time, already cast,
      // as drawerLayout, so both fields end up referring to one object.
      return new ActivityMainBinding((DrawerLayout) rootView, adView, buttonCreatePreset,
          buttonEditCreateProfile, constraint10Band, constraint5BandProfile,
          constraintMainBassBoost, constraintMainNoiseReduction, constraintMainPreset,
          constraintMainVisalization, constraintProfileMainAct, drawerLayout, footer,
          imageInfoNoiseReduction, imageInfoPreset, imageInfoProfile, navView, scrollViewMain,
          seekBarBandMain1, seekBarBandMain10, seekBarBandMain2, seekBarBandMain3, seekBarBandMain4,
          seekBarBandMain5, seekBarBandMain6, seekBarBandMain7, seekBarBandMain8, seekBarBandMain9,
          seekBarBassBoost, seekBarMainPreset14000, seekBarMainPreset230, seekBarMainPreset3600,
          seekBarMainPreset60, seekBarMainPreset910, seekBarVirtualizer, spinnerEqualizerPreset,
          spinnerProfile, switchBassBoost, switchEqualizerOnOff, switchNoiseReductionMain,
          switchProfile, switchVirtualizer, textView, textView2, textView3, textView4, textView5,
          textViewActivePreset, textViewActiveProfile, textViewBassBoost,
          textViewNoiseReductionMain, textViewPresetHead, textViewProfileHead, textVirtualizer,
          visualizationView);
    }
    // Resources.getResourceName turns the numeric id into its full package:type/entry name so the
    // message is readable; for footer it ends in :id/footer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns a partly filled binding. Its outcomes are a complete binding, this
    // NullPointerException naming the first missing view, or a ClassCastException from a mistyped
    // view or non-drawer root.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
