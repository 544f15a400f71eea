/*
 * Hosts the promotions navigation screens. It sets the activity_promotions layout through data
 * binding and hands the Koin-resolved PromotionsActivityViewModel to ViewModelActivity via
 * getViewModel.
 */
package by.solrivo.ui.screens.promotions

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import app.ui.base2.ViewModelActivity
import app.databinding.SimpleFrameBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import promotions.PromotionsActivityViewModel
import ua.com.bikenow.R

class PromotionsActivity : ViewModelActivity<PromotionsActivityViewModel>() {

    private val promotionsViewModel: PromotionsActivityViewModel by viewModel()

    override fun getViewModel(): PromotionsActivityViewModel = promotionsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: SimpleFrameBinding = DataBindingUtil.setContentView(this, R.layout.activity_promotions)
        binding.setLifecycleOwner(this)

        // Must follow setContentView: the lookup by promotionsNavHostFragment needs the inflated
        // layout and throws if no NavController is found there.
        Navigation.findNavController(this, R.id.promotionsNavHostFragment)
    }
}
