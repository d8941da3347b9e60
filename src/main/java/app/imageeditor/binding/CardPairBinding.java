package app.imageeditor.binding;

import android.view.View;

import androidx.databinding.r_2;

import com.google.android.material.card.MaterialCardView;

public abstract class CardPairBinding extends r_2 {

    public static final int NO_ID = 0;

    public final MaterialCardView firstCard;

    public final MaterialCardView secondCard;

    public CardPairBinding(Object bindingComponent, View root, MaterialCardView firstCard, MaterialCardView secondCard) {
        super(NO_ID, root, bindingComponent);
        this.firstCard = firstCard;
        this.secondCard = secondCard;
    }


}
