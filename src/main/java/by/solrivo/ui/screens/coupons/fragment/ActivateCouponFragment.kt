/*
 * Inflates a coupon-entry layout with data binding and links it to a view model supplied by Koin.
 * It also limits what the coupon field accepts through a SymbolInputFilter. onCreateView assigns
 * binding before onViewCreated uses it, so that order is required. bindAction subscribes to the
 * view model's result and message LiveData, handing each change to an observer built around this
 * fragment.
 */
package by.solrivo.ui.screens.coupons.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.base2.BaseFragment
import app.coupon.ActivateCouponViewModel
import app.coupon.ScreenObserver
import app.databinding.CouponInputBinding
import app.ui.common.SymbolInputFilter
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.com.bikenow.R

class ActivateCouponFragment : BaseFragment<ActivateCouponViewModel>() {

    /**
     * Lazy Koin delegate; the viewModel override returns it, so the base class and the binding
     * share one instance.
     */
    private val activateCouponViewModel by viewModel<ActivateCouponViewModel>()

    lateinit var binding: CouponInputBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_activate_coupon,
            container,
            false
        )
        return binding.root
    }

    override val viewModel: ActivateCouponViewModel get() {
        return activateCouponViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh the
        // views.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // Assigning a new array replaces any input filters declared on the field in the layout
        // XML.
        binding.couponInput.filters =
            arrayOf(SymbolInputFilter())
    }

    /**
     * Runs with the view model as receiver, so result and message are its members; both
     * subscriptions use the fragment itself as lifecycle owner.
     */
    override var bindAction: ActivateCouponViewModel.() -> Unit = {
        result.observe(
            this@ActivateCouponFragment,
            ActivateCouponBackObserver(this@ActivateCouponFragment)
        )
        message.observe(
            this@ActivateCouponFragment,
            ScreenObserver(this@ActivateCouponFragment, 0)
        )
    }
}
