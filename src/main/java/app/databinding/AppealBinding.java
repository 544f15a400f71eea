/*
 * Base data binding for a layout that shows an AppealModel. It keeps the layout's status text view
 * and the current appeal. Subclasses implement setAppeal, and getAppeal returns whatever the
 * public appeal field holds.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import by.solrivo.domain.models.AppealModel;

public abstract class AppealBinding extends ViewDataBinding {

    public static final int NO_ID = 0;
    public AppealModel appeal;
    public final AppCompatTextView statusText;

    public AppealBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView statusText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusText = statusText;
    }

    public abstract void setAppeal(AppealModel Appeal);


    public AppealModel getAppeal() {

        return appeal;

    }
}
