/*
 * Binding base for a subscription item that keeps its text views and icon along with two bindable
 * variables, a SubscriptionModel and a SubscriptionHandler. A concrete subclass implements
 * setSubscription and setHandler, and the getters return mSubscription and mHandler as stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.subscriptions.SubscriptionHandler;

import by.solrivo.domain.models.SubscriptionModel;

public abstract class SubscriptionBinding extends ViewDataBinding {
    public static final int bindingVersion = 0;

    public final AppCompatTextView priceText;
    public final AppCompatTextView periodText;
    public final AppCompatTextView descriptionText;
    public final AppCompatTextView featureText;
    public final ImageView iconView;
    public final AppCompatTextView titleText;
    /**
     * Both start as null and stay null until something assigns them.
     */
    public SubscriptionHandler mHandler;
    public SubscriptionModel mSubscription;

    public SubscriptionBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, ImageView imageView) {
        super(obj, view, i);
        // The fields take their views from the parameter positions shown here, so a subclass must
        // pass each view at the matching position.
        this.titleText = appCompatTextView;
        this.priceText = appCompatTextView2;
        this.periodText = appCompatTextView3;
        this.descriptionText = appCompatTextView5;
        this.featureText = appCompatTextView6;
        this.iconView = imageView;
    }

    public abstract void setSubscription(SubscriptionModel subscriptionModel);


    public SubscriptionModel getSubscription() {

        return mSubscription;

    }

    public abstract void setHandler(SubscriptionHandler subscriptionHandler);


    public SubscriptionHandler getHandler() {

        return mHandler;

    }
}
