/*
 * Animation callback that hides the rating dialog's comment input once the animation finishes. The
 * start and repeat callbacks do nothing.
 */
package app.ride.rating;

import app.databinding.RideRatingBinding;

import android.view.animation.Animation;

import kotlin.jvm.internal.Intrinsics;

public final class AnimationHideListener implements Animation.AnimationListener {
    public final RateTripDialog owner;

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        RideRatingBinding binding = this.owner.binding;
        if (binding != null) {
            // Value 4 is View.INVISIBLE, so the input keeps its layout space instead of collapsing
            // as GONE would.
            binding.commentInput.setVisibility(4);
            return;
        }
        // A null binding means the dialog's property was never initialised. The helper throws, so
        // the throw null after it does not run.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    public AnimationHideListener(RateTripDialog rateTripDialog) {
        this.owner = rateTripDialog;
    }
}
