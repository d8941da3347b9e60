package app.sytalix.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.branelor.media.sytalix.ui.FormsV2ListViewModel;
import com.google.android.material.textview.MaterialTextView;

/**
 * Base binding class for the forms list screen. Stores references to relevant UI
 * components for forms list display.
 *
 * <p>This abstract class is part of the databinding framework that binds layout
 * components to the screen's ViewModel.</p>
 */
public abstract class FormsListBinding extends ViewDataBinding {

    // region Views

    /**
     * Text view displayed when no forms are available to show.
     */
    public final MaterialTextView emptyText;

    /**
     * Toolbar at the top of the forms list screen.
     */
    public final Toolbar toolbar;

    /**
     * RecyclerView to display the list of forms.
     */
    public final RecyclerView recyclerView;

    /**
     * SwipeRefreshLayout used for implementing swipe-to-refresh functionality.
     */
    public final SwipeRefreshLayout refreshLayout;

    // endregion

    /**
     * Reference to the associated ViewModel.
     */
    public FormsV2ListViewModel viewModel;

    /** Binds the screen to [viewModel] (its current school's name shows in the toolbar). */
    public void setViewModel(FormsV2ListViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    // region Initializer

    /**
     * Stores the layout components of the forms list screen.
     *
     * @param _root             The root view of the associated layout.
     * @param toolbar           Toolbar component of the forms list screen.
     * @param recyclerView      RecyclerView for displaying the forms list.
     * @param refreshLayout     SwipeRefreshLayout for pull-to-refresh functionalities.
     * @param emptyText         TextView for displaying no-data messages.
     * @param _bindingComponent The data binding component associated with this layout.
     */
    public FormsListBinding(View _root, Toolbar toolbar, RecyclerView recyclerView,
                            SwipeRefreshLayout refreshLayout, MaterialTextView emptyText,
                            Object _bindingComponent) {
        super(_bindingComponent, _root, 1);
        this.emptyText = emptyText;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    // endregion
}
