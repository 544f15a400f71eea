/*
 * Routes LiveData emissions to screen-specific reactions, using the integer key fixed at
 * construction to pick one branch of a single when expression. Each branch casts both the emitted
 * value and the stored owner to the types that branch expects, then updates views, view-model
 * state, navigation or a service. The owner object and key never change after construction, so one
 * instance always performs the same reaction. No state is kept between calls apart from what the
 * owners themselves hold. Any key outside 0 to 20 falls through to the recharge-success dialog
 * branch.
 */
package observers

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import app.authcode.SmsCountdownViewModel
import by.solrivo.data.local.db.entites.BannerModel
import app.ui.base2.BaseFragment
import app.ui.base2.BaseViewModel
import app.appeals.chat.ChatViewModel
import timber.log.Timber as Logger
import map.MapViewModel
import payment.UrlModel
import app.ride.rating.AnimationHideListener
import app.ride.rating.RateTripDialog
import report.ReportFormViewModel
import app.ride.RideFragment
import parcel.states.Notice
import app.ui.BaseActivity
import util.hideKeyboard
import validation.EmailState
import wizard.WizardScreenModel
import wizard.WizardPagerAdapter

import by.solrivo.domain.models.ChatMessageModel
import by.solrivo.domain.models.EventModel
import by.solrivo.domain.models.RentStatus
import by.solrivo.domain.models.RideModel
import by.solrivo.domain.models.SubscriptionModel
import by.solrivo.domain.models.VehicleModel
import by.solrivo.services.LocationTrackerService
import by.solrivo.ui.screens.menu.events.EventsActivity
import by.solrivo.ui.screens.menu.history.details.HistoryDetailsFragment
import by.solrivo.ui.screens.menu.profile.profileMenu.bonuses.BonusesFragment
import by.solrivo.ui.screens.menu.profile.profileMenu.editProfile.changeEmail.EnterNewEmailDialogActivity
import by.solrivo.ui.screens.menu.profile.profileMenu.paymentCards.PaymentCardsFragment
import by.solrivo.ui.screens.payment.alfabank.AlfaBankPaymentFragment
import by.solrivo.ui.screens.payment.models.BasePaymentModel
import by.solrivo.ui.screens.payment.selector.PaymentCardSelectorFragment
import by.solrivo.ui.screens.penalties.PenaltiesActivity
import by.solrivo.ui.screens.registration.createYourProfile.CreateYourProfileActivity
import by.solrivo.ui.screens.registration.phoneNumberValidation.authCode.AuthCodeFragment
import by.solrivo.ui.screens.registration.phoneNumberValidation.phoneNumber.PhoneNumberFragment
import by.solrivo.ui.screens.registration.phoneNumberValidation.phoneNumber.countryCode.CountryCodeDialog
import by.solrivo.ui.screens.registration.phoneNumberValidation.phoneNumber.countryCode.CountryCodeDto
import by.solrivo.ui.screens.registration.wizard.WizardActivity
import by.solrivo.ui.screens.rent.start.StartRentFragment
import by.solrivo.ui.screens.report.ReportActivity
import by.solrivo.ui.screens.subscriptions.fragments.subscriptionsByType.buySubscription.BuySubscriptionFragment
import by.solrivo.ui.screens.wallet.fragments.recharge.RechargeDialogAction
import by.solrivo.ui.screens.wallet.fragments.recharge.RechargeFragment

import com.google.android.material.textfield.TextInputLayout

import java.io.Serializable

import ua.com.bikenow.R

// One observer class for many screens: key selects the behaviour, objects is the owner it acts on.
class DispatchingObserver(objects: Any, val key: Int) : Observer<Any?> {

    /**
     * Held as Any so one class can serve unrelated owners; every branch casts it with a plain
     * `as`, so pairing a key with the wrong owner type fails with ClassCastException on the first
     * emission.
     */
    val objects = objects

