/*
 * Holds the ten views of the school subscription screen under a root ConstraintLayout: a search
 * field and its input layout, two recycler lists, a floating action button, a title and three
 * buttons. No observable slots are reserved, so nothing here reacts to data changes, and the
 * implementation only locates the views.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SubscribeSchoolsBinding extends ViewDataBinding {

    /**
     * Set to 0 in the static initializer.
     */
    public static final int DEFAULT_VALUE;
    public final MaterialButton cancelButton;
    public final MaterialButton doneButton;
    public final TextInputEditText searchEditText;
    public final TextInputLayout searchInputLayout;
    public final RecyclerView schoolElementsList;
    public final MaterialButton secondaryButton;
    public final FloatingActionButton subscribeSchoolsFab;
    public final TextView subscribeSchoolsTitle;
    public final RecyclerView subscribeElementsList;
    public final ConstraintLayout rootLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Argument order differs from field order. The three buttons map to cancel, done and secondary
     * in that order, and the first RecyclerView becomes schoolElementsList, the second
     * subscribeElementsList.
     */
    public SubscribeSchoolsBinding(Object obj, View view, MaterialButton materialButton, MaterialButton materialButton2, MaterialButton materialButton3, ConstraintLayout constraintLayout, TextInputEditText textInputEditText, RecyclerView recyclerView, RecyclerView recyclerView2, FloatingActionButton floatingActionButton, TextView textView, TextInputLayout textInputLayout) {
        super(obj, view, 0);
        cancelButton = materialButton;
        doneButton = materialButton2;
        secondaryButton = materialButton3;
        rootLayout = constraintLayout;
        searchEditText = textInputEditText;
        schoolElementsList = recyclerView;
        subscribeElementsList = recyclerView2;
        subscribeSchoolsFab = floatingActionButton;
        subscribeSchoolsTitle = textView;
        searchInputLayout = textInputLayout;
    }
}
