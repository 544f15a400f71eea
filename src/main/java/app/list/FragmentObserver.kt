/*
 * Routes each LiveData emission to one screen-specific update chosen by caseIndex, which is fixed
 * when the observer is built. Each branch casts target to the screen or view model it expects and
 * value to that stream's payload type, then updates that owner. Many branches hand a list to an
 * adapter's submitItems; the others load a web view, set errors or enabled states, change a page,
 * navigate, reset a navigation graph, animate views or move a map camera. The class keeps no state
 * of its own, so target, caseIndex and the observed LiveData's type must be paired correctly when
 * it is registered.
 */
package app.list

import android.location.Location
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.navigation.NavOptions
import app.authcode.SmsCountdownViewModel
import animation.circularReveal
import app.dialogs.ParentScreenType
import app.events2.EventsAdapter
import app.screens.history.HistoryListAdapter
import app.stripe.InitStripeModel
import app.subscription.VehicleTypeAdapter
import app.ui.base.ChangeAvatarDialog
import app.ui.dialog.BundleUtils
import app.ui.dialog.SubscriptionMapper
import app.ui.events.ViewEvent
import app.ui.faq.FaqAdapter
import app.ui.base.ChangeAvatarDialog as PhotoPickerFragment
import torlavio.InitAssistModelItem
import by.solrivo.domain.models.ReportCategoryModel
import by.solrivo.domain.models.RideModel
import by.solrivo.domain.models.VehicleModel
import by.solrivo.ui.screens.cooperation.list.CooperationListFragment
import by.solrivo.ui.screens.menu.events.list.EventsListFragment
import by.solrivo.ui.screens.menu.history.list.HistoryListFragment
import by.solrivo.ui.screens.menu.profile.profileMenu.editProfile.EditProfileFragment
import by.solrivo.ui.screens.menu.profile.profileMenu.paymentCards.PaymentCardsFragment
import by.solrivo.ui.screens.menu.support.faq.FaqListFragment
import by.solrivo.ui.screens.payment.assist.TorlaVioFragment
import by.solrivo.ui.screens.payment.stripe.StripePaymentFragment
import by.solrivo.ui.screens.registration.createYourProfile.CreateYourProfileActivity
import by.solrivo.ui.screens.registration.phoneNumberValidation.authCode.AuthCodeFragment
import by.solrivo.ui.screens.registration.wizard.WizardActivity
import by.solrivo.ui.screens.rent.start.StartRentFragment
import by.solrivo.ui.screens.report.ReportActivity
import by.solrivo.ui.screens.report.form.selectLocation.SelectLocationActivity
import by.solrivo.ui.screens.report.list.ReportListFragment
import by.solrivo.ui.screens.subscriptions.fragments.subscriptionsByType.buySubscription.BuySubscriptionFragment
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.textfield.TextInputLayout
import com.google.android.gms.maps.CameraUpdateFactory
import map.MapViewModel
import reports.ReportListAdapter
import ua.com.bikenow.R
import ui.paymentcards.PaymentCardsAdapter

/**
 * One observer serves many screens: the pair (target, caseIndex) decides which branch runs, and
 * target is held as Any? so that any owner fits.
 */
class FragmentObserver(val target: Any?, val caseIndex: Int) : Observer<Any?> {

