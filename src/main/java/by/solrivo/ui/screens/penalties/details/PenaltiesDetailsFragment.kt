/*
 * Shows details of one penalty taken from the navigation arguments. The view model is created
 * lazily through Koin with navArgsLazy.value.penaltyModel as a parameter, so the arguments are
 * first read when viewModel is first accessed. The base fragment receives observerSetup through
 * bindAction, which connects the back-press, no-cards and change-payment events to their
 * observers. onCreateView inflates the layout into binding, and onViewCreated attaches the
 * lifecycle owner and view model.
 */
package by.solrivo.ui.screens.penalties.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ToolbarBinding
import app.penalties.PenaltyDetailsArgs
import app.penalties.PenaltyDetailsState
import app.ui.base2.BaseFragment
import app.ui.base2.BaseViewModel
import androidx.navigation.NavArgsLazy
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ua.com.bikenow.R
import android.content.ComponentCallbacks

class PenaltiesDetailsFragment : BaseFragment<PenaltyDetailsState>() {

    // Navigation arguments read lazily from the fragment's arguments bundle
    val navArgsLazy = NavArgsLazy(PenaltyDetailsArgs::class, {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    })

    private val observerSetup: (PenaltyDetailsState) -> Unit = { state ->
        state.backPressEvent.observe(this, PenaltiesDetailsBackPressObserver(this))
        state.noCardsEvent.observe(viewLifecycleOwner, PenaltiesDetailsNoCardsObserver(this))
        state.changePaymentEvent.observe(viewLifecycleOwner, PenaltiesDetailsChangePaymentObserver(this))
    }

    override val bindAction: (PenaltyDetailsState) -> Unit get() {
        return observerSetup
    }

    lateinit var binding: ToolbarBinding


    // Resolves the view model from the dependency container, passing the selected penalty
    private val penaltyDetailsState: PenaltyDetailsState by lazy {
        getViewModel<PenaltyDetailsState>(parameters = { parametersOf(navArgsLazy.value.penaltyModel) })
    }

    override val viewModel: PenaltyDetailsState get() {
        return penaltyDetailsState
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_penalty_details,
            group,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = viewLifecycleOwner
        // If nothing earlier did, reading viewModel here triggers the lazy Koin lookup and with it
        // the navigation argument read.
        binding.viewModel = viewModel
    }
}
