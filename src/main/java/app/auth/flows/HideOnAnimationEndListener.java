/*
 * Animator listener that hides a card view once its animation ends, if the card is meant to end up
 * hidden.
 */
package app.auth.flows;

import android.animation.Animator;
import android.view.View;

import com.google.android.material.card.MaterialCardView;

public final class HideOnAnimationEndListener implements Animator.AnimatorListener {
    public final boolean visible;

    public final View view;

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    public HideOnAnimationEndListener(MaterialCardView materialCardView, boolean z) {
        this.visible = z;
        this.view = materialCardView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // When visible is true the view is left as it is; only the false case sets GONE, removing
        // it from layout.
        if (!this.visible) {
            this.view.setVisibility(View.GONE);
        }
    }
}
