/*
 * Handles button clicks for many unrelated screens by an integer code. Each branch casts owner to
 * its type and acts on it: dismissing dialogs, advancing the wizard, taking a photo, sending a
 * trip without rating or enabling Bluetooth. Any code not listed falls to the image-confirm
 * branch.
 */
package app.dialogs

import android.bluetooth.BluetoothAdapter
import android.view.View
import by.solrivo.domain.models.RideModel
import by.solrivo.ui.screens.map.finishRide.FinishRideActivity
import by.solrivo.ui.screens.registration.wizard.WizardActivity
import by.solrivo.ui.screens.rent.bluetoothDialog.BluetoothDeviceNotFoundDialog
import by.solrivo.ui.screens.rent.bluetoothDialog.EnableBluetoothDialog
import kotlinx.coroutines.launch
import app.ui.base.AvatarChangeable as ImageChangeable
import app.menu.MenuItemViewHolder
import app.ride.rating.RateTripDialog
import ui.finishride.sendWithoutRate
import app.ui.dialog.CommonUtils
import wizard.TutorialWizardFragment
import app.ui.banner.BannerFragment
import ui.finishride.FinishRideFragment

class ButtonClickListener(
    val owner: Any,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            1 -> (owner as MessageDialogFragment).run {
                onOkCallback?.invoke()
                this.dialog?.dismiss()
            }
            2 -> {
                (owner as FinishRideActivity).let { activity ->
                    if (activity.ensurePermission("android.permission.CAMERA", 30149)) {
                        activity.binding.camera?.requestTakePicture()
                    }
                }
            }
            3 -> (owner as FinishRideFragment).run {
                // Reads the ride stored under the "RIDE" key; when it is absent the view model's
                // vehicle type is left unchanged.
                val ride = arguments?.getParcelable<RideModel>("RIDE")

                if (ride != null) {
                    viewModel.vehicleType.value = ride.bike.type
                }
            }
            4 -> {
                (owner as RateTripDialog).run {
                    val viewModel = tripViewModel

                    (CommonUtils.getViewModelScope(viewModel)).launch(
                            block = { viewModel.sendWithoutRate() }
                    )
                }
            }
            5 -> (owner as MenuItemViewHolder).run {
                clickListener(item)
            }
            6 -> (owner as TutorialWizardFragment).let { fragment ->
                (fragment.activity as WizardActivity).goToNextStep()
            }
            0 -> (owner as ConnectionErrorDialogFragment).dialog?.dismiss()
            7 -> (owner as BluetoothDeviceNotFoundDialog).let { dialog ->
                dialog.activity?.onBackPressed()
            }
            8 -> (owner as EnableBluetoothDialog).run {
                // Asks the default adapter to turn Bluetooth on, then closes the dialog without
                // waiting for the adapter to change state.
                BluetoothAdapter.getDefaultAdapter().enable()

                dialog?.dismiss()
            }
            9 -> (owner as BannerFragment).run {
                dialog?.dismiss()
            }
            else -> (owner as ImageChangeable).onConfirm()
        }
    }
}
