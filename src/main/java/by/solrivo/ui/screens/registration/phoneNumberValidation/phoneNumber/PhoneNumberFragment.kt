/*
 * Shows the phone number entry screen, binds PhoneNumberViewModel to its layout and passes the
 * view model's LiveData changes to callback objects built around this fragment. Changes to
 * authCode go through ObserverCallback, and changes to countryCode go through DispatchingObserver.
 * A sentence about the terms gets a tappable span that navigates to the agreement screen. A layout
 * listener is attached to the save button only between onResume and onPause. Every lifecycle
 * method below relies on binding having been set in onCreateView first.
 */
package by.solrivo.ui.screens.registration.phoneNumberValidation.phoneNumber

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil.inflate
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.ui.base2.BaseFragment
import app.ui.base.ObserverCallback
import by.solrivo.ui.screens.registration.phoneNumberValidation.phoneNumber.countryCode.CountryCodeDto
import observers.DispatchingObserver
import app.databinding.RegistrationBindingBase as ProfileBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.phonevalidation.PhoneNumberFocusListener
import app.phonevalidation.PhoneNumberViewModel
import ua.com.bikenow.R

class PhoneNumberFragment : BaseFragment<PhoneNumberViewModel>() {

    lateinit var binding: ProfileBinding

    override val viewModel: PhoneNumberViewModel by viewModel()

    /**
     * The observers use viewLifecycleOwner, so they stop when the view is destroyed rather than
     * the fragment. The selectedCountry observer has an empty body, so its changes trigger nothing
     * here.
     */
    override val bindAction: (PhoneNumberViewModel.() -> Unit) = {
        authCode.observe(viewLifecycleOwner, { onAuthCodeReceived() })
        countryCode.observe(viewLifecycleOwner, { onCodeCountryChanged(it) })
        selectedCountry.observe(viewLifecycleOwner, { })
    }

    /**
     * The same instance has to be passed to both add and remove, otherwise
     * removeOnGlobalLayoutListener would not find it.
     */
    private val layoutListener = PhoneNumberFocusListener(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflate(inflater, R.layout.fragment_phone_number, container, false)
        return binding.root
    }

    override fun onPause() {
        binding.saveButton.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        super.onPause()
    }

    override fun onResume() {
        binding.saveButton.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.profile = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        val linkText: String = getString(R.string.terms_conditions_clickable)
        // linkText is put into the formatted sentence so that indexOf can find where the clickable
        // part begins.
        val termsConditionsText: String = getString(R.string.by_clicking_further_yo_agree_to_the_rules_and_user_agreement, linkText)
        val spannableString = SpannableString(termsConditionsText)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val directions = ActionOnlyNavDirections(R.id.openAgreementWeb)
                findNavController().navigate(directions)
            }
        }

        val startIndexOfLink = termsConditionsText.indexOf(linkText)
        // The span runs from the first occurrence of linkText to its end; for example, a start of
        // 20 and a length of 5 give the range 20 to 25. The formatted string must contain
        // linkText, because a result of -1 would give an invalid range.
        spannableString.setSpan(clickableSpan, termsConditionsText.indexOf(linkText), startIndexOfLink + linkText.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        binding.titleText.setText(spannableString, TextView.BufferType.SPANNABLE)
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod, and the
        // transparent highlight hides the colour shown on a tap.
        binding.titleText.movementMethod = LinkMovementMethod.getInstance()
        binding.titleText.highlightColor = Color.TRANSPARENT
    }

    var locationArray: IntArray? = null

    var pendingSelection: Int? = null

    /**
     * The sent code opens the code screen; the country button opens the country list.
     */
    private fun PhoneNumberViewModel.onAuthCodeReceived() = ObserverCallback(this@PhoneNumberFragment, 10).onChanged(authCode.value)

    private fun onCodeCountryChanged(countryCodeDto: CountryCodeDto) = DispatchingObserver(this, 15).onChanged(countryCodeDto)
}
