/*
 * Binds an item's title to a text view and its description to an ExpandableTextView, both as the
 * expandable text and as its content description. invalidateAll sets bit 0x2 and schedules
 * executeBindings. A pass with bit 0x1 or 0x2 set reads the item once and pushes both values, or
 * pushes nulls when the item is null.
 */
package app.binding3;

import androidx.databinding.ViewDataBinding;
import com.branelor.ruralvista.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.branelor.core.ui.customviews.ExpandableTextView;

import adapters.TextBindingAdapter;
import app.form.FormAnswerItem;

public final class ExpandableFieldBinding extends ExpandableTextBinding {

    /**
     * Maps three view ids to slots 3–5 of the mapped array. Those views are captured, but none is
     * passed to the base class, which takes only slots 1 and 2.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags;
    static {
        viewIds.put(com.branelor.ruralvista.R.id.sectionIndicatorView, 3);
        viewIds.put(com.facebook.stetho.R.id.content, 4);
        viewIds.put(com.branelor.ruralvista.R.id.questionsCounter, 5);
    }


    public ExpandableFieldBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, viewIds));
    }


    private ExpandableFieldBinding(View view, Object[] bindings) {
        super(null, view, (ExpandableTextView) bindings[2], (TextView) bindings[1]);
        dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        descriptionView.setTag(null);
        titleText.setTag(null);
        view.setTag(com.branelor.ruralvista.R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }


    @Override
    public final boolean onFieldChange(int index, Object object, int state) {
        return false;
    }


    @Override
    public final void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a concurrent invalidateAll schedules a
            // new pass rather than being dropped.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0L;
        }


        FormAnswerItem itemLocal = item;
        String itemTitle = null;
        String itemDescription = null;
        boolean isItem = itemLocal != null;
        boolean shouldObserveTitle = (dirtyFlagsLocal & 0x3L) != 0;
        // Both values stay null unless the mask matches and an item is present, so a null item
        // blanks the title and description.
        if (shouldObserveTitle && isItem) {

            itemTitle = itemLocal.title;
            itemDescription = itemLocal.description;
        }

        if (shouldObserveTitle) {
            // Content descriptions are only set on API level 4 and above.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                descriptionView.setContentDescription(itemDescription);
            }
            descriptionView.setExpandableText(itemDescription);
            TextBindingAdapter.setText(titleText, itemTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
