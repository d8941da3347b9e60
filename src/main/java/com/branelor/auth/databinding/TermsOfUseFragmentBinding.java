/*
 * Ties the accept button, close button and web view of terms_of_use_fragment to typed fields, with
 * the ConstraintLayout root behind getRoot. An instance can only come from inflate or bind, and
 * bind fails at once if any of the three views is missing.
 */
package com.branelor.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.branelor.ruralvista.R;
import com.google.android.material.button.MaterialButton;

/** View binding of layout/terms_of_use_fragment, in the manner of the view binding generator. */
public final class TermsOfUseFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnAcceptTermsOfUse;

    @NonNull
    public final AppCompatImageButton btnClose;

    @NonNull
    public final WebView wvTermsOfUse;

    private TermsOfUseFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnAcceptTermsOfUse, @NonNull AppCompatImageButton btnClose, @NonNull WebView wvTermsOfUse) {
        this.rootView = rootView;
        this.btnAcceptTermsOfUse = btnAcceptTermsOfUse;
        this.btnClose = btnClose;
        this.wvTermsOfUse = wvTermsOfUse;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TermsOfUseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the caller adds the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TermsOfUseFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root rather than the parent, which
        // is what bind needs. The root is then added to the parent by hand when asked.
        View root = inflater.inflate(R.layout.terms_of_use_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TermsOfUseFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before it searches, so a break leaves id at the first view not
        // found. For example, a layout without btn_close breaks at the second check and the error
        // names btn_close's resource.
        missingId: {
            id = R.id.btn_accept_terms_of_use;
            MaterialButton btnAcceptTermsOfUse = ViewBindings.findChildViewById(rootView, id);
            if (btnAcceptTermsOfUse == null) {
                break missingId;
            }

            id = R.id.btn_close;
            AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.wv_terms_of_use;
            WebView wvTermsOfUse = ViewBindings.findChildViewById(rootView, id);
            if (wvTermsOfUse == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout, so a layout whose root is another type throws
            // ClassCastException here.
            return new TermsOfUseFragmentBinding((ConstraintLayout) rootView, btnAcceptTermsOfUse, btnClose, wvTermsOfUse);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
