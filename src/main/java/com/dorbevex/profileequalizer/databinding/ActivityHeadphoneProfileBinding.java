/*
 * Binds the inflated headphone-profile layout to typed references for its text field, four
 * buttons, spinner and info image. Both inflate overloads inflate the layout resource and pass the
 * root to bind. bind looks up each child by ID in a fixed order and builds the instance through
 * the private constructor. bind throws a NullPointerException naming the first ID it cannot find,
 * so a built binding has every field non-null. getRoot and getRootLayout return the same
 * RelativeLayout.
 */
package com.dorbevex.profileequalizer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSpinner;

import com.dorbevex.profileequalizer.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityHeadphoneProfileBinding {
    public final EditText editTextSelectedPreset;
    public final Button headPhonePrDeleteProfile;
    public final Button headPhonePrResetProfile;
    public final Button headPhonePrSavePreset;
    public final Button headphoneNewProfile;
    public final AppCompatSpinner headphonePrSpinner;
    public final ImageView imageInfoHeaphoneActivity;
    /**
     * Held privately and exposed through both getters, while the child views are public final
     * fields.
     */
    private final RelativeLayout rootView;

    public static ActivityHeadphoneProfileBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false, so the returned root is not attached to any view group;
        // the caller must add it, for example with setContentView.
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        // Returns the same object as getRootLayout, typed as a plain View.
        return getRootLayout();
    }

    public static ActivityHeadphoneProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false and added by hand below, so that attachToParent true
        // with a null parent throws on addView.
        View root = inflater.inflate(R.layout.activity_headphone_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after addView, so if a required child is missing the root has already been added to
        // parent when the exception is thrown.
        return bind(root);
    }

    public RelativeLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * Only bind calls this constructor, and only after every lookup has returned a non-null view.
     */
    private ActivityHeadphoneProfileBinding(RelativeLayout rootView, EditText editTextSelectedPreset, Button headPhonePrDeleteProfile, Button headPhonePrResetProfile, Button headPhonePrSavePreset, Button headphoneNewProfile, AppCompatSpinner headphonePrSpinner, ImageView imageInfoHeaphoneActivity) {
        this.rootView = rootView;
        this.editTextSelectedPreset = editTextSelectedPreset;
        this.headPhonePrDeleteProfile = headPhonePrDeleteProfile;
        this.headPhonePrResetProfile = headPhonePrResetProfile;
        this.headPhonePrSavePreset = headPhonePrSavePreset;
        this.headphoneNewProfile = headphoneNewProfile;
        this.headphonePrSpinner = headphonePrSpinner;
        this.imageInfoHeaphoneActivity = imageInfoHeaphoneActivity;
    }

    public static ActivityHeadphoneProfileBinding bind(View rootView) {
        // id holds the ID of the view being looked up, for the error message if it is missing
        int id = R.id.editTextSelectedPreset;
        // Each lookup searches the root's descendants by ID. A view that has the right ID but a
        // different class fails the implicit cast here instead of yielding null.
        EditText editTextSelectedPreset = ViewBindings.findChildViewById(rootView, R.id.editTextSelectedPreset);
        if (editTextSelectedPreset != null) {
            // Reassigned before each lookup, so it always names the ID that the next null check
            // tests.
            id = R.id.headPhonePrDeleteProfile;
            Button headPhonePrDeleteProfile = ViewBindings.findChildViewById(rootView, R.id.headPhonePrDeleteProfile);
            if (headPhonePrDeleteProfile != null) {
                id = R.id.headPhonePrResetProfile;
                Button headPhonePrResetProfile = ViewBindings.findChildViewById(rootView, R.id.headPhonePrResetProfile);
                if (headPhonePrResetProfile != null) {
                    id = R.id.headPhonePrSavePreset;
                    Button headPhonePrSavePreset = ViewBindings.findChildViewById(rootView, R.id.headPhonePrSavePreset);
                    if (headPhonePrSavePreset != null) {
                        id = R.id.headphoneNewProfile;
                        Button headphoneNewProfile = ViewBindings.findChildViewById(rootView, R.id.headphoneNewProfile);
                        if (headphoneNewProfile != null) {
                            id = R.id.headphonePrSpinner;
                            AppCompatSpinner headphonePrSpinner = ViewBindings.findChildViewById(rootView, R.id.headphonePrSpinner);
                            if (headphonePrSpinner != null) {
                                id = R.id.imageInfoHeaphoneActivity;
                                ImageView imageInfoHeaphoneActivity = ViewBindings.findChildViewById(rootView, R.id.imageInfoHeaphoneActivity);
                                if (imageInfoHeaphoneActivity != null) {
                                    // The cast assumes the layout's root element is a
                                    // RelativeLayout; any other root type throws
                                    // ClassCastException here, after all child lookups have
                                    // passed.
                                    return new ActivityHeadphoneProfileBinding((RelativeLayout) rootView, editTextSelectedPreset, headPhonePrDeleteProfile, headPhonePrResetProfile, headPhonePrSavePreset, headphoneNewProfile, headphonePrSpinner, imageInfoHeaphoneActivity);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup; later views are not checked, so the message names only
        // that one ID, held in id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
