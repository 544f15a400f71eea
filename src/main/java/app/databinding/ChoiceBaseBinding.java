/*
 * Base for a binding with no view fields that carries a ReportPhotoModelItem as its state.
 * Subclasses implement setState, and getState returns the public state field as it stands.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import report.ReportPhotoModelItem;

public abstract class ChoiceBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;

    public ReportPhotoModelItem state;

    public ChoiceBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setState(ReportPhotoModelItem State);


    public ReportPhotoModelItem getState() {

        return state;

    }

}
