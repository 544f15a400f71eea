/*
 * Shows an email-entry screen backed by an EmailViewModel that Koin injects, and binds that view
 * model into the data-binding layout. onCreate inflates the layout and sends the edit field's IME
 * back event into onBackPressed. The view model's message and result events are observed through
 * the lambda that binder() returns. Closing hides the keyboard and fades the container over the
 * platform's short animation time, finishing the activity only when the fade ends, while a colour
 * animation of the same length runs alongside.
 */
package by.solrivo.ui.screens.menu.profile.profileMenu.editProfile.changeEmail

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.databinding.DataBindingUtil
import app.menu.ColorUpdateListener
import app.ui.base2.BaseViewModel
import app.ui.base2.ViewModelActivity
import app.databinding.BaseBinding
import app.email.EmailViewModel
import util.hideKeyboard
import app.ui.base.DialogClickListener
import observers.DispatchingObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.com.bikenow.R

class EnterNewEmailDialogActivity : ViewModelActivity<EmailViewModel>() {

    /**
     * Overrides the base hook with an empty body, so this activity does no status bar setup of its
     * own.
     */
    override fun setupTransparentStatusBar(){}

    private val emailViewModel by viewModel<EmailViewModel>()

    override fun getViewModel(): EmailViewModel = emailViewModel

    private var viewModelBinder: (EmailViewModel) -> Unit = {
        it.messageEvent.observe(this, DispatchingObserver(this, 8))
        it.resultEvent.observe(this, EnterNewEmailResultObserver<Any?>(this))
    }

    override fun binder(): (EmailViewModel) -> Unit = viewModelBinder

    lateinit var binding: BaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_enter_new_email)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.lifecycleOwner = this
        binding.viewModel = emailViewModel
        binding.container.setOnClickListener(DialogClickListener(this, 4))

        // An IME back key press takes the same closing path as the system back button, so the
        // keyboard is hidden and the fade still runs.
        binding.etEmail.setOnEditTextImeBackListener { _, _ ->
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        hideKeyboard(binding.etEmail)
        val alphaAnimation = AlphaAnimation(1f, 0f)
        val duration = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
        alphaAnimation.duration = duration
        // fillAfter keeps the container at alpha 0 after the animation, so it does not reappear in
        // the moment before finish takes effect.
        alphaAnimation.fillAfter = true
        alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // finish is deferred to here, so the activity closes only after the fade has
                // completed rather than when back is pressed.
                finish()
            }
        })

        binding.container.startAnimation(alphaAnimation)
        val colorFrom = resources.getColor(R.color.colorPrimaryDark)
        val colorTo = resources.getColor(android.R.color.transparent)
        // ArgbEvaluator interpolates each channel, alpha included, from colorPrimaryDark to
        // transparent; reusing the fade's duration makes both animations end together.
        val animator = ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo)
        animator.duration = duration
        animator.addUpdateListener(
            ColorUpdateListener(
                this,
                1
            )
        )
        animator.start()
    }
}
