/*
 * Base for the teacher list item binding: it holds the image and name views and the TeacherUI to
 * show. setTeacher stores the teacher and calls invalidateAll, which the concrete subclass
 * implements to set its dirty bits and schedule executeBindings.
 */
package app.classinfo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branelor.ruralvista.R;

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

    public TeacherUI getTeacher() {
        return mContentInfo;
    }

    /** The teacher the item shows (the layout's variable). */
    public void setTeacher(TeacherUI teacher) {
        // Any value, null included, leads to a full rebind rather than a partial one.
        mContentInfo = teacher;
        invalidateAll();
    }

    /**
     * DataBindingUtil creates whichever concrete binding is registered for the teacher_list_item
     * layout and returns it typed as this base class.
     */
    public static InfoItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.teacher_list_item, root, attachToRoot);
    }
}
