/*
 * Hosts the coupon screens. It sets a data-bound layout with the activity as lifecycle owner and
 * looks up the nav controller for the couponNavHostFragment container.
 */
package by.solrivo.ui.screens.coupons

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import app.databinding.FrameBaseBinding
import app.placeholder.ScreenViewModel
import app.ui.base2.ViewModelActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.com.bikenow.R

class CouponActivity : ViewModelActivity<ScreenViewModel>() {

  private val screenViewModel: ScreenViewModel by viewModel()
    /**
     * The base class gets its view model through this override, which returns the Koin instance
     * created on first access.
     */
    override fun getViewModel(): ScreenViewModel = screenViewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    DataBindingUtil.setContentView<FrameBaseBinding>(this, R.layout.activity_coupon).apply {
      lifecycleOwner = this@CouponActivity
    }
    // The result is discarded, and findNavController throws IllegalStateException if that view has
    // no NavController.
    Navigation.findNavController(this, R.id.couponNavHostFragment)
  }
}
