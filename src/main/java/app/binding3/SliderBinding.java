/*
 * Declares the views of a scale question layout and the scale question they present. The views are
 * a slider with title, divider and several label text views. The class has no binding logic of its
 * own: the constructor stores the eleven views as given. inflate builds
 * form_question_scale_option_item through the data binding library, which supplies the concrete
 * binding.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.form.ScaleQuestion;

import com.google.android.material.slider.Slider;

public abstract class SliderBinding extends ViewDataBinding {
    public static final int sVersion = 0;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView counterView;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final Slider sliderView;

    @NonNull
    public final TextView hintView;

    @NonNull
    public final TextView minLabelView;

    @NonNull
    public final TextView maxLabelView;

    @NonNull
    public final TextView startLabelView;

    @NonNull
    public final TextView endLabelView;

    /**
     * Read as a FormAnswerItem by SliderImpl, which binds only its description, required flag and
     * error text.
     */
    @Bindable
    public ScaleQuestion item;

    /**
     * Parameters are stored into fields of the same names; SliderImpl decides which layout view
     * lands in each.
     */
    public SliderBinding(Object bindingComponent, View view, ConstraintLayout container, TextView counterView,
                         AppCompatTextView titleView, View divider, TextView labelView,
                         Slider sliderView, TextView hintView, TextView minLabelView, TextView maxLabelView,
                         TextView startLabelView, TextView endLabelView) {
        super(bindingComponent, view, 0);
        this.container = container;
        this.counterView = counterView;
        this.titleView = titleView;
        this.divider = divider;
        this.labelView = labelView;
        this.sliderView = sliderView;
        this.hintView = hintView;
        this.minLabelView = minLabelView;
        this.maxLabelView = maxLabelView;
        this.startLabelView = startLabelView;
        this.endLabelView = endLabelView;
    }

    public static SliderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.branelor.ruralvista.R.layout.form_question_scale_option_item, root, attachToRoot, null);
    }
}
