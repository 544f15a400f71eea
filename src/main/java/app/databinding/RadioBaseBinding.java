/*
 * Base binding for a layout with one radio button, exposed as radioButton, and a SubscriptionItem
 * variable named settings. Subclasses implement setSettings, and getSettings returns the stored
 * item.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;

import app.subscription.SubscriptionItem;

public abstract class RadioBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_STATE = 0;

    /**
     * Null until a subclass stores a value in setSettings.
     */
    protected SubscriptionItem settings;
    public final AppCompatRadioButton radioButton;

    public RadioBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatRadioButton appCompatRadioButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioButton = appCompatRadioButton;
    }

    public abstract void setSettings(SubscriptionItem Settings);


    public SubscriptionItem getSettings() {

        return settings;

    }

}
