package app.ui.images;

/** Source of the auto top-up switch's change: the wallet binding, through its ForwardingCallback. */
public interface AutoTopUpAction {
}
