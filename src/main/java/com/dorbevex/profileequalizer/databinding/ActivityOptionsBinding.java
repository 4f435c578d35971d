/*
 * Binds the views of the activity_options layout to typed fields, so callers can reach them
 * without repeated lookups. Either inflate overload creates the layout and hands the new root to
 * bind. bind looks up each required child by id in a fixed order and builds the binding only when
 * all of them are found. The root must itself be a DrawerLayout, and it is stored twice, as the
 * private root and as drawerLayoutOptions. A missing child stops the lookups at once and raises a
 * NullPointerException naming that id, so a binding object never holds a null view.
 */
package com.dorbevex.profileequalizer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevex.profileequalizer.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.navigation.NavigationView;

/**
 * Every field is final and set once by the private constructor, so a binding's views never change
 * after bind returns.
 */
public final class ActivityOptionsBinding implements ViewBinding {
  /**
   * Returned by getRoot(); it is the same object as drawerLayoutOptions.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AdView adViewOptAct;

  /**
   * Not filled by a child lookup: bind casts the root view itself to fill this field.
   */
  @NonNull
  public final DrawerLayout drawerLayoutOptions;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final NavigationView navViewOptions;

  @NonNull
  public final Spinner spinnerStepSizeOptionsAct;

  @NonNull
  public final MaterialSwitch switchBTProfileOptions;

  @NonNull
  public final MaterialSwitch switchFineAdjustmentEqOptAct;

  @NonNull
  public final MaterialSwitch switchFineAdjustmentProfileOptAct;

  @NonNull
  public final MaterialSwitch switchNoiseReductionOptAct;

  @NonNull
  public final MaterialSwitch switchOnlyEqOptAct;

  @NonNull
  public final MaterialSwitch switchVisualizerOptAct;

  @NonNull
  public final TextView textViewBtProfileOptions;

  @NonNull
  public final TextView textViewFineAdjustmentEqOptAct;

  @NonNull
  public final TextView textViewFineAdjustmentEqOptAct2;

  @NonNull
  public final TextView textViewNoiseReductionOptAct;

  @NonNull
  public final TextView textViewOnlyEqOptAct;

  @NonNull
  public final TextView textViewStepSizeHeaderOptionsAct;

  @NonNull
  public final TextView textViewVisualizrOptAct;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has succeeded. Several parameters share a type, so a swap in the argument order would
   * still compile but bind views to the wrong fields.
   */
  private ActivityOptionsBinding(@NonNull DrawerLayout rootView, @NonNull AdView adViewOptAct,
      @NonNull DrawerLayout drawerLayoutOptions, @NonNull RelativeLayout footer,
      @NonNull NavigationView navViewOptions, @NonNull Spinner spinnerStepSizeOptionsAct,
      @NonNull MaterialSwitch switchBTProfileOptions,
      @NonNull MaterialSwitch switchFineAdjustmentEqOptAct,
      @NonNull MaterialSwitch switchFineAdjustmentProfileOptAct,
      @NonNull MaterialSwitch switchNoiseReductionOptAct, @NonNull MaterialSwitch switchOnlyEqOptAct,
      @NonNull MaterialSwitch switchVisualizerOptAct, @NonNull TextView textViewBtProfileOptions,
      @NonNull TextView textViewFineAdjustmentEqOptAct,
      @NonNull TextView textViewFineAdjustmentEqOptAct2,
      @NonNull TextView textViewNoiseReductionOptAct, @NonNull TextView textViewOnlyEqOptAct,
      @NonNull TextView textViewStepSizeHeaderOptionsAct,
      @NonNull TextView textViewVisualizrOptAct) {
    this.rootView = rootView;
    this.adViewOptAct = adViewOptAct;
    this.drawerLayoutOptions = drawerLayoutOptions;
    this.footer = footer;
    this.navViewOptions = navViewOptions;
    this.spinnerStepSizeOptionsAct = spinnerStepSizeOptionsAct;
    this.switchBTProfileOptions = switchBTProfileOptions;
    this.switchFineAdjustmentEqOptAct = switchFineAdjustmentEqOptAct;
    this.switchFineAdjustmentProfileOptAct = switchFineAdjustmentProfileOptAct;
    this.switchNoiseReductionOptAct = switchNoiseReductionOptAct;
    this.switchOnlyEqOptAct = switchOnlyEqOptAct;
    this.switchVisualizerOptAct = switchVisualizerOptAct;
    this.textViewBtProfileOptions = textViewBtProfileOptions;
    this.textViewFineAdjustmentEqOptAct = textViewFineAdjustmentEqOptAct;
    this.textViewFineAdjustmentEqOptAct2 = textViewFineAdjustmentEqOptAct2;
    this.textViewNoiseReductionOptAct = textViewNoiseReductionOptAct;
    this.textViewOnlyEqOptAct = textViewOnlyEqOptAct;
    this.textViewStepSizeHeaderOptionsAct = textViewStepSizeHeaderOptionsAct;
    this.textViewVisualizrOptAct = textViewVisualizrOptAct;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater builds no container layout params and the root stays
   * detached.
   */
  @NonNull
  public static ActivityOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, and attach is always
    // false here. Attaching is done by hand below, so bind always receives this layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_options, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // All checking of required views happens in bind, so a layout that lacks one of the ids fails
    // here at inflation.
    return bind(root);
  }

