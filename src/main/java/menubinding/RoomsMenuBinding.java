/*
 * Holds typed references to the rooms menu layout's views, so callers need not look them up again.
 * inflate builds the view tree and hands it to bind, which finds each required child by id and
 * passes them all to the private constructor. The fields are final and set once, so a binding
 * stays tied to the one tree it was made from. If any listed id is absent, bind throws instead of
 * returning a partly filled binding.
 */
package menubinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.branelor.ruralvista.R;

/** View binding of layout/rooms_menu (the rooms menu: wards, the class selector and the class's tabs), in the manner of the view binding generator. */
public final class RoomsMenuBinding implements ViewBinding {
    /**
     * The view the layout was inflated into or bound from; getRoot returns it, and every other
     * field is a view found beneath it.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView tvVelvoRioSelectClassDropdownTitle;
    @NonNull
    public final CheckBox cbVelvoRioSelectClassDropdownIcon;
    @NonNull
    public final View vVelvoRioSelectClassDropdownBadge;
    @NonNull
    public final View vDivider3;
    /**
     * Three separate lists, for wards, classes and the selected class's features; each
     * RecyclerView shows items only once it is given an adapter.
     */
    @NonNull
    public final RecyclerView rvVelvoRioWardsSelector;
    @NonNull
    public final RecyclerView rvVelvoRioClassSelector;
    @NonNull
    public final RecyclerView rvVelvoRioClassFeatureSelector;
    @NonNull
    public final View fabCloseVelvoRio;
    @NonNull
    public final View btnClassSettings;
    @NonNull
    public final TextView tvVelvoRioEmptyClasses;
    @NonNull
    public final View clSelectClassWrapper;
    @NonNull
    public final TextView tvFeatureTitle;
    @NonNull
    public final ImageView ivVelvoRioUserProfilePicture;
    @NonNull
    public final TextView tvVelvoRioUserName;
    @NonNull
    public final TextView tvVelvoRioUserEmail;
    @NonNull
    public final TextView tvVelvoRioStudentTitle;
    @NonNull
    public final View vDivider;
    @NonNull
    public final View vDivider2;
    @NonNull
    public final TextView tvVelvoRioFeaturesState;

    /**
     * Private, so bind is the only way to build one, and every argument has already been found
     * non-null. Many parameters share a type (View, TextView), so swapping two arguments would
     * still compile but wire the wrong views.
     */
    private RoomsMenuBinding(@NonNull View rootView, @NonNull TextView tvVelvoRioSelectClassDropdownTitle,
            @NonNull CheckBox cbVelvoRioSelectClassDropdownIcon, @NonNull View vVelvoRioSelectClassDropdownBadge,
            @NonNull View vDivider3, @NonNull RecyclerView rvVelvoRioWardsSelector, @NonNull RecyclerView rvVelvoRioClassSelector,
            @NonNull RecyclerView rvVelvoRioClassFeatureSelector, @NonNull View fabCloseVelvoRio, @NonNull View btnClassSettings,
            @NonNull TextView tvVelvoRioEmptyClasses, @NonNull View clSelectClassWrapper, @NonNull TextView tvFeatureTitle,
            @NonNull ImageView ivVelvoRioUserProfilePicture, @NonNull TextView tvVelvoRioUserName, @NonNull TextView tvVelvoRioUserEmail,
            @NonNull TextView tvVelvoRioStudentTitle, @NonNull View vDivider, @NonNull View vDivider2, @NonNull TextView tvVelvoRioFeaturesState) {
        this.rootView = rootView;
        this.tvVelvoRioSelectClassDropdownTitle = tvVelvoRioSelectClassDropdownTitle;
        this.cbVelvoRioSelectClassDropdownIcon = cbVelvoRioSelectClassDropdownIcon;
        this.vVelvoRioSelectClassDropdownBadge = vVelvoRioSelectClassDropdownBadge;
        this.vDivider3 = vDivider3;
        this.rvVelvoRioWardsSelector = rvVelvoRioWardsSelector;
        this.rvVelvoRioClassSelector = rvVelvoRioClassSelector;
        this.rvVelvoRioClassFeatureSelector = rvVelvoRioClassFeatureSelector;
        this.fabCloseVelvoRio = fabCloseVelvoRio;
        this.btnClassSettings = btnClassSettings;
        this.tvVelvoRioEmptyClasses = tvVelvoRioEmptyClasses;
        this.clSelectClassWrapper = clSelectClassWrapper;
        this.tvFeatureTitle = tvFeatureTitle;
        this.ivVelvoRioUserProfilePicture = ivVelvoRioUserProfilePicture;
        this.tvVelvoRioUserName = tvVelvoRioUserName;
        this.tvVelvoRioUserEmail = tvVelvoRioUserEmail;
        this.tvVelvoRioStudentTitle = tvVelvoRioStudentTitle;
        this.vDivider = vDivider;
        this.vDivider2 = vDivider2;
        this.tvVelvoRioFeaturesState = tvVelvoRioFeaturesState;
    }

