/*
 * Abstract binding for one row of the staff list, inflated from staff_list_item. It keeps the
 * avatar image, the root layout and the first-name, last-name and title texts. It also holds the
 * staff member, view model and state version that the subclass reads. The member and view model
 * setters are left to the subclass, while the state version is a plain field.
 */
package app.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branelor.media.staff.ui.StaffViewModel;
import com.branelor.media.staff.ui.model.StaffMemberUI;
import com.google.android.material.textview.MaterialTextView;

public abstract class StaffItemBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final ImageView avatarImage;
    public final ConstraintLayout rootLayout;
    public final MaterialTextView firstNameText;
    public final MaterialTextView lastNameText;
    public final MaterialTextView titleText;

    public StaffMemberUI mStaffMember;
    public int mStateVersion;
    public StaffViewModel mViewModel;

    public StaffItemBinding(Object obj, View view, ImageView imageView, ConstraintLayout constraintLayout, MaterialTextView firstNameText, MaterialTextView lastNameText, MaterialTextView titleText) {
        // No observable local fields; the row changes only when its variables are set.
        super(obj, view, 0);
        this.avatarImage = imageView;
        this.rootLayout = constraintLayout;
        this.firstNameText = firstNameText;
        this.lastNameText = lastNameText;
        this.titleText = titleText;
    }

    public abstract void setStaffMember(StaffMemberUI model);

    public abstract void setViewModel(StaffViewModel viewModel);

    public StaffMemberUI getStaffMember() {
        return mStaffMember;
    }

    public StaffViewModel getViewModel() {
        return mViewModel;
    }

    /** The item's position when bound (the state version the detail action carries). */
    public int getStateVersion() {
        return mStateVersion;
    }

    /**
     * Stores the value without a dirty bit or rebind. The subclass's onClick reads it at tap time,
     * so it must be set before a tap to reach the detail action.
     */
    public void setStateVersion(int stateVersion) {
        this.mStateVersion = stateVersion;
    }

    public static StaffItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.branelor.ruralvista.R.layout.staff_list_item, root, attachToRoot);
    }
}
