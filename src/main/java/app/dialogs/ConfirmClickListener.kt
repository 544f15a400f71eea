/*
 * Dispatches clicks by an integer code, casting owner to the type each code names and acting on
 * it: dismissing, cancelling, showing the rating dialog, sending rides or advancing the wizard.
 * Codes outside 0 to 5 go to a numpad backspace.
 */
package app.dialogs

import android.os.Bundle
import android.view.View
import by.solrivo.ui.screens.map.finishRide.FinishRideActivity
import by.solrivo.ui.screens.registration.wizard.WizardActivity
import by.solrivo.ui.views.NumPad
import app.ui.base.AvatarChangeable
import app.ride.RideFragment
import app.ride.rating.RateTripDialog
import app.ui.dialog.SubscriptionMapper
import wizard.FinishWizardFragment

class ConfirmClickListener(
    val owner: Any,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            1 -> (owner as ErrorDialogFragment).dialog?.dismiss()
            2 -> (owner as AvatarChangeable).onCancel()
            3 -> {
                (owner as FinishRideActivity).let { activity ->
                    val dialog = RateTripDialog()

                    // The rating dialog gets an empty arguments Bundle and is shown with its
                    // class's canonical name as the fragment tag.
                    dialog.arguments = Bundle()
                    dialog.show(
                        activity.supportFragmentManager,
                        RateTripDialog::class.java.canonicalName
                    )
                }
            }
            4 -> (owner as RideFragment).rideViewModel.let { viewModel ->
                val rides = viewModel.currentRides.value

                // When no current rides are loaded, nothing is sent; otherwise a copy of the rides
                // list is passed to SubscriptionMapper.send together with
                // _forceFinishTimerFinished.
                if (rides != null) {
                    SubscriptionMapper.send(viewModel._forceFinishTimerFinished, rides.toList())
                }
            }
            5 -> (owner as FinishWizardFragment).let { fragment ->
                (fragment.activity as WizardActivity).goToNextStep()
            }
            0 -> {
                (owner as ActionDialogFragment).onCancelCallback?.invoke()
                owner.dialog?.dismiss()
            }
            else -> (owner as NumPad.NumPadListener).onBackspace()
        }
    }
}
