/*
 * Shows the auth code step by inflating a data-bound layout, attaching the AuthCodeViewModel to it
 * and observing the view model's LiveData streams. Koin creates the view model lazily and passes
 * it the authCodeDto navigation argument. bindAction hands the observer-registering block to
 * BaseFragment. Because that block uses viewLifecycleOwner, it can only run once the view has been
 * created.
 */
package by.solrivo.ui.screens.registration.phoneNumberValidation.authCode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import app.authcode.AuthCodeFragmentArgs
import app.authcode.AuthCodeViewModel
import app.list.FragmentObserver
import app.ui.base.ObserverCallback
import app.ui.base2.BaseFragment
import observers.DispatchingObserver
import app.ui.base2.BaseViewModel
import app.databinding.FragmentAuthCodeBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ua.com.bikenow.R

class AuthCodeFragment : BaseFragment<AuthCodeViewModel>() {

    lateinit var binding: FragmentAuthCodeBinding

    private val navArgsLazy by navArgs<AuthCodeFragmentArgs>()

    /**
     * Reading navArgsLazy here means the fragment must have been started with arguments containing
     * authCodeDto, or the navArgs delegate throws on first access.
     */
    val viewModelLazy by viewModel<AuthCodeViewModel> { parametersOf(navArgsLazy.authCodeDto) }

    override val viewModel: AuthCodeViewModel get() = viewModelLazy

    /**
     * Observing with viewLifecycleOwner removes these observers when the view is destroyed, so a
     * recreated view registers a fresh set instead of stacking duplicates. The casts to
     * Observer<Any?> are unchecked.
     */
    private var observeBlock: (AuthCodeViewModel) -> Unit = { viewModel ->
        viewModel.resendState.observe(viewLifecycleOwner, NavigateBackObserver<Any>(this) as Observer<Any?>)
        viewModel.errors.observe(viewLifecycleOwner, NavigateToWizardObserver<Any>(this) as Observer<Any?>)
        viewModel.validationResult.observe(viewLifecycleOwner, NavigateToProfileObserver<Any>(this) as Observer<Any?>)
        viewModel.phoneNumber.observe(viewLifecycleOwner, ObserverCallback(this, 9))
        viewModel.timerFinished.observe(viewLifecycleOwner, DispatchingObserver(this, 14))
        viewModel.timerTick.observe(viewLifecycleOwner, FragmentObserver(this, 10))
        viewModel.smsText.observe(viewLifecycleOwner, app.list.ObserverCallback(viewModel, 9))
    }

    override val bindAction: (AuthCodeViewModel) -> Unit get() = observeBlock

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching here would add it twice.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_auth_code,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is lateinit and is assigned in onCreateView, which always runs before
        // onViewCreated, so it is initialized by this point.
        binding.viewModel = viewModelLazy
        binding.setLifecycleOwner(viewLifecycleOwner)
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
