/*
 * Abstract binding for the staff detail layout: a list, an avatar image and text views for first
 * and last name, department, title, phone and link. Its view model, a ButtonsViewModel, is stored
 * in the mAdapter field and returned by getViewModel; setting it is left to the subclass.
 */
package app.staff.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.staff.ui.ButtonsViewModel;

public abstract class StaffListBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final RecyclerView recyclerView;
    public final ImageView avatarImage;
    public final TextView firstNameText;
    public final TextView lastNameText;
    public final TextView departmentText;
    public final TextView titleText;
    public final TextView phoneText;
    public final TextView linkText;

    public ButtonsViewModel mAdapter;

    public StaffListBinding(Object obj, View view, RecyclerView recyclerView, ImageView avatarImage, TextView firstNameText, TextView lastNameText, TextView departmentText, TextView titleText, TextView phoneText, TextView linkText) {
        // One observable local field is reserved for the subclass.
        super(obj, view, 1);
        this.recyclerView = recyclerView;
        this.avatarImage = avatarImage;
        this.firstNameText = firstNameText;
        this.lastNameText = lastNameText;
        this.departmentText = departmentText;
        this.titleText = titleText;
        this.phoneText = phoneText;
        this.linkText = linkText;
    }

    public abstract void setViewModel(ButtonsViewModel viewModel);

    public ButtonsViewModel getViewModel() {
        return mAdapter;
    }

    public static StaffListBinding inflate(android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root's layout_ attributes from the
        // XML are not turned into layout parameters.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.branelor.ruralvista.R.layout.staff_detail_element, null, false);
    }
}
