/*
 * Hosts the phone number validation flow. It gets a PhoneNumberValidationViewModel through Koin's
 * viewModel delegate and hands it to the base activity through getViewModel. It then inflates a
 * data-bound layout whose nav host fragment shows the individual screens.
 */
package by.solrivo.ui.screens.registration.phoneNumberValidation

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController
import app.ui.base2.BaseViewModel
import app.ui.base2.ViewModelActivity
import app.databinding.ActivityPhoneNumberValidationBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.com.bikenow.R
import validation.PhoneNumberValidationViewModel

class PhoneNumberValidationActivity : ViewModelActivity<PhoneNumberValidationViewModel>() {
    val validationViewModel by viewModel<PhoneNumberValidationViewModel>()
    override fun getViewModel(): PhoneNumberValidationViewModel = validationViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityPhoneNumberValidationBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_phone_number_validation)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // push updates to the views.
        binding.setLifecycleOwner(this)
        findNavController(R.id.phoneNumberValidationNavHostFragment)
    }
}
