/*
 * Serves as the splash screen: it takes a SplashViewModel from Koin and gives ViewModelActivity a
 * binder that attaches a separate observer to each of the view model's four status streams.
 */
package by.solrivo.ui.screens.splash

import app.callback.SplashViewModel
import androidx.lifecycle.Observer
import app.ui.base2.BaseViewModel
import app.ui.base2.ViewModelActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashActivity : ViewModelActivity<SplashViewModel>() {

    private val splashViewModel: SplashViewModel by viewModel()

    override fun getViewModel(): SplashViewModel {
        return splashViewModel
    }

    /**
     * Each observe call uses this activity as lifecycle owner, so the observers are removed when
     * the activity is destroyed.
     */
    private val stateObserver = { viewModel: SplashViewModel ->
        viewModel.let {
            it.notAuthStatus.observe(this, SplashPhoneValidationObserver<Any>(this) as Observer<in Unit>)
            it.authPhoneStatus.observe(this, SplashProfileObserver<Any>(this) as Observer<in Unit>)
            it.authFullStatus.observe(this, SplashMapObserver<Any>(this) as Observer<in Unit>)
            it.wizardNotCompletedStatus.observe(this, SplashWizardObserver<Any>(this) as Observer<in Unit>)
        }
    }

    override fun binder(): (SplashViewModel) -> Unit {
        return stateObserver
    }
}
