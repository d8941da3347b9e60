/*
 * Gives typed access to the country code picker's list, cancel button and search field. Both
 * inflate overloads inflate country_code_selector_dialog_fragment and pass its root to bind. bind
 * looks up each required child by id in turn and builds the binding only when all three are found.
 * The first id it cannot find ends the search with an exception that names it, and the root itself
 * must be a LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.branelor.ruralvista.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/** View binding of layout/country_code_selector_dialog_fragment, in the manner of the view binding generator. */
public final class CountryCodeSelectorDialogFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView countriesRv;

    @NonNull
    public final MaterialButton cancelBtn;

    @NonNull
    public final TextInputEditText searchEt;

    private CountryCodeSelectorDialogFragmentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView countriesRv, @NonNull MaterialButton cancelBtn, @NonNull TextInputEditText searchEt) {
        this.rootView = rootView;
        this.countriesRv = countriesRv;
        this.cancelBtn = cancelBtn;
        this.searchEt = searchEt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CountryCodeSelectorDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CountryCodeSelectorDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false and added afterwards, so bind gets the
        // layout's own root and not the parent. If attachToParent is true, parent must not be
        // null.
        View root = inflater.inflate(R.layout.country_code_selector_dialog_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CountryCodeSelectorDialogFragmentBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so after a break it names the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.countries_rv;
            // findChildViewById searches below the root's direct children as well, so nested views
            // are found too.
            RecyclerView countriesRv = ViewBindings.findChildViewById(rootView, id);
            if (countriesRv == null) {
                break missingId;
            }

            id = R.id.cancel_btn;
            MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.search_et;
            TextInputEditText searchEt = ViewBindings.findChildViewById(rootView, id);
            if (searchEt == null) {
                break missingId;
            }

            // If the layout's root is not a LinearLayout, this cast throws ClassCastException.
            return new CountryCodeSelectorDialogFragmentBinding((LinearLayout) rootView, countriesRv, cancelBtn, searchEt);
        }
        // For example, if search_et is absent, id still holds R.id.search_et, and the message ends
        // with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
