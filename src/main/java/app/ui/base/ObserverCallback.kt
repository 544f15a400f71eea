/*
 * Turns LiveData updates into UI actions for many screens through one Observer class. Each
 * instance holds a target object and an integer type, and onChanged casts both the target and the
 * emitted value to whatever that type's branch expects. The caller must pair each type with the
 * matching target and value, or the first cast fails with ClassCastException. Types 0 to 14 each
 * have a branch, and any other type treats the target as a RechargeFragment receiving a
 * UserBalanceModel. Most branches update views, navigate or start activities, while type 2 writes
 * a new vehicle list back into the MapViewModel.
 */
package app.ui.base

import app.payment.adyen.InitAdyenModelItem
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import animation.circularReveal
import app.ui.base2.BaseViewModel
import app.ui.base2.ViewModelActivity
import by.solrivo.domain.models.PhoneNumber
import by.solrivo.domain.models.RideModel
import by.solrivo.domain.models.UserBalanceModel
import by.solrivo.domain.models.VehicleModel
import by.solrivo.domain.models.toPhoneNumberString
import by.solrivo.ui.screens.menu.history.details.HistoryDetailsFragment
import by.solrivo.ui.screens.menu.support.appeals.chat.ChatFragment
import by.solrivo.ui.screens.payment.adyen.AdyenFragment
import by.solrivo.ui.screens.payment.models.BasePaymentModel
import by.solrivo.ui.screens.payment.selector.PaymentCardSelectorFragment
import by.solrivo.ui.screens.registration.createYourProfile.CreateYourProfileActivity
import by.solrivo.ui.screens.registration.phoneNumberValidation.authCode.AuthCodeDto
import by.solrivo.ui.screens.registration.phoneNumberValidation.authCode.AuthCodeFragment
import by.solrivo.ui.screens.registration.phoneNumberValidation.phoneNumber.PhoneNumberFragment
import by.solrivo.ui.screens.registration.phoneNumberValidation.phoneNumber.countryCode.CountryCodeDialog
import by.solrivo.ui.screens.report.ReportActivity
import by.solrivo.ui.screens.report.form.ReportFormFragment
import by.solrivo.ui.screens.scan.ScanActivity
import by.solrivo.ui.screens.subscriptions.fragments.MySubscriptionsFragment
import by.solrivo.ui.screens.subscriptions.fragments.subscriptionsByType.buySubscription.BuySubscriptionFragment
import by.solrivo.ui.screens.wallet.fragments.recharge.RechargeFragment
import by.solrivo.ui.screens.wallet.fragments.recharge.RechargeSuccessAction
import app.dialogs.ConnectionErrorDialogFragment
import app.dialogs.NotEnoughMoneyDialog
import app.dialogs.ParentScreenType
import app.error.CodedException
import app.error.MinimalRideAmountException
import app.error.NetworkException
import app.error.NoNetworkException
import map.MapViewModel
import app.ride.RideFragment
import app.subscription.BuySubscriptionViewModel
import ua.com.bikenow.R
import app.ui.WalletOpener
import util.hideKeyboard
import java.io.Serializable

class ObserverCallback(@JvmField val target: Any, @JvmField val type: Int) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (type) {
            0 -> {
                // Only true triggers the reveal; false does nothing, so the icons stay as they
                // are.
                it as Boolean
                target as ChangeAvatarDialog
                if (it) {
                    // The platform's long animation time is read once so all three icons reveal
                    // over the same duration.
                    val animDuration = target.resources.getInteger(android.R.integer.config_longAnimTime)
                        .toLong()
                    target.binding.apply {
                        ivTakePhoto.circularReveal(duration = animDuration)
                        ivOpenGallery.circularReveal(duration = animDuration)
                        ivDeletePhoto.circularReveal(duration = animDuration)
                    }
                }
            }

