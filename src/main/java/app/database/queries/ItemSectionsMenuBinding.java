/*
 * Holds typed references to the views of a sections menu item, an icon and a section name, under a
 * ConstraintLayout root. inflate builds the layout and hands it to bind, which looks up both
 * children by id. A missing child ends in a NullPointerException that names that id.
 */
package app.database.queries;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.branelor.ruralvista.R;

/** View binding of layout/item_sections_menu, in the manner of the view binding generator. */
public final class ItemSectionsMenuBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivSectionIcon;

    @NonNull
    public final TextView tvSectionName;

    public ItemSectionsMenuBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivSectionIcon, @NonNull TextView tvSectionName) {
        this.rootView = rootView;
        this.ivSectionIcon = ivSectionIcon;
        this.tvSectionName = tvSectionName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSectionsMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSectionsMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached so the same bind path runs in both cases. When
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_sections_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSectionsMenuBinding bind(@NonNull View rootView) {
        // This holds the id being looked up, so after break missingId it is the id of the first
        // absent view; the icon is checked before the name.
        int id;
        missingId: {
            id = R.id.iv_section_icon;
            AppCompatImageView ivSectionIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivSectionIcon == null) {
                break missingId;
            }

            id = R.id.tv_section_name;
            TextView tvSectionName = ViewBindings.findChildViewById(rootView, id);
            if (tvSectionName == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so the layout's top-level view must be of that
            // type or the cast throws.
            return new ItemSectionsMenuBinding((ConstraintLayout) rootView, ivSectionIcon, tvSectionName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
