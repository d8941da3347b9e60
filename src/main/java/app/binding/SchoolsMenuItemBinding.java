/*
 * Declares the views and inputs of a plain school row: name text, favourite image and avatar image
 * fixed at construction, a school field, and a view model that subclasses must accept through
 * setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.school.model.School;
import com.branelor.app.main.menu.schools.SchoolsMenuViewModel;

public abstract class SchoolsMenuItemBinding extends ViewDataBinding {
    public final AppCompatImageView favoriteImage;
    public final ImageView avatarImage;

    public abstract void setViewModel(SchoolsMenuViewModel schoolsMenuViewModel);

    public School school;

    public final TextView nameText;

    public SchoolsMenuItemBinding(Object bindingComponent, View root, TextView nameText,
                                  AppCompatImageView favoriteImage, ImageView avatarImage) {
        // One observed local field is reserved, which the subclass uses for the selected school
        // id.
        super(bindingComponent, root, 1);
        this.nameText = nameText;
        this.favoriteImage = favoriteImage;
        this.avatarImage = avatarImage;
    }

    public SchoolsMenuViewModel viewModel;

}
