/*
 * Runs a paged wizard whose page list and current position live in the injected PageViewModel.
 * onCreate binds that model to the pager layout and links the page indicator to the pager. binder
 * then observes pages, pageEvent and currentPage so that model changes reach the screen.
 * goToNextStep moves forward by writing currentPage, and after the last page it sets the biometric
 * flag and fires closeEvent.
 */
package by.solrivo.ui.screens.registration.wizard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.ui.base2.ViewModelActivity
import app.databinding.ViewPagerBinding
import app.list.FragmentObserver
import androidx.lifecycle.Observer
import extensions.call
import observers.DispatchingObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.com.bikenow.R
import wizard.PageViewModel
import wizard.WizardPagerAdapter

class WizardActivity : ViewModelActivity<PageViewModel>() {

    companion object {
        @JvmStatic
        fun createIntent(context: Context) = Intent(context, WizardActivity::class.java)
    }

    lateinit var wizardPagerAdapter: WizardPagerAdapter

    /**
     * Koin resolves this model for the activity, and getViewModel hands the same instance to the
     * base class and the binding.
     */
    private val pageViewModel: PageViewModel by viewModel()
    override fun getViewModel(): PageViewModel = pageViewModel

    lateinit var binding: ViewPagerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wizard)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        binding.pageIndicator.setViewPager(binding.viewPager)
    }

    /**
     * The step is counted from the pager's visible item, not from currentPage. For example, on
     * item 2 of 3 pages nextStep is 3, which is not below the size 3, so the wizard closes instead
     * of paging. pages must hold a list by now, because the !! throws on null.
     */
    fun goToNextStep() {
        val vm = viewModel
        val nextStep = binding.viewPager.currentItem + 1
        if (nextStep < vm.pages.value!!.size) {
            vm.currentPage.value = nextStep
        } else {
            // Last page reached: remember that the wizard was passed and close it
            vm.preferences.usersGateway.setBiometricEnabled(true)
            vm.closeEvent.call()
        }
    }

    override fun binder(): (PageViewModel) -> Unit = { vm ->
        vm.pages.observe(this, DispatchingObserver(this, 16))
        vm.pageEvent.observe(this, MapStartObserver<Any>(this) as Observer<in Unit>)
        vm.currentPage.observe(this, FragmentObserver(this, 11))
    }
}
