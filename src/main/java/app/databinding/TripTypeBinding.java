/*
 * Holds a radio button and name text for one trip option row, with two variables: the
 * SubscriptionModelItem shown and the StartRentViewModel it belongs to. Both variables have
 * abstract setters for subclasses and getters that return the stored value or null.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.rent.start.StartRentViewModel;
import app.rent.start.SubscriptionModelItem;

public abstract class TripTypeBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final AppCompatRadioButton radioButton;
    public final AppCompatTextView nameText;
    /**
     * Both fields are public, so they can be written directly without going through the setters.
     */
    public SubscriptionModelItem tripOption;
    public StartRentViewModel tripType;

    public TripTypeBinding(Object component, View view, int viewCount, AppCompatRadioButton radioButton,
            AppCompatTextView nameText) {
        super(component, view, viewCount);
        this.radioButton = radioButton;
        this.nameText = nameText;
    }

    public abstract void setTripOption(SubscriptionModelItem tripOption);


    public SubscriptionModelItem getTripOption() {

        return tripOption;

    }

    public abstract void setTripType(StartRentViewModel tripType);


    public StartRentViewModel getTripType() {

        return tripType;

    }
}
