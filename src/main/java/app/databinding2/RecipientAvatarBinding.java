/*
 * Holds the avatar, badge, name and subtitle views of a recipient row, along with the RecipientUI
 * and thread view model it binds, for a data-binding subclass to fill in.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.branelor.chat.ui.MessagesThreadViewModel;
import com.branelor.chat.ui.models.RecipientUI;

public abstract class RecipientAvatarBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public RecipientUI recipient;
    public MessagesThreadViewModel viewModel;
    public final ImageView avatarImage;
    public final ImageView badgeImage;
    public final TextView nameText;
    public final TextView subtitleText;

    static {
        DEFAULT_VALUE = 0;
    }

    public RecipientAvatarBinding(Object someObject, View someView, ImageView anImage, ImageView bImage,
            TextView recipientName, TextView recipientSubtitle) {
        // One observable slot is reserved, so a subclass can register a single observed value at
        // slot 0.
        super(someObject, someView, 1);
        this.avatarImage = anImage;
        this.badgeImage = bImage;
        this.nameText = recipientName;
        this.subtitleText = recipientSubtitle;
    }
}