    /**
     * The value is also cast per branch, so the observed LiveData must emit the type that the
     * key's branch expects; nullable casts such as `VehicleModel?` let null through, while
     * non-null casts such as `RideModel` do not.
     */
    override fun onChanged(it: Any?) {
            // The branch is chosen only by key, never by the runtime type of the value.
            when (key) {
                0 -> {
                    // The same ride id may arrive many times as its status changes, and each
                    // arrival re-evaluates membership.
                    val rideModel = it as RideModel
                    val objects = objects as LocationTrackerService
                    when (rideModel.status) {
                        // Active states record the ride id so the service keeps tracking while any
                        // such ride exists.
                        RentStatus.Riding, RentStatus.Paused, RentStatus.PauseOnLock, RentStatus.Unlocking -> {
                            objects.rideIds.add(rideModel.id)
                        }

                        // Terminal states drop the id, and the service stops only when no tracked
                        // ride remains. For example, with ids {7, 9}, a Paid update for 7 leaves
                        // {9} and the service keeps running.
                        RentStatus.EndNotPaid, RentStatus.Paid, RentStatus.Canceled,
                        RentStatus.FailedToStart, is RentStatus.Other -> {
                            objects.rideIds.remove(rideModel.id)
                            if (objects.rideIds.isEmpty()) objects.stopSelf()
                        }

                        else -> {}
                    }
                    // Runs for every status, including those matched by the empty else branch, so
                    // the notification is refreshed even when membership is unchanged.
                    objects.updateNotification()
                }

                1 -> {
                    val uiState = it as BaseViewModel.UiState
                    val objects = objects as BaseFragment<*>
                    // Loading and Finished open and close the host activity's dialog, which
                    // requires the fragment's activity to be a BaseActivity. Error is handed to
                    // the fragment, and any other state is ignored.
                    when (uiState) {
                        is BaseViewModel.UiState.Loading -> {
                            (objects.activity as BaseActivity).showLoadingDialog()
                        }

                        is BaseViewModel.UiState.Finished -> {
                            (objects.activity as BaseActivity).dismissLoadingDialog()
                        }

                        is BaseViewModel.UiState.Error -> {
                            objects.showException(uiState.error)
                        }

                        else -> {}
                    }
                }

                2 -> {
                    val vehicle = it as VehicleModel?
                    val objects = objects as MapViewModel
                    // Set when the incoming vehicle's id matches an entry already on the map.
                    var serviceAdd = false
                    if (vehicle != null) {
                        // With no list published yet, this returns from onChanged entirely and the
                        // update is dropped.
                        val listVehicle = objects.mapVehicleItems.value ?: return
                        // Copy every other vehicle; the changed one is appended at the end if it was present
                        val vehiclesCopy = listVehicle.mapNotNull { localVehicle ->
                            if (localVehicle.id == vehicle.id) {
                                serviceAdd = true
                                return@mapNotNull null
                            } else return@mapNotNull localVehicle.copy()
                        }.toMutableList()
                        // The updated vehicle is only added if it replaced an existing entry;
                        // unknown vehicles are not inserted. Example: [A, B, C] with new B' gives
                        // [A, C, B'], while new D gives copies of [A, B, C].
                        if (serviceAdd) {
                            vehiclesCopy.add(vehicle)
                        }
                        // A new list is always assigned, even when nothing matched, so observers
                        // of the map items are notified on every non-null emission.
                        objects._mapVehicleItems.value = vehiclesCopy
                    }
                }

                3 -> {
                    val badRate = it as Boolean
                    val objects = objects as RateTripDialog
                    // The keyboard is hidden on every emission, before checking whether any
                    // animation is needed.
                    objects.context?.hideKeyboard(objects.binding.etBadRateDesc)
                    val isShow = objects.binding.etBadRateDesc.visibility == View.VISIBLE
                    val isHidden = objects.binding.etBadRateDesc.visibility == View.INVISIBLE
                    // Animates only on a real change. true with the field not VISIBLE fades it in,
                    // and false with the field not INVISIBLE fades it out. A repeated value with
                    // the field already in the target state does nothing.
                    if ((badRate && !isShow) || (!badRate && !isHidden)) {
                        val animation: AlphaAnimation
                        if (badRate) {
                            // The field must be made visible before the fade-in starts, otherwise
                            // the alpha animation would run on an invisible view.
                            objects.binding.etBadRateDesc.visibility = View.VISIBLE
                            animation = AlphaAnimation(0f, 1f)
                        } else {
                            animation = AlphaAnimation(1f, 0f)
                            // The fade-out leaves visibility untouched here; the listener receives
                            // the dialog and handles the end of the animation.
                            animation.setAnimationListener(AnimationHideListener(objects))
                        }
                        // Both directions use the platform's short animation duration.
                        animation.duration = objects.resources.getInteger(
                            android.R.integer.config_shortAnimTime
                        ).toLong()
                        objects.binding.etBadRateDesc.startAnimation(animation)
                    }
                }

                4 -> {
                    // The pair is unpacked as frame number first, then peripheral id.
                    val (vehicleFrameNumber, blePeripheralId) = it as Pair<Int, Long>
                    val objects = objects as RideFragment
                    Logger.d("openDevice: Start")
                    // When deviceController is null, the log line is still written but no open
                    // call is made.
                    objects.deviceController?.openDevice(vehicleFrameNumber, blePeripheralId)
                }

                5 -> {
                    val event = it as EventModel?
                    val objects = objects as EventsActivity
                    // Null events are ignored; a non-null event is passed to the details screen
                    // under the "eventModel" key.
                    event?.let {
                        val details = bundleOf("eventModel" to event)
                        objects.supportNavController.navigate(R.id.openEventDetailsFragment, details, null)
                    }
                }

                6 -> {
                    // The ride id travels to the penalties screen as the "selectedRideId" extra.
                    val rideId = it as Long
                    val objects = objects as HistoryDetailsFragment
                    val intent = Intent(objects.requireContext(), PenaltiesActivity::class.java)
                        .apply { putExtra("selectedRideId", rideId) }
                    objects.startActivity(intent)
                }

                7 -> {
                    val text = it as String?
                    val objects = objects as BonusesFragment
                    // The emitted text, which may be null, becomes the clipboard's primary clip,
                    // and a long toast confirms the copy.
                    val clipboard = objects.context
                        ?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("Copied Text", text)
                    clipboard.setPrimaryClip(clip)
                    Toast
                        .makeText(
                            objects.context,
                            objects.getString(R.string.bonuses_invite_copy),
                            Toast.LENGTH_LONG
                        )
                        .show()
                }

                8 -> {
                    val state = it as EmailState
                    val objects = objects as EnterNewEmailDialogActivity

                    // Valid clears any previous error and Invalid shows the invalid-email message.
                    // The when is exhaustive over the two states, so no else branch is needed.
                    objects.binding.emailLayout.error = when (state) {
                        is EmailState.Valid -> null
                        is EmailState.Invalid -> objects.getString(R.string.email_invalid)
                    }
                }

                9 -> {
                    val it = it as BannerModel
                    val objects = objects as PaymentCardsFragment
                    // externalUrl is parsed as-is and opened with a generic VIEW intent, leaving
                    // the choice of handler to the system.
                    val url = Uri.parse(it.externalUrl)
                    objects.startActivity(Intent(Intent.ACTION_VIEW, url))
                }

                10 -> {
                    val messageModel = it as ChatMessageModel?
                    val objects = objects as ChatViewModel
                    // The message list is reloaded only for a non-null message in the currently
                    // open chat whose id is not already loaded. This way duplicates and messages
                    // for other chats do not trigger a fetch.
                    if (messageModel != null && messageModel.chatId == objects.appealModel.chatId &&
                        objects.chatMessages.value?.find { it.id == messageModel.id } == null
                    ) {
                        objects.getChatMessages()
                    }
                }

                11 -> {
                    val it = it as UrlModel
                    val objects = objects as AlfaBankPaymentFragment
                    // Each emitted URL replaces whatever the payment web view is showing.
                    objects.binding.webView.loadUrl(it.url)
                }

                12 -> {
                    val it = it as BasePaymentModel
                    val objects = objects as PaymentCardSelectorFragment
                    val navigator = objects.findNavController()
                    val args = Bundle()
                    // The check is made against the declared BasePaymentModel class, not the
                    // runtime object. Parcelable is preferred, Serializable is the fallback, and
                    // neither leads to an exception before any navigation.
                    if (Parcelable::class.java.isAssignableFrom(BasePaymentModel::class.java)) {
                        args.putParcelable("paymentInitModel", it)
                    } else {
                        if (!Serializable::class.java.isAssignableFrom(BasePaymentModel::class.java)) {
                            throw UnsupportedOperationException(
                                BasePaymentModel::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                            )
                        }
                        args.putSerializable("paymentInitModel", it as Serializable)
                    }
                    // The payment model is delivered to the destination under the
                    // "paymentInitModel" key.
                    navigator.navigate(R.id.openLiqPayFragment, args, null)
                }

                13 -> {
                    val state = it as EmailState
                    val objects = objects as CreateYourProfileActivity

                    // Same validation mapping as key 8, but the layout is looked up by id on the
                    // activity instead of through a binding.
                    objects.findViewById<TextInputLayout>(R.id.vEmailLayout).error = when (state) {
                        is EmailState.Valid -> null
                        is EmailState.Invalid -> objects.getString(R.string.email_invalid)
                    }
                }

                14 -> {
                    val it = it as SmsCountdownViewModel.CountdownTick
                    val objects = objects as AuthCodeFragment
                    // Both tick kinds produce the same resend message with the tick's value. For
                    // example, a value of 30 fills the seconds placeholder with 30.
                    objects.requireView().findViewById<AppCompatTextView>(R.id.tvRequestCodeDsc).text =
                        when (it) {
                            is SmsCountdownViewModel.CountdownTick.FirstTick -> objects.getString(
                                R.string.resend_again_after_n_seconds,
                                it.value
                            )

                            is SmsCountdownViewModel.CountdownTick.RepeatTick -> objects.getString(
                                R.string.resend_again_after_n_seconds,
                                it.value
                            )
                        }
                }

                15 -> {
                    val it = it as CountryCodeDto
                    val objects = objects as PhoneNumberFragment
                    // The selected country data reaches the dialog through its arguments under
                    // "COUNTRIES_DTO", so it is available when the dialog is recreated.
                    val dialog = CountryCodeDialog().apply {
                        arguments = Bundle().apply { putParcelable("COUNTRIES_DTO", it) }
                    }
                    // The dialog is shown in the fragment's child manager and tagged with its
                    // class's canonical name.
                    dialog.show(objects.childFragmentManager, CountryCodeDialog::class.java.canonicalName)
                }

                16 -> {
                    val requiredWizards = it as List<WizardScreenModel>
                    val objects = objects as WizardActivity
                    // Each emission builds a fresh adapter and stores it on the activity before
                    // attaching it to the pager, replacing any earlier one.
                    objects.wizardPagerAdapter = WizardPagerAdapter(objects.supportFragmentManager, requiredWizards)
                    objects.binding.viewPager.adapter = objects.wizardPagerAdapter
                }

                17 -> {
                    val rideModel = it as RideModel?
                    val objects = objects as StartRentFragment
                    objects.activity?.let { activity ->
                        val intent = Intent().apply {
                            // The ride model is attached even when null, and the result is set
                            // only while the fragment is attached to an activity. The activity is
                            // not finished here.
                            putExtra("EXTRA_RIDE_MODEL", rideModel)
                        }
                        activity.setResult(Activity.RESULT_OK, intent)
                    }
                }

                18 -> {
                    val it = it as Unit?
                    val objects = objects as ReportActivity
                    // The emitted value is ignored; each emission resets the navigation controller
                    // to the report graph.
                    objects.supportNavController.setGraph(R.navigation.nav_graph_report)
                }

                19 -> {
                    val it = it as Notice
                    val objects = objects as ReportFormViewModel
                    val vehicleNumber = it.vehicle.number
                    // Without a stored report nothing is sent. Otherwise a copy of it carrying the
                    // notice's vehicle number is sent.
                    objects.storedReport.value?.let { stored ->
                        objects.updateStoredReport.sendReport(stored.copy(number = vehicleNumber))
                    }
                }

                20 -> {
                    val it = it as List<SubscriptionModel>
                    val objects = objects as BuySubscriptionFragment
                    // The emitted list is handed unchanged to the fragment's first adapter.
                    objects.firstAdapter.submitItems(it)
                }

                else -> {
                    // This branch catches every key other than 0 to 20. The subscription value is
                    // cast but not used, and the same success dialog appears on each emission.
                    val it = it as SubscriptionModel?
                    val objects = objects as RechargeFragment
                    val title = objects.getString(R.string.fill_balance_success_dialog_title)
                    val body = objects.getString(R.string.fill_subscription_success_dialog_body)
                    val dialogAction = RechargeDialogAction(objects)
                    objects.showInfoDialogWithAction(title, body, dialogAction)
                }
            }
    }
}
