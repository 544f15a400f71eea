/*
 * Observer with two modes chosen by kind. Mode 0 passes a Long straight into the timer view. Any
 * other mode reads a Boolean and switches the light label's text and leading icon between the on
 * and off variants.
 */
package app.ride;

import androidx.lifecycle.Observer;

import ua.com.bikenow.R;

import kotlin.jvm.internal.Intrinsics;

public final class RideCountdownLightObserver implements Observer {
    public final int kind;

    public final RideFragment fragment;

    public RideCountdownLightObserver(RideFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.kind) {
            case 0: {
                RideFragment fragment = this.fragment;
                Long l = (Long) object;
                int i = RideFragment.INITIAL_INDEX;

                fragment.getBinding().timerView.setTime(l);
                return;
            }
            default: {
                RideFragment this_p = this.fragment;
                Boolean bool = (Boolean) object;

                // Intrinsics.areEqual tolerates null, so a null value is handled like false and
                // shows the off state.
                if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                    this_p.getBinding().lightText.setText(this_p.getString(R.string.light_on));
                    // Relative start drawable places the icon on the leading side in both
                    // left-to-right and right-to-left layouts. The three zeros leave no drawable
                    // on the other sides.
                    this_p.getBinding().lightText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_light_on, 0, 0, 0);
                } else {
                    this_p.getBinding().lightText.setText(this_p.getString(R.string.light_off));
                    this_p.getBinding().lightText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_light_off, 0, 0, 0);
                }

                return;
            }
        }
    }
}
