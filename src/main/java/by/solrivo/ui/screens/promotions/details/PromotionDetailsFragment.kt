/*
 * Shows one promotion's details, passed in as a navigation argument. The argument is read lazily
 * and given to Koin when the view model is first created. The base class takes the view model and
 * the bonusRequest observer wiring from the overridden properties.
 */
package by.solrivo.ui.screens.promotions.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import app.ui.base2.BaseFragment
import app.databinding.TitleBarBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.promotions.PromotionDetailsFragmentArgs
import app.promotions.PromotionDetailsViewModel
import ua.com.bikenow.R

class PromotionDetailsFragment : BaseFragment<PromotionDetailsViewModel>() {

    /**
     * Reads the fragment's arguments bundle on first access and throws if the fragment was opened
     * without arguments.
     */
    private val navArgs: PromotionDetailsFragmentArgs by navArgs()

    /**
     * promoDetailModel is passed as a Koin parameter. It only takes effect when the instance is
     * first created; later lookups return the stored view model.
     */
    private val detailsViewModel: PromotionDetailsViewModel by viewModel { parametersOf(navArgs.promoDetailModel) }

    lateinit var binding: TitleBarBinding

    /**
     * Observed with the fragment, not its view, as owner, so the observer is tied to the
     * fragment's lifecycle rather than to each view.
     */
    private val bindActionBlock = { viewModel: PromotionDetailsViewModel ->
        viewModel.bonusRequest.observe(this, PromotionDetailsBackPressObserver(this))
    }

    override val viewModel: PromotionDetailsViewModel get() = detailsViewModel

    override val bindAction: (PromotionDetailsViewModel) -> Unit get() = bindActionBlock

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_promotion_details, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setLifecycleOwner(this)
        // Assigns the layout's viewModel variable so its bindings read from the same instance the
        // observers use.
        binding.viewModel = detailsViewModel
    }
}
