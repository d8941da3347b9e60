/*
 * Abstract holder for a form details screen. It keeps references to the collapsing app bar with
 * its back button, header image and title; the content area with its actions, header, status,
 * description and subtitle texts; a progress view; a list; and a FormV2DetailsViewModel field. It
 * declares no inflate method and no binding logic, and the constructor only stores the views it is
 * given.
 */
package app.binding3;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.core.ui.customviews.ExpandableTextView;
import com.branelor.core.ui.customviews.WaitProgress;
import com.branelor.media.sytalix.details.FormV2DetailsViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class FormDetailsBinding extends ViewDataBinding {

    /**
     * Non-final and unassigned here, unlike the view fields, and nothing in this class reads it.
     */
    public FormV2DetailsViewModel viewModel;
    public final AppBarLayout appBar;
    public final AppCompatImageButton backButton;
    public final ImageView headerImage;
    public final TextView titleText;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final ConstraintLayout contentLayout;
    public final LinearLayout actionsLayout;
    public final TextView headerText;
    public final View divider;
    public final TextView statusText;
    public final WaitProgress progress;
    public final RecyclerView recyclerView;
    public final ExpandableTextView descriptionView;
    public final TextView subtitleText;


    /**
     * Fourteen views are taken positionally in the same order as the fields. The 0 passed to super
     * means no observable fields are tracked.
     */
    public FormDetailsBinding(Object bindingComponent, View view, AppBarLayout appBar, AppCompatImageButton backButton, ImageView headerImage, TextView titleText, CollapsingToolbarLayout collapsingToolbar, ConstraintLayout contentLayout, LinearLayout actionsLayout, TextView headerText, View divider, TextView statusText, WaitProgress progress, RecyclerView recyclerView, ExpandableTextView descriptionView, TextView subtitleText) {
        super(bindingComponent, view, 0);
        this.appBar = appBar;
        this.backButton = backButton;
        this.headerImage = headerImage;
        this.titleText = titleText;
        this.collapsingToolbar = collapsingToolbar;
        this.contentLayout = contentLayout;
        this.actionsLayout = actionsLayout;
        this.headerText = headerText;
        this.divider = divider;
        this.statusText = statusText;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.descriptionView = descriptionView;
        this.subtitleText = subtitleText;
    }

}
