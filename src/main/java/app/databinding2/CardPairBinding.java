package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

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
        super(someObject, someView, 0);
        this.firstCard = cCard;
        this.secondCard = cCard2;
    }
}
