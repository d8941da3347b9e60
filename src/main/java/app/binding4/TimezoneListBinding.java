/*
 * Base binding for the time-zone list screen, holding its toolbar, RecyclerView, search field,
 * confirm button and the list's view model. The constructor only stores the views it receives, and
 * the get methods return those same fields under the screen's other names.
 */
package app.binding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.media.settings.ui.TimezoneListViewModel;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class TimezoneListBinding extends ViewDataBinding {
    public TimezoneListViewModel viewModel;
    public final MaterialButton button;
    public final RecyclerView timezoneList;
    public final TextInputEditText searchInput;
    public final MaterialToolbar toolbar;

    public TimezoneListBinding(Object obj, View root, MaterialButton button, RecyclerView timezoneList, TextInputEditText searchInput, MaterialToolbar toolbar) {
        // 0 means this binding reserves no observed-field slots.
        super(obj, root, 0);
        this.button = button;
        this.timezoneList = timezoneList;
        this.searchInput = searchInput;
        this.toolbar = toolbar;
    }

    // The time-zone list screen's names for its views
    public MaterialToolbar getHeaader() { return toolbar; }

    public RecyclerView getTimezoneRv() { return timezoneList; }

    public TextInputEditText getSearch() { return searchInput; }

    /**
     * Returns the same object as button, so both names refer to one view.
     */
    public MaterialButton getBtnConfirmSelection() { return button; }
}
