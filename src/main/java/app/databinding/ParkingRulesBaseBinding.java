/*
 * Base binding for the parking rules layout. It stores the cancel button, the finish-ride button
 * and the rules text as public fields under new names: btnCancel becomes cancelButton,
 * btnFinishRide becomes finishButton and tvParkingRules becomes rulesText.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ParkingRulesBaseBinding extends ViewDataBinding {

    public final AppCompatButton cancelButton;
    public final AppCompatButton finishButton;
    public final AppCompatTextView rulesText;

    public ParkingRulesBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton btnCancel
        , AppCompatButton btnFinishRide
        , AppCompatTextView tvParkingRules
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = btnCancel;
        this.finishButton = btnFinishRide;
        this.rulesText = tvParkingRules;
    }

}
