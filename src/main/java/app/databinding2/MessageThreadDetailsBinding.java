/*
 * Holds the views of a read-receipt row (avatar, badge, name and subtitle) together with the view
 * model, a sent flag and the Participant the row describes. setRecipient stores the participant
 * and marks the binding dirty; setIsSent is left to the subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.branelor.chat.ui.messageinfo.MessagesThreadDetailsViewModel;

import app.chat.thread.Participant;

public abstract class MessageThreadDetailsBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public MessagesThreadDetailsViewModel viewModel;
    public Boolean isSent;
    public Participant participant;
    public final ImageView avatarImage;
    public final ImageView badgeImage;
    public final TextView nameText;
    public final TextView subtitleText;

    static {
        DEFAULT_VALUE = 0;
    }

    public MessageThreadDetailsBinding(Object someObject, View someView, ImageView aImage,
            ImageView bImage, TextView nText, TextView subText) {
        // Zero observable slots, so changes inside the participant or view model are not observed;
        // only setRecipient's invalidateAll triggers a rebind.
        super(someObject, someView, 0);
        this.avatarImage = aImage;
        this.badgeImage = bImage;
        this.nameText = nText;
        this.subtitleText = subText;
    }

    public abstract void setIsSent(Boolean boolean1);

    public Participant getRecipient() {
        return participant;
    }

    /** The member whose read receipt the row shows. */
    public void setRecipient(Participant recipient) {
        this.participant = recipient;
        invalidateAll();
    }
}
