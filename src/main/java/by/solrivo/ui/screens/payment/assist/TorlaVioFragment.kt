/*
 * Shows a payment flow in a JavaScript-enabled WebView, driven by a PaymentInitAssistModel passed
 * in the fragment arguments under "paymentInitModel". onCreateView inflates the binding, and
 * onViewCreated then attaches it to the view lifecycle and the ProfileViewModel before setting up
 * the WebView. With the argument present, mutableModel gets the payment base URL plus the model's
 * string form with the profile fields added, and TorlaVioInitCoroutine is launched. Without it,
 * mutableResult is cleared instead.
 */
package by.solrivo.ui.screens.payment.assist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import torlavio.TorlaVioInitCoroutine
import torlavio.AssistWebViewClient
import torlavio.InitAssistModelItem
import torlavio.ProfileViewModel
import app.ui.base2.BaseFragment
import app.ui.base2.BaseViewModel
import by.solrivo.domain.models.Profile
import by.solrivo.ui.screens.payment.models.PaymentInitAssistModel
import app.databinding.WebViewBindingBase
import kotlinx.coroutines.launch
import java.net.URLEncoder
import app.list.FragmentObserver
import extensions.clear
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.com.bikenow.R

class TorlaVioFragment : BaseFragment<ProfileViewModel>() {

    /**
     * Set only in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: WebViewBindingBase

    private val profileViewModel: ProfileViewModel by viewModel()

    /**
     * Routes the base class's viewModel to the Koin-provided lazy instance, so the binding and
     * bindAction share one ProfileViewModel.
     */
    override val viewModel: ProfileViewModel get() = profileViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_assist_payment,
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        binding.assistWebView.settings.javaScriptEnabled = true
        binding.assistWebView.webViewClient = AssistWebViewClient(this)
        binding.assistWebView.webChromeClient = WebChromeClient()


        // If the key exists but holds no PaymentInitAssistModel, getParcelable yields null and the
        // let block is skipped, so neither branch runs.
        val requiredParams = arguments?.containsKey("paymentInitModel") == true

        if (requiredParams) {
            (arguments?.getParcelable<PaymentInitAssistModel>("paymentInitModel"))?.let { paymentInitAssistModel ->
                binding.viewModel?.run {
                    // The profile's name and e-mail are appended to the payment parameters
                    val profile: Profile? = getProfileUseCase().value
                    // Each value is form-encoded as UTF-8, so a first name of "Anna Maria" is
                    // added as "&Firstname=Anna+Maria". A missing profile or field becomes an
                    // empty string through orEmpty.
                    mutableModel.value = InitAssistModelItem(
                        paymentInitAssistModel.paymentBaseUrl,
                        paymentInitAssistModel.toString() +
                                "&Firstname=${URLEncoder.encode(profile?.firstName.orEmpty(), "UTF-8")}" +
                                "&Lastname=${URLEncoder.encode(profile?.lastName.orEmpty(), "UTF-8")}" +
                                "&Email=${URLEncoder.encode(profile?.email.orEmpty(), "UTF-8")}"
                    )

                    // Runs in viewModelScope, so the coroutine is tied to the view model's
                    // lifetime rather than the fragment view. this@run passes the view model
                    // itself.
                    viewModelScope.launch { TorlaVioInitCoroutine(this@run).run() }

                }
            }
        } else {
            binding.viewModel?.run { mutableResult.clear() }
        }

    }

    /**
     * Both observers use viewLifecycleOwner, so they are dropped when the fragment's view is
     * destroyed.
     */
    override val bindAction: ProfileViewModel.() -> Unit = {
        result.observe(viewLifecycleOwner, AssistBackPressObserver(this@TorlaVioFragment))
        model.observe(viewLifecycleOwner,
            FragmentObserver(this@TorlaVioFragment, 7))
    }

}
