/*
 * Base binding that exposes the gallery screen's coordinator, close button, counter text and image
 * pager for code to use directly.
 */
package app.gallery.binding;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class GalleryActivityBinding extends ViewDataBinding {

    public final CoordinatorLayout coordinatorLayout;
    public final FloatingActionButton closeButton;
    public final TextView counterText;
    public final ViewPager2 galleryPager;

    public GalleryActivityBinding(Object _bindingComponent, View _root, CoordinatorLayout coordinatorLayout, FloatingActionButton closeButton, TextView counterText, ViewPager2 galleryPager) {
        // The 0 tells ViewDataBinding that the gallery binding observes no local fields, so data
        // changes never trigger a rebind.
        super(_bindingComponent, _root, 0);
        this.coordinatorLayout = coordinatorLayout;
        this.closeButton = closeButton;
        this.counterText = counterText;
        this.galleryPager = galleryPager;
    }
}
