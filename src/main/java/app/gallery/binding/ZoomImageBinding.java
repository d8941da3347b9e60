package app.gallery.binding;

import android.view.View;

import androidx.databinding.r_2;

import com.jsibbold.zoomage.ZoomageView;

public abstract class ZoomImageBinding extends r_2 {

    public final ZoomageView zoomImage;

    public ZoomImageBinding(Object _bindingComponent, View _root, ZoomageView zoomImage) {
        super(0, _root, _bindingComponent);
        this.zoomImage = zoomImage;
    }
}
