/*
 * Binds the support_activity layout, whose root is a DrawerLayout, to typed fields for an edit
 * text, a navigation view and a button. The inflate overloads build the layout and call bind. bind
 * casts the root, then looks up the three children in order. It returns a binding only when all
 * three exist and otherwise throws a NullPointerException naming the first missing id.
 */
package com.dorbevex.profileequalizer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevex.profileequalizer.R;
import com.google.android.material.navigation.NavigationView;

public final class SupportActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerlayoutSupAct;

  @NonNull
  public final EditText emailTextFieldSupAct;

  @NonNull
  public final NavigationView navviewSupAct;

  @NonNull
  public final Button sendButtonSupAct;

  private SupportActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerlayoutSupAct, @NonNull EditText emailTextFieldSupAct,
      @NonNull NavigationView navviewSupAct, @NonNull Button sendButtonSupAct) {
    this.rootView = rootView;
    this.drawerlayoutSupAct = drawerlayoutSupAct;
    this.emailTextFieldSupAct = emailTextFieldSupAct;
    this.navviewSupAct = navviewSupAct;
    this.sendButtonSupAct = sendButtonSupAct;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by hand below, so bind gets
    // this layout's root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.support_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException
      // before a missing child can be reported. This field and getRoot() hold the same object.
      DrawerLayout drawerlayoutSupAct = (DrawerLayout) rootView;

      id = R.id.emailTextFieldSupAct;
      EditText emailTextFieldSupAct = ViewBindings.findChildViewById(rootView, id);
      if (emailTextFieldSupAct == null) {
        break missingId;
      }

      id = R.id.navviewSupAct;
      NavigationView navviewSupAct = ViewBindings.findChildViewById(rootView, id);
      if (navviewSupAct == null) {
        break missingId;
      }

      id = R.id.sendButtonSupAct;
      Button sendButtonSupAct = ViewBindings.findChildViewById(rootView, id);
      if (sendButtonSupAct == null) {
        break missingId;
      }

      // Reached only when the edit text, navigation view and button lookups have all succeeded.
      return new SupportActivityBinding((DrawerLayout) rootView, drawerlayoutSupAct,
          emailTextFieldSupAct, navviewSupAct, sendButtonSupAct);
    }
    // Names the first view missing in lookup order, e.g.
    // "com.dorbevex.profileequalizer:id/sendButtonSupAct" if only the send button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
