/*
 * Base class for a layout with two Material cards; it gives subclasses a field for each card and
 * an inflate that goes through the library's registered binding mapper.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branelor.ruralvista.R;

import com.google.android.material.card.MaterialCardView;

public abstract class CardPairBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final MaterialCardView firstCard;
    public final MaterialCardView secondCard;

    static {
        DEFAULT_VALUE = 0;
    }

    public CardPairBinding(Object someObject, View someView, MaterialCardView cCard,
            MaterialCardView cCard2) {
        // Zero observable slots, since the pair binds no observed data.
        super(someObject, someView, 0);
        this.firstCard = cCard;
        this.secondCard = cCard2;
    }

    public static CardPairBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal picks the binding class for message_failed_bottom_sheet_dialog from the
        // mapper; the result is cast to CardPairBinding, so that mapping must yield a subclass of
        // it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.message_failed_bottom_sheet_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
