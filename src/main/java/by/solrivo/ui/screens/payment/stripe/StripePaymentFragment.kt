/*
 * Shows a payment page in a web view when a payment argument is supplied, and otherwise calls
 * SubscriptionMapper.trigger. The view model comes lazily from Koin, and the base fragment gets
 * observerSetup through bindAction, which links model to StripeBackPressObserver and modelItem to
 * FragmentObserver. onCreateView inflates the binding. onViewCreated then attaches the lifecycle
 * owner and view model, sets up the web view and posts an InitStripeModel whose URL is built from
 * the argument's token.
 */
package by.solrivo.ui.screens.payment.stripe

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import androidx.databinding.DataBindingUtil
import app.config.BackendUrl
import app.databinding.FragmentStripePaymentBinding
import app.list.FragmentObserver
import app.stripe.InitStripeModel
import app.stripe.InitStripeViewModel
import app.stripe.StripeWebViewClient
import app.ui.base2.BaseFragment
import app.ui.base2.BaseViewModel
import app.ui.dialog.SubscriptionMapper
import by.solrivo.ui.screens.payment.models.PaymentInitStripeModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ua.com.bikenow.R
import android.content.ComponentCallbacks

class StripePaymentFragment : BaseFragment<InitStripeViewModel>() {

    /**
     * This uses viewLifecycleOwner, which a Fragment only provides once its view exists, so the
     * base fragment must call it after view creation.
     */
    private val observerSetup: (InitStripeViewModel) -> Unit = {
        it.model.observe(viewLifecycleOwner, StripeBackPressObserver(this))
        it.modelItem.observe(viewLifecycleOwner, FragmentObserver(this, 8))
    }

    override val bindAction: (InitStripeViewModel) -> Unit get() {
        return observerSetup
    }

    /**
     * This is assigned in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentStripePaymentBinding

    // Resolves the view model from the dependency container, scoped to this fragment
    private val initStripeViewModel: InitStripeViewModel by lazy {
        getViewModel<InitStripeViewModel>()
    }

    override val viewModel: InitStripeViewModel get() {
        return initStripeViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_stripe_payment,
            group,
            false
        )

        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // JavaScript is enabled for the loaded page. StripeWebViewClient receives this fragment,
        // and a plain WebChromeClient is attached.
        with (binding.stripeWebView) {
            settings.javaScriptEnabled = true
            webViewClient = StripeWebViewClient(this@StripePaymentFragment)
            webChromeClient = WebChromeClient()
        }

        // There are two entry modes, chosen by the presence of the key. If the key is present but
        // holds null, nothing is posted and the fallback is not run either.
        if (arguments?.containsKey("paymentInitModel") == true) {
            arguments?.also {
                val model = it.getParcelable<PaymentInitStripeModel>("paymentInitModel")
                if (model != null) {
                    // postValue hands the value to the main thread later, so modelItem observers
                    // see it after this returns. For example, token abc gives the base URL
                    // followed by paymentMethods/init/stripe?token=abc.
                    binding.viewModel?.mutableModelItem?.postValue(InitStripeModel(BackendUrl.apiBaseUrl("https://api.rental.example:8443/backend/api/") + "paymentMethods/init/stripe?token=" + model.token))
                }
            }
        } else {
            // This runs only when the arguments are null or lack paymentInitModel.
            binding.viewModel?.also { SubscriptionMapper.trigger(it.mutableModel) }
        }
    }
}
