/*
 * Holds a settings row's title, subtitle, description, switch, delete button and ConstraintLayout,
 * plus a BalanceViewModel variable that subclasses set through setSettings.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import balance.BalanceViewModel;

public abstract class SettingsBinding extends ViewDataBinding {

    public final TextView descriptionText;
    public final SwitchCompat toggle;
    public final TextView subtitleText;
    public final TextView titleText;
    public final AppCompatImageButton deleteButton;
    public final ConstraintLayout rootLayout;
    public BalanceViewModel viewModel;

    public SettingsBinding(Object component, View view, int viewCount, CardView root, TextView descriptionText,
            SwitchCompat toggle, TextView subtitleText, TextView titleText, AppCompatImageButton deleteButton,
            ConstraintLayout rootLayout, ConstraintLayout dividerLayout, TextView footerText) {
        // root, dividerLayout and footerText are received but not stored.
        super(component, view, viewCount);
        this.descriptionText = descriptionText;
        this.toggle = toggle;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.deleteButton = deleteButton;
        this.rootLayout = rootLayout;
    }

    /**
     * A separate public field from viewModel; getSettings reads viewModel, not this one.
     */
    public BalanceViewModel mSettings;

    public abstract void setSettings(BalanceViewModel viewModel);


    public BalanceViewModel getSettings() {

        // Returns viewModel, which stays null until something assigns it.
        return viewModel;

    }
}
