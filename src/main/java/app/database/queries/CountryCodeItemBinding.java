/*
 * Holds typed references to the views of a country code list item: a radio button, a flag image
 * and a name text. inflate creates the layout and passes it to bind. bind finds each child by id
 * and builds the holder only when all three views are present.
 */
package app.database.queries;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.branelor.ruralvista.R;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

/** View binding of layout/country_code_item, in the manner of the view binding generator. */
public final class CountryCodeItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialRadioButton countryCodeCheck;

    @NonNull
    public final AppCompatImageView countryCodeFlag;

    @NonNull
    public final MaterialTextView countryCodeName;

    private CountryCodeItemBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialRadioButton countryCodeCheck, @NonNull AppCompatImageView countryCodeFlag, @NonNull MaterialTextView countryCodeName) {
        this.rootView = rootView;
        this.countryCodeCheck = countryCodeCheck;
        this.countryCodeFlag = countryCodeFlag;
        this.countryCodeName = countryCodeName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CountryCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CountryCodeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added by hand afterwards, so bind gets the same root
        // whether or not it joins the parent. When attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.country_code_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CountryCodeItemBinding bind(@NonNull View rootView) {
        // This holds the id most recently looked up, so after a break it names the view that was
        // not found.
        int id;
        missingId: {
            id = R.id.country_code_check;
            MaterialRadioButton countryCodeCheck = ViewBindings.findChildViewById(rootView, id);
            if (countryCodeCheck == null) {
                break missingId;
            }

            id = R.id.country_code_flag;
            AppCompatImageView countryCodeFlag = ViewBindings.findChildViewById(rootView, id);
            if (countryCodeFlag == null) {
                break missingId;
            }

            id = R.id.country_code_name;
            MaterialTextView countryCodeName = ViewBindings.findChildViewById(rootView, id);
            if (countryCodeName == null) {
                break missingId;
            }
            // The root itself is cast to ConstraintLayout, so the layout's top view must be one.
            return new CountryCodeItemBinding((ConstraintLayout) rootView, countryCodeCheck, countryCodeFlag, countryCodeName);
        }
        // The id is turned into its resource name, such as the name of R.id.country_code_flag, for
        // the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
