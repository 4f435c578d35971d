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
    private final RelativeLayout rootView;

    public static ActivityHeadphoneProfileBinding inflate(LayoutInflater layoutInflater) {
        // With no parent, the root's layout params from the XML are not resolved against any
        // container.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public static ActivityHeadphoneProfileBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated with attachToRoot false and added by hand below, so that a z of true with a
        // null viewGroup throws on addView.
        View inflate = layoutInflater.inflate(R.layout.activity_headphone_profile, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public RelativeLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * Private, so bind is the only way to get an instance, and every field it sets is non-null.
     */
    private ActivityHeadphoneProfileBinding(RelativeLayout relativeLayout, EditText editText, Button button, Button button2, Button button3, Button button4, AppCompatSpinner appCompatSpinner, ImageView imageView) {
        this.rootView = relativeLayout;
        this.editTextSelectedPreset = editText;
        this.headPhonePrDeleteProfile = button;
        this.headPhonePrResetProfile = button2;
        this.headPhonePrSavePreset = button3;
        this.headphoneNewProfile = button4;
        this.headphonePrSpinner = appCompatSpinner;
        this.imageInfoHeaphoneActivity = imageView;
    }

    public static ActivityHeadphoneProfileBinding bind(View view) {
        // i tracks the id of the view being looked up, for the error message if it is missing
        int i = R.id.editTextSelectedPreset;
        EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.editTextSelectedPreset);
        if (editText != null) {
            i = R.id.headPhonePrDeleteProfile;
            Button button = (Button) ViewBindings.findChildViewById(view, R.id.headPhonePrDeleteProfile);
            if (button != null) {
                i = R.id.headPhonePrResetProfile;
                Button button2 = (Button) ViewBindings.findChildViewById(view, R.id.headPhonePrResetProfile);
                if (button2 != null) {
                    i = R.id.headPhonePrSavePreset;
                    Button button3 = (Button) ViewBindings.findChildViewById(view, R.id.headPhonePrSavePreset);
                    if (button3 != null) {
                        i = R.id.headphoneNewProfile;
                        Button button4 = (Button) ViewBindings.findChildViewById(view, R.id.headphoneNewProfile);
                        if (button4 != null) {
                            i = R.id.headphonePrSpinner;
                            AppCompatSpinner appCompatSpinner = (AppCompatSpinner) ViewBindings.findChildViewById(view, R.id.headphonePrSpinner);
                            if (appCompatSpinner != null) {
                                i = R.id.imageInfoHeaphoneActivity;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageInfoHeaphoneActivity);
                                if (imageView != null) {
                                    // The bound view must be the layout's root RelativeLayout, or
                                    // this cast throws ClassCastException.
                                    return new ActivityHeadphoneProfileBinding((RelativeLayout) view, editText, button, button2, button3, button4, appCompatSpinner, imageView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup; later views are not checked, so the message names only
        // that one id, held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
