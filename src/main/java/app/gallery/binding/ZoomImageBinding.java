/*
 * Base binding holding the single zoomable image view of a gallery page.
 */
package app.gallery.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jsibbold.zoomage.ZoomageView;

public abstract class ZoomImageBinding extends ViewDataBinding {

    public final ZoomageView zoomImage;

    public ZoomImageBinding(Object _bindingComponent, View _root, ZoomageView zoomImage) {
        super(_bindingComponent, _root, 0);
        this.zoomImage = zoomImage;
    }
}
