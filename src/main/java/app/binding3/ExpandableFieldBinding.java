package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.branelor.core.ui.customviews.ExpandableTextView;

import app.adapters.TextBindingAdapter;
import app.form.FormAnswerItem;

public final class ExpandableFieldBinding extends ExpandableTextBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags;
    static {
        viewIds.put(com.branelor.ruralvista.R.id.sectionIndicatorView, 3);
        viewIds.put(com.facebook.stetho.R.id.content, 4);
        viewIds.put(com.branelor.ruralvista.R.id.questionsCounter, 5);
    }


    public ExpandableFieldBinding(View view) {
        this(view, androidx.databinding.r_2.s(view, 6, null, viewIds));
    }


    private ExpandableFieldBinding(View view, Object[] bindings) {
        super(null, view, (ExpandableTextView) bindings[2], (TextView) bindings[1]);
        dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        descriptionView.setTag(null);
        titleText.setTag(null);
        view.setTag(com.branelor.ruralvista.R.id.dataBinding, this);
        p();
    }


    @Override
    public final void p() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        F();
    }


    @Override
    public final boolean l() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }


    @Override
    public final boolean B(int index, int state, Object object) {
        return false;
    }


    @Override
    public final void e() {
        long dirtyFlagsLocal;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0L;
        }


        FormAnswerItem itemLocal = item;
        String itemTitle = null;
        String itemDescription = null;
        boolean isItem = itemLocal != null;
        boolean shouldObserveTitle = (dirtyFlagsLocal & 0x3L) != 0;
        if (shouldObserveTitle && isItem) {

            itemTitle = itemLocal.title;
            itemDescription = itemLocal.description;
        }

        if (shouldObserveTitle) {
            // Content descriptions are only set on API level 4 and above.
            if (androidx.databinding.r_2.Q >= 4) {
                descriptionView.setContentDescription(itemDescription);
            }
            descriptionView.setExpandableText(itemDescription);
            TextBindingAdapter.U(titleText, itemTitle);
        }
    }
}
