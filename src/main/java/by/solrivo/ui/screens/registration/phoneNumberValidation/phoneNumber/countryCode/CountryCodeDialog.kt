/*
 * Shows the country code list in a sliding bottom sheet. CountryCodeViewModel is built from the
 * parcelable stored under "COUNTRIES_DTO", so the dialog must be opened with that argument.
 * parentViewModel is shared with the parent fragment's scope. filteredCountries fills the adapter,
 * loading goes to ObserverCallback, and any event closes the sheet, while the sheet's state and
 * slide position drive the filter mode and the toolbar alpha.
 */
package by.solrivo.ui.screens.registration.phoneNumberValidation.phoneNumber.countryCode

import android.annotation.SuppressLint
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil.inflate
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import app.ui.BaseSlidingBottomSheet
import app.ui.base.ObserverCallback
import app.ui.countrycode.CountryCodeAdapter
import app.ui.countrycode.CountryCodeViewModel
import app.ui.countrycode.DialogDismissTouchListener
import app.databinding.CountrySearchBinding
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.phonevalidation.PhoneNumberViewModel
import ua.com.bikenow.R

class CountryCodeDialog : BaseSlidingBottomSheet() {

    lateinit var binding: CountrySearchBinding

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // The raw bottom sheet state integer is stored unchanged as the filter mode.
        viewModel.mutableFilterMode.value = newState
    }

    val viewModel: CountryCodeViewModel by viewModel {
        parametersOf(requireArguments().getParcelable("COUNTRIES_DTO"))
    }
    @JvmField val parentViewModel: Lazy<PhoneNumberViewModel> = sharedViewModel(owner = { ViewModelOwner.from(requireParentFragment()) })
    val listAdapter by lazy { CountryCodeAdapter(CountryCodeSelectedHandler(this)) }

    /**
     * create can return null, so both drawables and their getters are nullable.
     */
    private val animatedArrowToClose: AnimatedVectorDrawableCompat? by lazy { AnimatedVectorDrawableCompat.create(requireContext(), R.drawable.animation_arrow_back_to_close) }
    private val animatedCloseToArrow: AnimatedVectorDrawableCompat? by lazy { AnimatedVectorDrawableCompat.create(requireContext(), R.drawable.animation_close_to_arrow_back) }

    /**
     * Opening the search turns the close icon into a back arrow; closing it turns it back.
     */
    val openSearchAnimation: AnimatedVectorDrawableCompat? get() = animatedCloseToArrow
    val closeSearchAnimation: AnimatedVectorDrawableCompat? get() = animatedArrowToClose

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = inflate(inflater, R.layout.dialog_country_code, container, false)
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.lifecycleOwner = this.viewLifecycleOwner
        binding.viewModel = viewModel
        binding.countryList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.countryList.adapter = listAdapter
        // The suppression covers the lint warning for a touch listener that does not call
        // performClick.
        binding.countryList.setOnTouchListener(DialogDismissTouchListener(this))
        // The cast below assumes the icon's drawable is a platform AnimatedVectorDrawable; any
        // other drawable would throw.
        binding.wheelIcon.visibility = View.VISIBLE
        (binding.wheelIcon.drawable as AnimatedVectorDrawable).start()
        viewModel.filteredCountries.observe(viewLifecycleOwner, { list ->
            listAdapter.submitList(list)
        })
        viewModel.loading.observe(viewLifecycleOwner, { loading ->
            // Opens or closes the search field.
            ObserverCallback(this, 11).onChanged(loading)
        })

        // The event's value is ignored, so any emission closes the dialog.
        viewModel.events.observe(viewLifecycleOwner, {
            dismiss()
        })
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // slideOffset goes from -1 (hidden) to 1 (expanded). An offset of -1 gives alpha 0, an
        // offset of 0 gives about 0.56, and an offset of 0.8 gives 1.
        binding.toolbarContainer.alpha = (slideOffset + 1f) / 1.8f;
    }
}
