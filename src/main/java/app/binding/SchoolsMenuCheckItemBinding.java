/*
 * Declares the views and inputs of a checkable school row: a checkbox, name text and avatar image
 * fixed at construction, plus a school and a view model that the generated subclass reads when it
 * binds.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.school.model.School;
import com.branelor.app.main.menu.schools.SchoolsMenuViewModel;
import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class SchoolsMenuCheckItemBinding extends ViewDataBinding {
    public final MaterialCheckBox checkBox;

    public School schoolItem;

    public final TextView nameText;

    public SchoolsMenuCheckItemBinding(Object bindingComponent, View root, MaterialCheckBox checkBox, TextView nameText, ImageView avatarImage) {
        // The 1 tells the data binding base class to reserve one observed local field, which the
        // subclass uses for the selected school id.
        super(bindingComponent, root, 1);
        this.checkBox = checkBox;
        this.nameText = nameText;
        this.avatarImage = avatarImage;
    }

    public final ImageView avatarImage;

    public SchoolsMenuViewModel viewModel;

    public static final int defaultId = 0;
}
