package app.gallery.binding;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.r_2;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class GalleryActivityBinding extends r_2 {

    public final CoordinatorLayout coordinatorLayout;
    public final FloatingActionButton closeButton;
    public final TextView counterText;
    public final ViewPager2 galleryPager;

    public GalleryActivityBinding(Object _bindingComponent, View _root, CoordinatorLayout coordinatorLayout, FloatingActionButton closeButton, TextView counterText, ViewPager2 galleryPager) {
        super(0, _root, _bindingComponent);
        this.coordinatorLayout = coordinatorLayout;
        this.closeButton = closeButton;
        this.counterText = counterText;
        this.galleryPager = galleryPager;
    }
}