            1 -> {
                it as BaseViewModel.UiState?
                target as ViewModelActivity<*>
                // Loading and Finished show and dismiss the activity's loading dialog; a null
                // state or any other UiState falls through to the empty else.
                when (it) {
                    is BaseViewModel.UiState.Loading -> {
                        target.showLoadingDialog()
                    }
                    is BaseViewModel.UiState.Finished -> {
                        target.dismissLoadingDialog()
                    }
                    is BaseViewModel.UiState.Error -> {
                        val error = it.error

                        // Branches are tried top to bottom, so an error matching several types
                        // takes the first; NetworkException errors that are not NoNetworkException
                        // show nothing.
                        when (error) {
                            is NoNetworkException ->
                                ConnectionErrorDialogFragment.newInstance().show(
                                    target.supportFragmentManager,
                                    ConnectionErrorDialogFragment::class.java.canonicalName
                                )
                            is NetworkException -> {
                                // do nothing
                            }
                            is MinimalRideAmountException -> {
                                NotEnoughMoneyDialog.newInstance(WalletOpener(target)).show(
                                    target.supportFragmentManager,
                                    ConnectionErrorDialogFragment::class.java.canonicalName
                                )
                            }
                            else -> {
                                // A CodedException shows the string resource its code names; any
                                // other error shows its localizedMessage, or error_message_common
                                // when that message is null.
                                target.showError(
                                    if (error is CodedException)
                                        target.getString(error.code)
                                    else
                                        error.localizedMessage
                                            ?: target.getString(R.string.error_message_common)
                                )
                            }

                        }
                    }
                    else -> {}
                }
            }

            2 -> {
                it as String?
                target as MapViewModel
                if (it != null) {
                    // Nothing is posted when the emitted number is null or the vehicle list has
                    // not been set yet.
                    val vehicles = target.mapVehicleItems.value
                    if (vehicles != null) {
                        // copies of all vehicles except the one with the given number
                        val remainingVehicles = ArrayList<VehicleModel>()
                        // Every vehicle whose number equals the emitted string is dropped,
                        // duplicates included; if none match, a list of copies with the same
                        // content is still posted.
                        for (model in vehicles) {
                            if (model.number != it) {
                                remainingVehicles.add(model.copy())
                            }
                        }
                        // postValue hands the new list to the main thread, so this also works when
                        // the source emits from a background thread, and the old list is replaced
                        // rather than changed.
                        target._mapVehicleItems.postValue(remainingVehicles)
                    }
                }
            }

            3 -> {
                it as VehicleModel
                (target as RideFragment).connectToVehicle(it.number, it.mac, it.sKey)
            }

            4 -> {
                target as HistoryDetailsFragment
                it as RideModel
                // The ride id is widened to Long, and the ride's bike number goes along to the
                // ride report destination.
                target.startActivity(
                    ReportActivity.createReportIntent(
                        target.requireContext(),
                        ReportActivity.NavDestination.RideReportDestination,
                        it.id.toLong(),
                        it.bike.number,
                    )
                )
            }

            // The whole emitted list replaces the adapter's items; its elements are passed on
            // without checking their type.
            5 -> {
                (target as ChatFragment).adapter.submitItems(it as List<Any?>)
            }

            6 -> (target as AdyenFragment).binding.webView.loadUrl((it as InitAdyenModelItem).baseUrl)

