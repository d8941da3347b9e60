/*
 * Holds a text label and a floating action button as final fields for a data-binding subclass,
 * with no bound data.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FloatingButtonBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final AppCompatTextView labelText;
    public final FloatingActionButton actionButton;

    static {
        DEFAULT_VALUE = 0;
    }

    public FloatingButtonBinding(Object someObject, View someView, AppCompatTextView cTextView, FloatingActionButton extendedFAB) {
        // Zero observable slots are reserved because nothing in this layout is observed.
        super(someObject, someView, 0);
        this.labelText = cTextView;
        this.actionButton = extendedFAB;
    }
}
