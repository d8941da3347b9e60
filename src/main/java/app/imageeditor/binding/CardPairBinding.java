/*
 * Base binding for a layout with two Material cards; it stores both card views and passes NO_ID,
 * which is zero, as the count of observed fields, so no LiveData is watched.
 */
package app.imageeditor.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardPairBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

    public final MaterialCardView firstCard;

    public final MaterialCardView secondCard;

    public CardPairBinding(Object bindingComponent, View root, MaterialCardView firstCard, MaterialCardView secondCard) {
        super(bindingComponent, root, NO_ID);
        this.firstCard = firstCard;
        this.secondCard = secondCard;
    }


}