            7 -> {
                target as PaymentCardSelectorFragment
                it as BasePaymentModel
                val navController = target.findNavController()
                val bundle = Bundle()
                // The check is on the declared class BasePaymentModel, not on the runtime object,
                // so the same path is taken every time. Parcelable is preferred, Serializable is
                // the fallback, and a class with neither throws before navigation. The destination
                // gets the model under the key paymentInitModel.
                if (Parcelable::class.java.isAssignableFrom(BasePaymentModel::class.java)) {
                    bundle.putParcelable("paymentInitModel", it as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(BasePaymentModel::class.java)) {
                        throw UnsupportedOperationException(
                            BasePaymentModel::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    bundle.putSerializable("paymentInitModel", it as Serializable)
                }
                navController.navigate(R.id.openFondyFragment, bundle, null)
            }

            8 -> {
                target as CreateYourProfileActivity
                it as Boolean
                // The dialog opens with MainParent, so CreateYourProfileActivity must itself
                // implement AvatarChangeable. The emitted boolean decides whether the delete
                // button is shown, and the dialog is stored on the activity before it is shown.
                val dialog = ChangeAvatarDialog.newInstance(ParentScreenType.MainParent, it)
                target.changeAvatarDialog = dialog
                dialog.show(target.supportFragmentManager, ChangeAvatarDialog::class.java.canonicalName)
            }

            9 -> {
                target as AuthCodeFragment
                it as PhoneNumber
                // Puts the number, formatted by toPhoneNumberString, into the prompt asking for
                // the code.
                target.requireView().findViewById<AppCompatTextView>(R.id.tvEnterAuthorizationCode).text =
                    target.getString(R.string.enter_auth_code_sent_to_n, it.toPhoneNumberString())
            }

            10 -> {
                target as PhoneNumberFragment
                it as AuthCodeDto
                val navController = target.findNavController()
                val bundle = Bundle()
                // Makes the same Parcelable-then-Serializable choice as type 7, here under the key
                // authCodeDto for the openAuthCode action.
                if (Parcelable::class.java.isAssignableFrom(AuthCodeDto::class.java)) {
                    bundle.putParcelable("authCodeDto", it as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(AuthCodeDto::class.java)) {
                        throw UnsupportedOperationException(
                            AuthCodeDto::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    bundle.putSerializable("authCodeDto", it as Serializable)
                }
                navController.navigate(R.id.openAuthCode, bundle, null)
            }

            11 -> {
                target as CountryCodeDialog
                it as Boolean
                // The drawable is picked before the branch and started after it, so both opening
                // and closing end by animating ivSearch; a null drawable is still set, and start
                // is then skipped.
                val animation = if (it) target.openSearchAnimation else target.closeSearchAnimation
                if (it) {
                    target.binding.etSearch.visibility = View.VISIBLE
                    target.binding.tvTitle.visibility = View.GONE
                    // Focus gives showSoftInput a view to attach the keyboard to; with no context
                    // the views still switch, but no keyboard is shown.
                    target.binding.etSearch.requestFocus()
                    val context = target.context
                    if (context != null) {
                        val view: View = target.binding.etSearch
                        view.requestFocus()
                        val inputMethodManager =
                            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
                    }
                } else {
                    target.binding.etSearch.visibility = View.GONE
                    target.binding.tvTitle.visibility = View.VISIBLE
                    // Closing also hides the clear icon, which opening leaves as it was.
                    target.binding.ivClear.visibility = View.GONE
                    target.context?.hideKeyboard(target.binding.etSearch)
                }
                target.binding.ivSearch.setImageDrawable(animation)
                animation?.start()
            }

            12 -> {
                target as ReportFormFragment
                // The emitted value is ignored; any emission starts ScanActivity for a result,
                // which comes back with request code 51994.
                val intent = Intent(target.context, ScanActivity::class.java)
                target.startActivityForResult(intent, 51994)
            }

            13 -> (target as MySubscriptionsFragment).adapter.submitItems(it as List<by.solrivo.domain.models.SubscriptionModel>)

            14 -> {
                target as BuySubscriptionFragment
                it as BuySubscriptionViewModel.BuySubscriptionStep?
                if (it != null) {
                    var textRes = R.string._continue
                    val button: Button
                    // Steps are matched by ordinal, so reordering the enum's constants changes
                    // which motion state each one opens. Ordinals above 2 return early and leave
                    // the button text as it is. For example, ordinal 2 moves to selectDurationSet
                    // and labels btnNext buy_subscription, while 0 and 1 keep _continue.
                    when (it.ordinal) {
                        0 -> {
                            target.binding.motionLayout.transitionToState(R.id.selectCitySet)
                            button = target.binding.btnNext
                        }
                        1 -> {
                            target.binding.motionLayout.transitionToState(R.id.selectVehicleTypeSet)
                            button = target.binding.btnNext
                        }
                        2 -> {
                            target.binding.motionLayout.transitionToState(R.id.selectDurationSet)
                            button = target.binding.btnNext
                            textRes = R.string.buy_subscription
                        }
                        else -> return
                    }
                    button.text = target.getString(textRes)
                }
            }

            else -> {
                // Every type not matched above lands here. The body text is filled with the
                // balance's money and currency, and the dialog's action is a RechargeSuccessAction
                // built with this fragment.
                target as RechargeFragment
                it as UserBalanceModel
                val title = target.getString(R.string.fill_balance_success_dialog_title)
                val body = target.getString(R.string.fill_balance_success_dialog_body, it.money, it.currency)
                target.showInfoDialogWithAction(title, body, RechargeSuccessAction(target))
            }
        }
    }
}
