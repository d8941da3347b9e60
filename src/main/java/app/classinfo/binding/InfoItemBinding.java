package app.classinfo.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ui.classinfo.TeacherUI;

public abstract class InfoItemBinding extends ViewDataBinding {
    public static final int STATIC_INIT;
    public TeacherUI mContentInfo;
    public final ImageView imageView;
    public final TextView nameText;

    static {
        STATIC_INIT = 0;
    }

    public InfoItemBinding(Object _bindingComponent, View _root, ImageView imageView2, TextView nameText2) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView2;
        this.nameText = nameText2;
    }
}
