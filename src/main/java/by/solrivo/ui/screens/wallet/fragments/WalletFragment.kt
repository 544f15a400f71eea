/*
 * Shows the wallet balance screen, with a Koin-provided BalanceViewModel bound into the layout.
 * Each time the view is created, it starts a balance refresh in the view model's scope. The
 * refresh and settings results go to observer classes that receive the fragment.
 */
package by.solrivo.ui.screens.wallet.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import balance.refreshBalance
import balance.BalanceViewModel
import app.ui.base2.BaseFragment
import app.databinding.SettingsBinding as BalanceBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.com.bikenow.R

class WalletFragment : BaseFragment<BalanceViewModel>() {
    override val viewModel by viewModel<BalanceViewModel>()
    lateinit var binding: BalanceBinding

    /**
     * These observers use the fragment itself as lifecycle owner, so they are tied to the
     * fragment's lifecycle rather than to the view's.
     */
    override val bindAction: BalanceViewModel.() -> Unit = {
        refreshResult.observe(this@WalletFragment, RefreshResultObserver(this@WalletFragment))
        settingsResult.observe(this@WalletFragment, SettingsResultObserver(this@WalletFragment))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_wallet,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // viewModelScope is cancelled only when the view model is cleared, so a refresh started
        // here can finish after this view has been destroyed.
        binding.viewModel?.let { balanceViewModel ->
            balanceViewModel.viewModelScope.launch(
                block = { balanceViewModel.refreshBalance() }
            )
        }
    }
}
