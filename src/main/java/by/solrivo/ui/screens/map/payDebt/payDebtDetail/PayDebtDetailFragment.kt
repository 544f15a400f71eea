/*
 * Shows the details of a debt for rides received as navigation arguments and maps payment failures
 * to specific error dialogs. The view model is built by Koin with args.rides as its parameter, so
 * arguments must be present when viewModel is first read. showException turns three payment
 * exception types into specific messages and passes every other error to the base class.
 * bindAction hands debtState and actions changes to observers tied to the view's lifecycle.
 */
package by.solrivo.ui.screens.map.payDebt.payDebtDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import app.ui.base2.BaseFragment
import app.databinding.ButtonLayoutBinding
import app.exception.BankErrorException
import app.exception.ChargeErrorException
import app.exception.NotEnoughMoneyError
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.paydebt.PayDebtDetailArgs
import app.paydebt.PayDebtDetailViewModel
import ua.com.bikenow.R

class PayDebtDetailFragment : BaseFragment<PayDebtDetailViewModel>() {

    override val viewModel: PayDebtDetailViewModel get() {
        return payDebtDetailViewModel
    }

    /**
     * navArgs reads the fragment's arguments bundle and throws if it is missing.
     */
    private val args by navArgs<PayDebtDetailArgs>()

    /**
     * The lambda runs only on first access, so args.rides is read then, not at construction.
     */
    private val payDebtDetailViewModel by viewModel<PayDebtDetailViewModel> {
        parametersOf(
            args.rides
        )
    }

    lateinit var binding: ButtonLayoutBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_pay_debt_detail,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Using the view lifecycle stops bound LiveData from updating views after they are
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
    }

    override fun showException(ex: Throwable) {
        // Branches are tested top to bottom, so if one exception type extends another, the first
        // listed match wins.
        when (ex) {
            is BankErrorException -> {
                showErrorDialog(getString(R.string.error_processing_request_bank))
            }
            is NotEnoughMoneyError -> {
                showErrorDialog(getString(R.string.insufficient_funds_in_the_card_account))
            }
            is ChargeErrorException -> {
                showErrorDialog(getString(R.string.card_processing_error))
            }
            else -> {
                // Any other error keeps the base class's default handling.
                super.showException(ex)
            }
        }
    }

    /**
     * Reading viewLifecycleOwner throws when no view exists, so this block may only run between
     * onCreateView and onDestroyView.
     */
    override var bindAction: PayDebtDetailViewModel.() -> Unit = {
        debtState.observe(
            viewLifecycleOwner,
            PayDebtDetailBackObserver(this@PayDebtDetailFragment)
        )

        actions.observe(viewLifecycleOwner, PayDebtChangeMethodObserver(this@PayDebtDetailFragment))
    }

}
