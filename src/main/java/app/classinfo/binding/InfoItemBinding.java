package app.classinfo.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ui.classinfo.TeacherUi;

public abstract class InfoItemBinding extends ViewDataBinding {
    public static final int STATIC_INIT;
    public TeacherUi mContentInfo;
    public final ImageView imageView;
    public final TextView nameText;

    static {
        STATIC_INIT = 0;
    }

    public InfoItemBinding(Object _bindingComponent, View _root, ImageView imageView2, TextView nameText2) {
        super(0, _root, _bindingComponent);
        this.imageView = imageView2;
        this.nameText = nameText2;
    }
}
