/*
 * Holds the two views of an organization list item, an icon and a name text. The base constructor
 * is passed 0, so the binding declares no observable fields.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class ItemMediaOrganizationBinding extends ViewDataBinding {

    public final AppCompatImageView selectedOrgIcon;
    public final MaterialTextView mediaOrganizationText;

    public ItemMediaOrganizationBinding(Object obj, View view, AppCompatImageView appCompatImageView, MaterialTextView materialTextView) {
        super(obj, view, 0);
        selectedOrgIcon = appCompatImageView;
        mediaOrganizationText = materialTextView;
    }

    /** The row itself (the view a click on the organization lands on). */
    public View getOrganizationRoot() {
        return getRoot();
    }
}
