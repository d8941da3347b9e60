/*
 * View binding for the phone log-in layout: inflate builds the layout and passes its root to bind,
 * which finds the five child views by id and keeps them in final fields, or throws naming the
 * first one it can't find.
 */
package app.session2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.branelor.ruralvista.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** View binding of layout/phone_login_view (the phone number log-in page), in the manner of the view binding generator. */
public final class FragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final AutoCompleteTextView countryCodeEt;

    @NonNull
    public final TextInputLayout phoneLayout;

    @NonNull
    public final TextInputEditText phoneNumberEt;

    @NonNull
    public final MaterialButton sendAuthCodeBtn;

    private FragmentBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout inputLayout, @NonNull AutoCompleteTextView countryCodeEt, @NonNull TextInputLayout phoneLayout, @NonNull TextInputEditText phoneNumberEt, @NonNull MaterialButton sendAuthCodeBtn) {
        this.rootView = rootView;
        this.inputLayout = inputLayout;
        this.countryCodeEt = countryCodeEt;
        this.phoneLayout = phoneLayout;
        this.phoneNumberEt = phoneNumberEt;
        this.sendAuthCodeBtn = sendAuthCodeBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout parameters from one and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the inflated root itself, not the parent, is what gets bound,
        // with the parent still supplying layout parameters; attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.phone_login_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it names the missing view.
        int id;
        // Each failed lookup breaks out of this block to the throw below; the return inside is
        // reached only when all five views are found.
        missingId: {
            id = R.id.input_layout;
            // findChildViewById searches the views below rootView, not rootView itself.
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = R.id.country_code_et;
            AutoCompleteTextView countryCodeEt = ViewBindings.findChildViewById(rootView, id);
            if (countryCodeEt == null) {
                break missingId;
            }

            id = R.id.phone_layout;
            TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneLayout == null) {
                break missingId;
            }

            id = R.id.phone_number_et;
            TextInputEditText phoneNumberEt = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberEt == null) {
                break missingId;
            }

            id = R.id.send_auth_code_btn;
            MaterialButton sendAuthCodeBtn = ViewBindings.findChildViewById(rootView, id);
            if (sendAuthCodeBtn == null) {
                break missingId;
            }

            return new FragmentBinding((LinearLayout) rootView, inputLayout, countryCodeEt, phoneLayout, phoneNumberEt, sendAuthCodeBtn);
        }
        // The full resource name, in package:type/entry form, makes the message say which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
