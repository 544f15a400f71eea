/*
 * Observes any value and uses an integer code to pick how both the screen object and the value are
 * cast and applied. Each case updates one kind of screen: it shows a coupon dialog, sets a ride
 * result, submits list items, posts a checkout form to a web view, diffs a country list, switches
 * the torch or turns an error state into a dialog. Any other code treats the screen as a
 * MediatorLiveData of Tuple5 and replaces only its first slot. This means a mediator in that role
 * must already hold a tuple before anything is emitted.
 */
package app.coupon

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import app.dialogs.ConnectionErrorDialogFragment
import app.dialogs.MessageDialogFragment
import app.dialogs.NotEnoughMoneyDialog
import app.error.CodedException
import app.error.MinimalRideAmountException
import app.error.NetworkException
import app.error.NoNetworkException
import app.ui.FragmentWalletOpener
import app.ui.base2.BaseViewModel.UiState
import app.ui.common.Tuple5
import app.ui.countrycode.CountryCodeDiffCallback
import app.ui.countrycode.CountryCodeItem
import by.solrivo.domain.models.RideModel
import by.solrivo.ui.screens.coupons.fragment.ActivateCouponFragment
import by.solrivo.ui.screens.map.finishRide.FinishRideActivity
import by.solrivo.ui.screens.menu.support.appeals.list.AppealsListFragment
import by.solrivo.ui.screens.payment.liqpay.LiqPayFragment
import by.solrivo.ui.screens.promotions.list.PromotionsListFragment
import by.solrivo.ui.screens.registration.phoneNumberValidation.phoneNumber.countryCode.CountryCodeDialog
import by.solrivo.ui.screens.report.form.ReportFormFragment
import by.solrivo.ui.screens.scan.camera.ScanCameraFragment
import by.solrivo.ui.screens.wallet.fragments.recharge.RechargeFragment
import by.solrivo.ui.screens.wallet.fragments.recharge.changePaymentDialog.ChangePaymentMethodDialogFragment
import liqpay.LiqPayCheckoutEvent
import ua.com.bikenow.R

// Routes the observed value to the screen handler selected by [type].
class ScreenObserver(
    private val screen: Any,
    private val type: Int
) : Observer<Any?> {
    /**
     * If screen or output is not the type that the code expects, the cast throws
     * ClassCastException. Nullable casts such as String? and RideModel? let null through, while
     * non-nullable casts such as List<*>, Boolean and UiState throw on null.
     */
    override fun onChanged(output: Any?) {
        when (type) {
            0 -> with(screen as ActivateCouponFragment) {
                output as String?
                binding.couponInput.text?.clear()

                val title = getString(R.string.activate_coupon_dialog_title)
                // The formatted resource is rendered as HTML, so markup in the body string and in
                // the inserted coupon name becomes styled text.
                val message = Html.fromHtml(
                    getString(R.string.activate_coupon_dialog_body, output)
                )

                MessageDialogFragment().also {
                    it.arguments = Bundle().apply {
                        putString("TITLE", title)
                        putCharSequence("MESSAGE", message)
                    }
                }.show(childFragmentManager, MessageDialogFragment::class.java.canonicalName)
            }

            1 -> {
                output as RideModel?
                with(screen as FinishRideActivity) {

                    // Sets the activity result without finishing the activity. The putExtra
                    // overload chosen here requires RideModel to be Parcelable or Serializable.
                    val intent = Intent()
                    intent.putExtra(
                        "EXTRA_RIDE_MODEL",
                        output
                    )
                    setResult(Activity.RESULT_OK, intent)
                }
            }

            2 -> {
                (screen as AppealsListFragment).adapter.value.submitItems(output as List<*>)
            }

            3 -> {
                // The form is POSTed: the data string becomes the request body, encoded with the
                // platform default charset.
                output as LiqPayCheckoutEvent
                (screen as LiqPayFragment).binding.webView.postUrl(
                    output.url,
                    output.data.toByteArray()
                )
            }

            4 -> {
                (screen as PromotionsListFragment).adapter.submitItems(output as List<*>)
            }

            // A null list is ignored, so the loading wheel stays visible until a list arrives.
            5 -> with(screen as CountryCodeDialog) {
                output as List<CountryCodeItem>?
                if (output != null) {

                    // The drawable must be an AnimatedVectorDrawable, or the cast on the next line
                    // throws.
                    binding.wheelIcon.visibility = View.GONE
                    (binding.wheelIcon.drawable as AnimatedVectorDrawable).stop()

                    listAdapter.also {
                        // The callback reads it.items by reference. The diff therefore has to be
                        // computed before the items are cleared, and the stored result is
                        // dispatched after the new items are in place.
                        val countryCodeDiffCallback = CountryCodeDiffCallback(it.items, output)
                        val diffResult = DiffUtil.calculateDiff(countryCodeDiffCallback)

                        it.items.clear()
                        it.items.addAll(output)
                        diffResult.dispatchUpdatesTo(it)
                        binding.countryList.scrollToPosition(0)
                    }
                }
            }

            6 -> (screen as ReportFormFragment).attachmentAdapter.submitItems(output as List<*>)

            7 -> with(screen as ScanCameraFragment) {
                output as Boolean
                with(binding.barcodeView) {
                    // The flag is inverted. For example, output false gives isLightOn true, so the
                    // torch is turned on; output true turns it off.
                    val isLightOn = !output

                    if (isLightOn) {
                        barcodeView.setTorch(true)
                        setTorchOn()
                    } else {
                        barcodeView.setTorch(false)
                        setTorchOff()
                    }
                }
            }

            8 -> (screen as RechargeFragment).adapterDelegate.value.submitItems(output as List<*>)

            9 -> with(screen as ChangePaymentMethodDialogFragment) {
                output as UiState
                // Only Error states are handled, and every other UiState is ignored.
                if (output is UiState.Error) {
                    with(output.error) {

                        when {
                            // The checks run top to bottom and the first match wins, so these two
                            // types get their own dialogs before the generic message fallback.
                            this is NoNetworkException -> {
                                ConnectionErrorDialogFragment().also {
                                    it.arguments = Bundle()
                                }.show(childFragmentManager, ConnectionErrorDialogFragment::class.java.canonicalName)
                            }

                            this is MinimalRideAmountException -> {
                                val walletOpener = FragmentWalletOpener(screen)
                                NotEnoughMoneyDialog().also {
                                    it.callback = walletOpener
                                }.show(childFragmentManager, ConnectionErrorDialogFragment::class.java.canonicalName)
                            }

                            else -> {
                                // A CodedException shows the string resource named by its code,
                                // and a NetworkException shows the common error text. Anything
                                // else shows its localized message, or the common text when that
                                // message is null.
                                val errorMessage = when {
                                    this is CodedException ->
                                        getString(this.code)

                                    this is NetworkException ->
                                        getString(R.string.error_message_common)

                                    else ->
                                        getLocalizedMessage() ?: getString(R.string.error_message_common)
                                }

                                showErrorDialog(errorMessage)
                            }
                        }
                    }
                }
            }

            else -> {
                // This cast is unchecked, and value!! throws if the mediator has no value yet. For
                // example, a tuple (a, b, c, d, e) with output x becomes (x, b, c, d, e).
                // Assigning value must happen on the main thread.
                val liveData = screen as MediatorLiveData<Tuple5<Any?, Any?, Any?, Any?, Any?>>
                liveData.value!!.also {
                    liveData.value = Tuple5(output, it.second, it.third, it.fourth, it.fifth)
                }
            }
        }
    }
}
