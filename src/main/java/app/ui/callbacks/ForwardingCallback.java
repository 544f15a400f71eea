/*
 * AutoTopUpAction implementation that holds a ForwardingTarget, an interface that declares no
 * methods.
 */
package app.ui.callbacks;

import app.ui.images.AutoTopUpAction;

public final class ForwardingCallback implements AutoTopUpAction {
    public final ForwardingTarget callback;

    public interface ForwardingTarget {
    }

    public ForwardingCallback(ForwardingTarget callback, int pos) {
        this.callback = callback;
    }
}
