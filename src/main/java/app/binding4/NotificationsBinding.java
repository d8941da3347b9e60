/*
 * Abstract data-binding base for the notification settings screen, holding five cards, seven text
 * views, the toolbar and the view model. The constructor only stores the views it is given, so
 * which layout view lands in each field is decided by the order of the subclass's arguments. Two
 * observer slots are reserved for the values the subclass watches.
 */
package app.binding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.branelor.media.settings.ui.NotificationsViewModel;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class NotificationsBinding extends ViewDataBinding {
    public final MaterialCardView fifthCard;
    public final MaterialTextView fifthText;
    public final MaterialCardView firstCard;
    public final MaterialTextView firstText;
    public final MaterialCardView fourthCard;
    public final MaterialTextView fourthText;
    public final MaterialCardView secondCard;
    public final MaterialTextView secondText;
    public final MaterialTextView seventhText;
    public final MaterialCardView thirdCard;
    public final MaterialTextView thirdText;
    public final MaterialToolbar toolbar;
    public NotificationsViewModel viewModel;
    public final MaterialTextView sixthText;

    /**
     * The parameter order, not the names, binds each view: the subclass passes cards and texts in
     * exactly this order, so reordering here would silently swap views.
     */
    public NotificationsBinding(Object obj, View view, MaterialCardView firstCard, MaterialCardView secondCard, MaterialCardView thirdCard, MaterialCardView fourthCard, MaterialCardView fifthCard, MaterialToolbar toolbar, MaterialTextView firstText, MaterialTextView secondText, MaterialTextView thirdText, MaterialTextView fourthText, MaterialTextView fifthText, MaterialTextView sixthText, MaterialTextView seventhText) {
        // Two observable-field slots: the subclass watches one LiveData and one state flow.
        super(obj, view, 2);
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.fourthCard = fourthCard;
        this.fifthCard = fifthCard;
        this.toolbar = toolbar;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.seventhText = seventhText;
        this.sixthText = sixthText;
    }

    // The notification settings screen's name for the card shown while the app's notifications are off
    public MaterialCardView getCvMissingNotifications() { return thirdCard; }
}
