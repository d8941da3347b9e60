/*
 * Holds the four views of a blurred-background layout for subclasses to fill in: a blur container,
 * an action button, a close button and a title. The base constructor is told to reserve five
 * observable slots.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.branelor.core.ui.customviews.blurkit.BlurLayout;
import com.google.android.material.button.MaterialButton;

public abstract class BlurBackgroundBinding extends ViewDataBinding {

    public final MaterialButton actionButton;
    public final AppCompatImageButton closeButton;
    public final BlurLayout blurLayout;
    public final TextView titleText;

    public BlurBackgroundBinding(Object obj, View view, BlurLayout blurLayout, MaterialButton materialButton, AppCompatImageButton appCompatImageButton, TextView textView) {
        super(obj, view, 5);
        this.blurLayout = blurLayout;
        actionButton = materialButton;
        closeButton = appCompatImageButton;
        titleText = textView;
    }
}
