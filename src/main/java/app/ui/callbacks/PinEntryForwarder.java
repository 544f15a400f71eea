/*
 * Adapter that passes PinEntryEditText's pin-entered event to a PinValueCallback.
 */
package app.ui.callbacks;

import com.alimuzaffar.lib.pin.PinEntryEditText;

public final class PinEntryForwarder implements PinEntryEditText.OnPinEnteredListener {
    public final PinValueCallback callback;

    public interface PinValueCallback {
        void onValueChanged(int index, CharSequence value);
    }

    public PinEntryForwarder(PinValueCallback callback, int index) {
        this.callback = callback;
    }

    public void onPinEntered(CharSequence pinValue) {
        // The entered pin is passed to the callback with the index 2.
        this.callback.onValueChanged(2, pinValue);
    }
}
