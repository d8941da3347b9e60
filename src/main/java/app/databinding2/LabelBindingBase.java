/*
 * Base binding that stores no views and observes zero local fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LabelBindingBase extends ViewDataBinding {
    public LabelBindingBase(Object obj, View view) {
        super(obj, view, 0);
    }
}
