/*
 * Holds typed references to the views of a forms screen and the FormsViewModel bound to it, on top
 * of the androidx data binding base. The constructor receives each view already found in the
 * layout and stores it in a final field, so the fields never change after construction.
 */
package app.forms4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.media.forms.ui.FormsViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public abstract class FormsBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final MaterialButton actionButton;
    public final ConstraintLayout formsContainer;
    public final FrameLayout formsFrame;
    public final CoordinatorLayout formsCoordinatorLayout;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView tertiaryText;
    /**
     * Set outside this class; null until a view model is assigned.
     */
    public FormsViewModel mViewModel;

    public FormsBinding(Object obj, View view, AppBarLayout app_bar_layout, MaterialButton action_button, ConstraintLayout forms_container, FrameLayout forms_frame, CoordinatorLayout forms_coordinator_layout, TextView primary_text, TextView secondary_text, TextView tertiary_text) {
        // The third argument tells ViewDataBinding how many local observable fields this binding
        // tracks, here 1.
        super(obj, view, 1);
        this.appBarLayout = app_bar_layout;
        this.actionButton = action_button;
        this.formsContainer = forms_container;
        this.formsFrame = forms_frame;
        this.formsCoordinatorLayout = forms_coordinator_layout;
        this.primaryText = primary_text;
        this.secondaryText = secondary_text;
        this.tertiaryText = tertiary_text;
    }
}
