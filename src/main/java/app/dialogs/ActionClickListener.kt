/*
 * Routes a click to one of several owners chosen by an integer code: each branch casts owner to
 * the type that code stands for and calls its handler, so the code passed in must match the owner
 * or the cast throws ClassCastException. Any code other than 0 to 6 is taken as a numpad digit.
 */
package app.dialogs

import android.view.View
import android.widget.TextView
import by.solrivo.ui.screens.map.finishRide.FinishRideActivity
import by.solrivo.ui.views.NumPad
import app.ui.base.AvatarChangeable
import app.ui.BindingViewHolder
import app.ui.countrycode.CountryCodeViewHolder
import app.logout.LogoutDialogFragment

class ActionClickListener(
    val owner: Any,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            1 -> (owner as NotEnoughMoneyDialog).dialog?.dismiss()
            2 -> (owner as AvatarChangeable).onConfirm()
            3 -> (owner as BindingViewHolder<Any?, *>).onClick(owner.item)
            4 -> (owner as FinishRideActivity).binding.camera?.requestTakePicture()
            5 -> (owner as LogoutDialogFragment).dialog?.dismiss()
            6 -> (owner as CountryCodeViewHolder).clickListener.invoke(owner.item)
            // Runs the OK callback before dismissing; the cast on the line before lets
            // owner.dialog compile without a second cast.
            0 -> {
                (owner as ActionDialogFragment).onOkCallback?.invoke()
                owner.dialog?.dismiss()
            }
            else -> (owner as NumPad.NumPadListener).onDigitEntered((v as TextView).text.toString())
        }
    }
}
