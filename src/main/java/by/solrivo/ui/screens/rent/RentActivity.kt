/*
 * Shows the rent flow inside a navigation host and opens and closes it with a circular reveal
 * centred on a point taken from the launching intent. onCreate stores that point, hides the root
 * layout and postpones the enter transition until the layout has been measured. onBackPressed uses
 * the same point to shrink the layout away before finishing. Without both extras the layout is
 * shown at once, and the stored centre stays at 0,0 for the closing animation.
 */
package by.solrivo.ui.screens.rent

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController
import reveal.circularHide
import reveal.circularReveal
import app.ui.base2.ViewModelActivity
import app.databinding.BaseContainerBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import rent.ContainerItem
import ua.com.bikenow.R
import kotlin.math.max

class RentActivity : ViewModelActivity<ContainerItem>() {

    companion object {
        const val EXTRA_CIRCULAR_REVEAL_X = "EXTRA_CIRCULAR_REVEAL_X"
        const val EXTRA_CIRCULAR_REVEAL_Y = "EXTRA_CIRCULAR_REVEAL_Y"
    }

    lateinit var binding: BaseContainerBinding
    /**
     * The reveal centre is read from the extras in onCreate and reused by onBackPressed, so the
     * hide collapses toward the point the reveal grew from.
     */
    private var circularRevealX = 0
    private var circularRevealY = 0

    private val containerItem: ContainerItem by viewModel()
    override fun getViewModel(): ContainerItem = containerItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rent)
        binding.lifecycleOwner = this
        binding.setItem(viewModel)

        if (intent.hasExtra(EXTRA_CIRCULAR_REVEAL_X) && intent.hasExtra(EXTRA_CIRCULAR_REVEAL_Y)) {
            // The root stays invisible and the transition stays postponed until the layout
            // listener starts the reveal, so the full screen never flashes before the animation.
            postponeEnterTransition()

            binding.rootLayout.visibility = View.INVISIBLE

            circularRevealX = intent.getIntExtra(EXTRA_CIRCULAR_REVEAL_X, 0)
            circularRevealY = intent.getIntExtra(EXTRA_CIRCULAR_REVEAL_Y, 0)

            // Start the reveal animation once the root layout has been laid out
            with(binding.rootLayout.viewTreeObserver) {
                if (isAlive) {
                    // The listener removes itself after its first call, so the reveal and
                    // startPostponedEnterTransition run once even though later layout passes fire
                    // the observer again.
                    addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            binding.rootLayout.circularReveal(circularRevealX, circularRevealY)
                            startPostponedEnterTransition()
                            binding.rootLayout.viewTreeObserver
                                .removeOnGlobalLayoutListener(this)
                        }
                    })
                }
            }
        } else {
            binding.rootLayout.visibility = View.VISIBLE
        }

        findNavController(R.id.rentNavHostFragment)
    }

    override fun onBackPressed() {
        // The hide starts from the larger side of the layout, so the circle covers the whole view
        // on its first frame; for example, a 1080x1920 layout starts at radius 1920. The activity
        // finishes only in endAction, after the animation has ended.
        binding.rootLayout.circularHide(
            circularRevealX,
            circularRevealY,
            endAction = {
                binding.rootLayout.visibility = View.INVISIBLE
                finish()
            },
            startRadius = max(binding.rootLayout.width, binding.rootLayout.height).toFloat()
        )
    }
}
