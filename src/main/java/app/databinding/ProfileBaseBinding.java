/*
 * Base binding for a profile layout that holds a PaymentPresenter variable and keeps four of the
 * ten views passed to its constructor: both cards, the close button and the profile info layout.
 * Subclasses implement setProfile, and getProfile returns the stored presenter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.payment.coroutines.PaymentPresenter;

public abstract class ProfileBaseBinding extends ViewDataBinding {

    protected PaymentPresenter profile;
    public final CardView bottomCard;
    public final AppCompatImageButton closeButton;
    public final CardView topCard;
    public final ConstraintLayout contentLayout;

    public ProfileBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView bottomCard
        , AppCompatImageButton closeButton
        , ImageView ivAvatar
        , CardView profileCard
        , ConstraintLayout profileInfoLayout
        , TextView tvEmailValue
        , TextView tvMobileValue
        , LinearLayout userInfoLayout
        , ConstraintLayout layout
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomCard = bottomCard;
        this.closeButton = closeButton;
        // profileCard is exposed as topCard and profileInfoLayout as contentLayout, so code using
        // these fields must use the new names.
        this.topCard = profileCard;
        this.contentLayout = profileInfoLayout;
    }

    public abstract void setProfile(PaymentPresenter Profile);


    public PaymentPresenter getProfile() {

        return profile;

    }

}
