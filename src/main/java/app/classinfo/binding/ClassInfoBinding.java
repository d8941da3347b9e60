/*
 * Declares the views of a class information screen (header image, list, title, wait-list progress
 * and web view) plus a field for its ClassInfoViewModel, and leaves locating the views and binding
 * values to a concrete subclass.
 */
package app.classinfo.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.core.ui.customviews.WaitListProgress;
import com.branelor.rooms.classinfo.ui.ClassInfoViewModel;
import com.google.android.material.textview.MaterialTextView;

public abstract class ClassInfoBinding extends ViewDataBinding {

    public final AppCompatImageView imageView;
    public final RecyclerView recyclerView;
    public final MaterialTextView titleText;
    public final WaitListProgress progress;
    public final WebView webView;

    /**
     * Plain public field with no setter here, so assigning it does not request a rebind by itself.
     */
    public ClassInfoViewModel viewModel;

    public ClassInfoBinding(Object _bindingComponent, View _root, AppCompatImageView imageView, RecyclerView recyclerView, MaterialTextView titleText, WaitListProgress progress, WebView webView) {
        // 4 is passed to ViewDataBinding as the number of observable fields a subclass can track.
        super(_bindingComponent, _root, 4);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.progress = progress;
        this.webView = webView;
    }

}
