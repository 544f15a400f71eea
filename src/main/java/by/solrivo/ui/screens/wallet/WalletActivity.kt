/*
 * Hosts the wallet flow in a single activity and picks which navigation graph its nav host loads.
 * The choice comes from an int extra that createIntent stores under the NAVIGATION key. The extra
 * is read lazily in onCreate, and an intent without it falls back to the wallet graph.
 */
package by.solrivo.ui.screens.wallet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController
import app.ui.base2.ViewModelActivity
import app.databinding.ActivityWalletBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.com.bikenow.R
import wallet.WalletViewModel

class WalletActivity : ViewModelActivity<WalletViewModel>() {
    companion object {
        /**
         * If 0 is passed as the navigation type, it matches neither branch in onCreate, so this
         * activity sets no graph.
         */
        const val REQUEST_NONE = 0
        @JvmStatic
        fun createIntent(context: Context, navigationType: Int) =
            Intent(context, WalletActivity::class.java).apply {
                putExtra("NAVIGATION", navigationType)
            }
    }

    // 13795 opens the wallet graph, 35345 the charge graph
    private val navigationType by lazy {
        intent.getIntExtra("NAVIGATION", 13795)
    }

    private val walletViewModel by viewModel<WalletViewModel>()
    override fun getViewModel(): WalletViewModel = walletViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding: ActivityWalletBinding = DataBindingUtil.setContentView(this, R.layout.activity_wallet)
        binding.lifecycleOwner = this

        // This lookup is valid only after setContentView, because the nav host fragment is part of
        // the inflated layout.
        val navController = findNavController(R.id.walletNavHostFragment)

        when (navigationType) {
            13795 -> {
                navController.setGraph(R.navigation.nav_graph_wallet)
            }

            35345 -> {
                navController.setGraph(R.navigation.nav_graph_charge)
            }
        }
    }
}
