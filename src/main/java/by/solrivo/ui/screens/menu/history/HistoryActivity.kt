/*
 * Hosts the history screens: onCreate inflates activity_history through data binding and looks up
 * the NavController of its historyNavHostFragment container, and getViewModel hands the base class
 * the PromotionsBaseViewModel that Koin supplies.
 */
package by.solrivo.ui.screens.menu.history

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController
import app.ui.base2.BaseViewModel
import app.ui.base2.ViewModelActivity
import app.databinding.ActivityHistoryBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.promotions.base.PromotionsBaseViewModel
import ua.com.bikenow.R

class HistoryActivity : ViewModelActivity<PromotionsBaseViewModel>() {

    private val historyViewModel by viewModel<PromotionsBaseViewModel>()

    override fun getViewModel(): PromotionsBaseViewModel {
        return historyViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityHistoryBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_history
        )
        binding.lifecycleOwner = this
        // The lookup throws IllegalStateException if that view has no NavController, so the nav
        // host must be part of activity_history.
        findNavController(
            R.id.historyNavHostFragment
        )
    }
}