    /**
     * Every branch casts without checking, so a target or value of another type, or a null where a
     * non-null type is expected, throws here instead of being ignored.
     */
    override fun onChanged(value: Any?) {

        when (caseIndex) {

            0 -> {

                val owner  = target  as CooperationListFragment
                val newValue = value as List<*>

                val adapter     = owner.adapter as CooperationCategoryAdapter
                adapter.submitItems(newValue)

            }

            1 -> {

                val owner  = target  as MapViewModel
                // This branch alone accepts null: a null ride is skipped, so updateCurrentRides
                // only ever receives a non-null RideModel.
                val newValue = value as RideModel?

                newValue?.let {
                    owner.updateCurrentRides(it)
                }

            }

            2 -> {

                val owner  = target  as EventsListFragment
                val newValue = value as List<*>

                val adapter     = owner.adapterLazy as EventsAdapter
                adapter.submitItems(newValue)

            }

            3 -> {

                val owner  = target  as HistoryListFragment
                val newValue = value as List<*>

                val adapter     = owner.adapter as HistoryListAdapter
                adapter.submitItems(newValue)

            }

            4 -> {

                val owner  = target  as EditProfileFragment
                // Each emission builds and shows a new dialog and replaces the stored reference,
                // so two emissions show two dialogs.
                val newValue = value as Boolean

                // The dialog is stored in pendingCallback and shown with its canonical class name
                // as the tag, as a child of this fragment, the AvatarChangeable it calls back.
                owner.changeAvatarDialogFragment = ChangeAvatarDialog.newInstance(ParentScreenType.DialogParent, newValue).also {
                    it.show(owner.childFragmentManager, ChangeAvatarDialog::class.java.canonicalName)
                }

            }

            5 -> {

                val owner  = target  as PaymentCardsFragment
                val newValue = value as List<*>

                val adapter     = owner.adapter as PaymentCardsAdapter
                // The generic cast is unchecked, so element types are only checked when the
                // adapter reads the items.
                adapter.submitItems(newValue as List<by.solrivo.domain.models.PaymentMethodModel>)

            }

            6 -> {

                val owner  = target  as FaqListFragment
                val newValue = value as List<*>

                val adapter     = owner.adapter as FaqAdapter
                adapter.submitItems(newValue)

            }

            7 -> {

                val owner  = target  as TorlaVioFragment
                val newValue = value as InitAssistModelItem

                with(newValue) {
                    // The page is requested with POST, and baseData is sent as the body using the
                    // UTF-8 bytes that toByteArray produces by default.
                    owner.binding.webView.postUrl(baseUrl, baseData.toByteArray())
                }

            }

            8 -> {

                val owner  = target  as StripePaymentFragment
                val newValue = value as InitStripeModel

                with(newValue) {
                    // Only baseUrl is used here; the page is loaded with a plain GET.
                    owner.binding.webView.loadUrl(baseUrl)
                }

            }

            9 -> {

                val owner  = target  as CreateYourProfileActivity
                val newValue = value as ViewEvent

                owner.findViewById<TextInputLayout>(R.id.vDateOfBirthLayout).run {
                    // The when is used as a value, so it must cover every ViewEvent: DismissEvent
                    // shows the invalid birth date message and RefreshEvent clears it.
                    error = when (newValue) {
                        ViewEvent.DismissEvent -> owner.getString(R.string.birth_date_invalid)
                        ViewEvent.RefreshEvent -> null
                    }

                }

            }

            10 -> {

                val owner  = target  as AuthCodeFragment
                val newValue = value as SmsCountdownViewModel.CountdownState

                // requireView and requireContext throw if the fragment has no view or context, so
                // these states must arrive while the fragment is attached and its view exists.
                when (newValue) {

                    is SmsCountdownViewModel.CountdownState.Expired -> {

                        owner.showErrorDialog("Sms Expired")

                    }

                    is SmsCountdownViewModel.CountdownState.Finished -> {

                        // Finished is the only state that enables the resend text again; Started
                        // and Restarted both disable it.
                        owner.requireView().findViewById<AppCompatTextView>(R.id.tvRequestCodeDsc).text = owner.getString(R.string.resend_again)
                        owner.requireView().findViewById<AppCompatTextView>(R.id.tvRequestCodeDsc).isEnabled = true

                    }

                    is SmsCountdownViewModel.CountdownState.Restarted -> {

                        owner.requireView().findViewById<AppCompatTextView>(R.id.tvRequestCodeDsc).isEnabled = false

                    }

                    is SmsCountdownViewModel.CountdownState.Started -> {

                        // Started also starts the SMS retriever, while Restarted only disables the
                        // text, so the retriever is only started on Started.
                        owner.requireView().findViewById<AppCompatTextView>(R.id.tvRequestCodeDsc).isEnabled = false

                        SmsRetriever
                            .getClient(owner.requireContext())
                            .startSmsRetriever()
                            // Neither outcome needs handling: the code arrives through SmsReceiver,
                            // and without the retriever it is typed in.
                            .addOnSuccessListener { }
                            .addOnFailureListener { }

                    }
                }

            }

            11 -> {

                val owner  = target  as WizardActivity
                val newValue = value as Int

                with(owner.binding) {
                    // The emitted Int is used directly as the pager index.
                    viewPager.currentItem = newValue
                }

            }

            12 -> {

                val owner  = target  as StartRentFragment
                val newValue = value as Int?

                when {
                    // Only 10 and 12 have an effect; every other value, including null, does
                    // nothing.
                    newValue == 10 -> {

                        // Launching as single top keeps a second emission of 10 from stacking
                        // another copy of the dialog when it is already on top.
                        owner.binding

                        SubscriptionMapper
                            .findNavController(owner)
                            .navigate(R.id.enableBluetoothDialog, null, NavOptions.Builder().setLaunchSingleTop(true).build())

                    }
                    newValue == 12 -> {

                        with (owner.viewModel) {
                            vehicleData.value?.run {
                                // Posting a copy rather than the same instance makes observers of
                                // vehicleModel receive a new object; if vehicleData is empty,
                                // nothing is posted.
                                vehicleModel.postValue(copy())
                            }
                        }

                    }
                }

            }

            13 -> {

                val owner  = target  as ReportActivity
                val newValue = value as ReportCategoryModel

                with(owner.supportNavController) {

                    // Each emission inflates the report graph again and replaces the whole graph,
                    // so any back stack built on the previous graph is dropped.
                    navInflater.inflate(R.navigation.nav_graph_report).run {

                        setStartDestination(R.id.reportForm)

                        // The category is passed as the start destination's arguments under the
                        // key "reportCategory", which the form screen reads by that name.
                        setGraph(this, androidx.core.os.bundleOf("reportCategory" to newValue))

                    }

                }

            }

            14 -> {

                val owner  = target  as PhotoPickerFragment
                val newValue = value as Boolean

                // Only true starts the reveal; false leaves the three buttons as they are.
                if (newValue) {

                    // config_longAnimTime is a platform integer resource in milliseconds, turned
                    // into a Long for the animation duration.
                    val longDuration = owner.resources.getInteger(android.R.integer.config_longAnimTime).toLong()

                    with(owner.binding) {

                        ivTakePhoto.circularReveal(duration = longDuration)
                        ivOpenGallery.circularReveal(duration = longDuration)
                        ivDeletePhoto.circularReveal(duration = longDuration)

                    }

                }

            }

            15 -> {

                val owner  = target  as SelectLocationActivity
                val newValue = value as Location


                with (newValue) {

                    // If pendingCallback is null, the location is dropped; otherwise the camera
                    // moves to the point at zoom 15 with no completion callback.
                    owner.pendingCallback?.animateCamera(
                        CameraUpdateFactory.newCameraPosition(
                            CameraPosition.fromLatLngZoom(
                                LatLng(latitude, longitude),
                                15f
                            )
                        ), null
                    )

                }

            }

            16 -> {

                val owner  = target  as ReportListFragment
                val newValue = value as List<*>

                val adapter     = owner.adapter as ReportListAdapter
                adapter.submitItems(newValue)

            }

            else -> {

                // Any caseIndex outside 0 to 16, negative ones included, ends up here.
                val owner  = target  as BuySubscriptionFragment
                val newValue = value as List<*>

                val adapter     = owner.thirdAdapter as VehicleTypeAdapter
                adapter.submitItems(newValue)

            }

        }

    }

}