    /**
     * Returns the view passed to bind, which is the layout's own top view, not the parent it may
     * have been added to.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching, and adds the root to parent afterwards only when attachToParent
     * is true; a non-null parent still supplies layout params during inflation.
     */
    @NonNull
    public static RoomsMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rooms_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomsMenuBinding bind(@NonNull View rootView) {
        // id always holds the id looked up last, so after a failed lookup breaks out it names the
        // missing view.
        int id;
        // Each failed lookup breaks out to the error path below; control reaches the return only
        // when all nineteen child views are found.
        missingId: {
            id = R.id.tv_velvo_rio_select_class_dropdown_title;
            // findChildViewById returns null when no view beneath rootView has the id; assigning
            // the result to a TextView casts it, so a view of another type fails with a cast error
            // rather than null.
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) break missingId;
            id = R.id.cb_velvo_rio_select_class_dropdown_icon;
            CheckBox icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) break missingId;
            id = R.id.v_velvo_rio_select_class_dropdown_badge;
            View badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) break missingId;
            // Lookups stop at the first missing id, so the error reports only that one even if
            // later ids are missing too.
            id = R.id.v_divider3;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) break missingId;
            id = R.id.rv_velvo_rio_wards_selector;
            RecyclerView wards = ViewBindings.findChildViewById(rootView, id);
            if (wards == null) break missingId;
            id = R.id.rv_velvo_rio_class_selector;
            RecyclerView classes = ViewBindings.findChildViewById(rootView, id);
            if (classes == null) break missingId;
            id = R.id.rv_velvo_rio_class_feature_selector;
            RecyclerView features = ViewBindings.findChildViewById(rootView, id);
            if (features == null) break missingId;
            id = R.id.fab_close_velvo_rio;
            View close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) break missingId;
            id = R.id.btn_class_settings;
            View settings = ViewBindings.findChildViewById(rootView, id);
            if (settings == null) break missingId;
            id = R.id.tv_velvo_rio_empty_classes;
            TextView emptyClasses = ViewBindings.findChildViewById(rootView, id);
            if (emptyClasses == null) break missingId;
            id = R.id.cl_select_class_wrapper;
            View selectClassWrapper = ViewBindings.findChildViewById(rootView, id);
            if (selectClassWrapper == null) break missingId;
            id = R.id.tv_feature_title;
            TextView featureTitle = ViewBindings.findChildViewById(rootView, id);
            if (featureTitle == null) break missingId;
            id = R.id.iv_velvo_rio_user_profile_picture;
            ImageView profilePicture = ViewBindings.findChildViewById(rootView, id);
            if (profilePicture == null) break missingId;
            id = R.id.tv_velvo_rio_user_name;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) break missingId;
            id = R.id.tv_velvo_rio_user_email;
            TextView userEmail = ViewBindings.findChildViewById(rootView, id);
            if (userEmail == null) break missingId;
            id = R.id.tv_velvo_rio_student_title;
            TextView studentTitle = ViewBindings.findChildViewById(rootView, id);
            if (studentTitle == null) break missingId;
            id = R.id.v_divider;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) break missingId;
            id = R.id.v_divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) break missingId;
            id = R.id.tv_velvo_rio_features_state;
            TextView featuresState = ViewBindings.findChildViewById(rootView, id);
            if (featuresState == null) break missingId;
            // The order matches the constructor: the fourth argument, divider, is v_divider3 and
            // becomes vDivider3, while divider1 and divider2 come near the end.
            return new RoomsMenuBinding(rootView, title, icon, badge, divider, wards, classes, features, close, settings,
                    emptyClasses, selectClassWrapper, featureTitle, profilePicture, userName, userEmail, studentTitle, divider1,
                    divider2, featuresState);
        }
        // Turns the numeric id into its full resource name for the message; this line is reached
        // only through a break.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails at once with the missing view's name instead of handing back a binding with null
        // fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
