package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.r_2;

import com.google.android.material.textview.MaterialTextView;

public abstract class ItemMediaOrganizationBinding extends r_2 {

    public final AppCompatImageView selectedOrgIcon;
    public final MaterialTextView mediaOrganizationText;

    public ItemMediaOrganizationBinding(Object obj, View view, AppCompatImageView appCompatImageView, MaterialTextView materialTextView) {
        super(0, view, obj);
        selectedOrgIcon = appCompatImageView;
        mediaOrganizationText = materialTextView;
    }
}
