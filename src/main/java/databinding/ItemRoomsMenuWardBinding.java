/*
 * Gives typed access to one row of the rooms menu: a ward's profile picture and its name. inflate
 * builds item_rooms_menu_ward, and bind finds both views under the row's root. bind creates the
 * binding only when both views exist and otherwise throws with the name of the absent id. getRoot
 * returns the row's root as a ConstraintLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.branelor.ruralvista.R;

/** View binding of layout/item_rooms_menu_ward, in the manner of the view binding generator. */
public final class ItemRoomsMenuWardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivVelvoRioWardProfilePic;

    @NonNull
    public final TextView tvVelvoRioWardNameItem;

    private ItemRoomsMenuWardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivVelvoRioWardProfilePic, @NonNull TextView tvVelvoRioWardNameItem) {
        this.rootView = rootView;
        this.ivVelvoRioWardProfilePic = ivVelvoRioWardProfilePic;
        this.tvVelvoRioWardNameItem = tvVelvoRioWardNameItem;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRoomsMenuWardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, an unattached row is returned.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoomsMenuWardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is inflated detached and only then added, so the binding always wraps the row's
        // root and never the parent.
        View root = inflater.inflate(R.layout.item_rooms_menu_ward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoomsMenuWardBinding bind(@NonNull View rootView) {
        // id holds the id being searched, so the error path can name the view it did not find.
        int id;
        missingId: {
            id = R.id.iv_velvo_rio_ward_profile_pic;
            ImageView ivVelvoRioWardProfilePic = ViewBindings.findChildViewById(rootView, id);
            if (ivVelvoRioWardProfilePic == null) {
                break missingId;
            }

            id = R.id.tv_velvo_rio_ward_name_item;
            // For example, if the picture is found but tv_velvo_rio_ward_name_item is absent, the
            // break leaves id as that id, and the exception message ends with its name.
            TextView tvVelvoRioWardNameItem = ViewBindings.findChildViewById(rootView, id);
            if (tvVelvoRioWardNameItem == null) {
                break missingId;
            }

            // A row root that is not a ConstraintLayout makes this cast throw ClassCastException.
            return new ItemRoomsMenuWardBinding((ConstraintLayout) rootView, ivVelvoRioWardProfilePic, tvVelvoRioWardNameItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
