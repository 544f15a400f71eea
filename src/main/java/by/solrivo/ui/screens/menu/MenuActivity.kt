/*
 * Shows a menu screen that binds a view model's live data to a vertical list and animates both
 * entry and exit as a circular reveal or hide centered on a point supplied by the launching
 * intent. onCreate reads that point into revealX and revealY and waits for the first layout pass
 * before revealing, because the radius depends on the root's measured size. onBackPressed passes
 * the same stored point to the hide. Each transition also runs a color animation between white and
 * the primary color, in opposite directions for entry and exit, and its frames go to listener
 * objects built with this activity.
 */
package by.solrivo.ui.screens.menu

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import animation.circularHide
import animation.circularReveal
import app.ui.base2.ViewModelActivity
import app.databinding.MotionListBinding
import app.menu.ColorUpdateListener
import app.menu.DelayedCubicInterpolator
import app.menu.HideMenuAction
import app.menu.MenuBackgroundListener
import app.menu.MenuItemAdapter
import app.menu.MenuViewModel
import app.menu.StepCubicInterpolator
import app.list.ObserverCallback
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.com.bikenow.R
import kotlin.math.hypot

class MenuActivity : ViewModelActivity<MenuViewModel>() {
    private val menuViewModel: MenuViewModel by viewModel()
    override fun getViewModel(): MenuViewModel = menuViewModel
    lateinit var binding: MotionListBinding

    /**
     * Reveal center in root-layout pixels; both stay 0 when the intent lacks either extra, and
     * onBackPressed then hides around 0,0.
     */
    private var revealX: Int = 0
    private var revealY: Int = 0

    /**
     * Created lazily, on first access in onCreate when it is attached to the recycler view.
     */
    val adapter by lazy { MenuItemAdapter(MenuNavigationHandler(this)) }

    override fun binder(): (MenuViewModel) -> Unit = {
        it.menuItems.observe(this, ObserverCallback(this, 3))
        it.balanceState.observe(this, MenuProfileObserver(this))
        it.promotionsState.observe(this, MenuBackObserver(this))
    }

    override fun onBackPressed() {
        // The radius is the root's diagonal. For example, 1080 by 1920 gives hypot ≈ 2203, which
        // is at least the distance from any point inside the root to its farthest corner.
        binding.rootLayout.circularHide(
            revealX, revealY,
            action = HideMenuAction(this),
            radius = hypot(binding.rootLayout.width.toDouble(), binding.rootLayout.height.toDouble()).toFloat()
        )
        // Runs white to primary, the reverse of the entry animation in onCreate.
        val colorFrom = resources.getColor(android.R.color.white)
        val colorTo = resources.getColor(R.color.colorPrimary)
        val colorAnimator = ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo)
        colorAnimator.duration = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
        colorAnimator.interpolator = StepCubicInterpolator.INSTANCE
        colorAnimator.addUpdateListener(MenuBackgroundListener(this))
        colorAnimator.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_menu)
        with(binding) {
            lifecycleOwner = this@MenuActivity
            viewModel = this@MenuActivity.viewModel
            recyclerView.layoutManager = LinearLayoutManager(this@MenuActivity, LinearLayoutManager.VERTICAL, false)
            recyclerView.adapter = adapter
        }
        // Open with a circular reveal from the point passed in by the caller.
        if (intent.hasExtra(EXTRA_CIRCULAR_REVEAL_X) && intent.hasExtra(
                        EXTRA_CIRCULAR_REVEAL_Y
                )
        ) {
            // Kept invisible for now, because the reveal cannot start until the first layout pass
            // gives the root a size.
            binding.rootLayout.visibility = View.INVISIBLE
            revealX = intent.getIntExtra(EXTRA_CIRCULAR_REVEAL_X, 0)
            revealY = intent.getIntExtra(EXTRA_CIRCULAR_REVEAL_Y, 0)
            binding.rootLayout.viewTreeObserver.apply {
                // Adding a listener to a ViewTreeObserver that is no longer alive throws
                // IllegalStateException, so it is checked first.
                if (this.isAlive) {
                    this.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            binding.rootLayout.circularReveal(
                                    revealX, revealY,
                                    radius = hypot(binding.rootLayout.width.toDouble(), binding.rootLayout.height.toDouble()).toFloat()
                            )
                            val colorTo = resources.getColor(R.color.colorPrimary)
                            val colorFrom = resources.getColor(android.R.color.white)
                            val colorAnimator = ValueAnimator.ofObject(ArgbEvaluator(), colorTo, colorFrom)
                            colorAnimator.duration = resources.getInteger(android.R.integer.config_mediumAnimTime)
                                    .toLong()
                            colorAnimator.interpolator = DelayedCubicInterpolator.INSTANCE
                            colorAnimator.addUpdateListener(ColorUpdateListener(this@MenuActivity, 0))
                            colorAnimator.start()
                            // Removing the listener makes the reveal run once; without this, every
                            // later layout pass would start the reveal and color animation again.
                            binding.rootLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    })
                }
            }
        } else {
            // Without both coordinates there is nothing to reveal from, so the screen shows at
            // once.
            binding.rootLayout.visibility = View.VISIBLE
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
        /**
         * Callers must put both extras for the reveal to run; one alone is treated as none.
         */
        const val EXTRA_CIRCULAR_REVEAL_X = "EXTRA_CIRCULAR_REVEAL_X"
        const val EXTRA_CIRCULAR_REVEAL_Y = "EXTRA_CIRCULAR_REVEAL_Y"
    }
}