  @NonNull
  public static ActivityOptionsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Any null lookup breaks out of this labeled block. The block ends in a return, so the code
    // after it runs only when a view is missing.
    missingId: {
      id = R.id.adViewOptAct;
      // Checked first, so a layout missing several views reports this id before any other.
      AdView adViewOptAct = ViewBindings.findChildViewById(rootView, id);
      if (adViewOptAct == null) {
        break missingId;
      }

      // Any other root type throws ClassCastException here, and only after the ad view lookup has
      // already passed.
      DrawerLayout drawerLayoutOptions = (DrawerLayout) rootView;

      id = R.id.footer;
      RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.nav_view_options;
      NavigationView navViewOptions = ViewBindings.findChildViewById(rootView, id);
      if (navViewOptions == null) {
        break missingId;
      }

      id = R.id.spinnerStepSizeOptionsAct;
      Spinner spinnerStepSizeOptionsAct = ViewBindings.findChildViewById(rootView, id);
      if (spinnerStepSizeOptionsAct == null) {
        break missingId;
      }

      id = R.id.switchBTProfileOptions;
      MaterialSwitch switchBTProfileOptions = ViewBindings.findChildViewById(rootView, id);
      if (switchBTProfileOptions == null) {
        break missingId;
      }

      id = R.id.switchFineAdjustmentEqOptAct;
      MaterialSwitch switchFineAdjustmentEqOptAct = ViewBindings.findChildViewById(rootView, id);
      if (switchFineAdjustmentEqOptAct == null) {
        break missingId;
      }

      id = R.id.switchFineAdjustmentProfileOptAct;
      MaterialSwitch switchFineAdjustmentProfileOptAct = ViewBindings.findChildViewById(rootView, id);
      if (switchFineAdjustmentProfileOptAct == null) {
        break missingId;
      }

      id = R.id.switchNoiseReductionOptAct;
      MaterialSwitch switchNoiseReductionOptAct = ViewBindings.findChildViewById(rootView, id);
      if (switchNoiseReductionOptAct == null) {
        break missingId;
      }

      id = R.id.switchOnlyEqOptAct;
      MaterialSwitch switchOnlyEqOptAct = ViewBindings.findChildViewById(rootView, id);
      if (switchOnlyEqOptAct == null) {
        break missingId;
      }

      id = R.id.switchVisualizerOptAct;
      MaterialSwitch switchVisualizerOptAct = ViewBindings.findChildViewById(rootView, id);
      if (switchVisualizerOptAct == null) {
        break missingId;
      }

      id = R.id.textViewBtProfileOptions;
      TextView textViewBtProfileOptions = ViewBindings.findChildViewById(rootView, id);
      if (textViewBtProfileOptions == null) {
        break missingId;
      }

      id = R.id.textViewFineAdjustmentEqOptAct;
      TextView textViewFineAdjustmentEqOptAct = ViewBindings.findChildViewById(rootView, id);
      if (textViewFineAdjustmentEqOptAct == null) {
        break missingId;
      }

      id = R.id.textViewFineAdjustmentEqOptAct2;
      TextView textViewFineAdjustmentEqOptAct2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewFineAdjustmentEqOptAct2 == null) {
        break missingId;
      }

      id = R.id.textViewNoiseReductionOptAct;
      TextView textViewNoiseReductionOptAct = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoiseReductionOptAct == null) {
        break missingId;
      }

      id = R.id.textViewOnlyEqOptAct;
      TextView textViewOnlyEqOptAct = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnlyEqOptAct == null) {
        break missingId;
      }

      id = R.id.textViewStepSizeHeaderOptionsAct;
      TextView textViewStepSizeHeaderOptionsAct = ViewBindings.findChildViewById(rootView, id);
      if (textViewStepSizeHeaderOptionsAct == null) {
        break missingId;
      }

      id = R.id.textViewVisualizrOptAct;
      TextView textViewVisualizrOptAct = ViewBindings.findChildViewById(rootView, id);
      if (textViewVisualizrOptAct == null) {
        break missingId;
      }

      // Reached only when all seventeen child lookups have returned non-null views.
      return new ActivityOptionsBinding((DrawerLayout) rootView, adViewOptAct, drawerLayoutOptions,
          footer, navViewOptions, spinnerStepSizeOptionsAct, switchBTProfileOptions,
          switchFineAdjustmentEqOptAct, switchFineAdjustmentProfileOptAct,
          switchNoiseReductionOptAct, switchOnlyEqOptAct, switchVisualizerOptAct,
          textViewBtProfileOptions, textViewFineAdjustmentEqOptAct, textViewFineAdjustmentEqOptAct2,
          textViewNoiseReductionOptAct, textViewOnlyEqOptAct, textViewStepSizeHeaderOptionsAct,
          textViewVisualizrOptAct);
    }
    // Only the first missing view is reported, in lookup order. The name has the form
    // "package:type/entry", e.g. "com.dorbevex.profileequalizer:id/footer" when the ad view is
    // present but the footer is not.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means callers get either a complete binding or an exception, never a partly
    // filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
