/*
 * Holds a recipient row's avatar, name and subtitle views plus the RecipientUI being shown. Each
 * subclass decides through setRecipient how a new recipient reaches the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.branelor.chat.ui.models.RecipientUI;

public abstract class RecipientItemBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public RecipientItemBaseBinding(Object obj, View view, ImageView imageView, TextView textView, TextView textView2) {
        super(obj, view, 0);
        this.mAvatar = imageView;
        this.mName = textView;
        this.mSubtitle = textView2;
    }
    /**
     * Public and written by setRecipient; assigning it directly bypasses setRecipient.
     */
    public RecipientUI mRecipient;
    public final ImageView mAvatar;
    public final TextView mName;
    public final TextView mSubtitle;

    public RecipientUI getRecipient() {
        return mRecipient;
    }

    public abstract void setRecipient(RecipientUI recipient);
}
