/*
 * Turns a row of five star images, inflated from a layout, into a rating picker. Tapping a star,
 * or calling setSelectedStars, marks that star and every earlier one selected, replays a
 * rubber-band animation on them and reports the 1-based count to onSelectedListener. The Star
 * list, filled in id order during init, is the state every method walks.
 */
package by.solrivo.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatImageView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import ua.com.bikenow.R
import kotlin.math.abs

class StarsView(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet, 0) {

    var onSelectedListener: ((Int) -> Unit)? = null
    private val stars = mutableListOf<Star>()
    private val viewCache = mutableMapOf<Int, View>()

    init {
        LayoutInflater.from(context).inflate(R.layout.stars_view, this, true)

        addView(R.id.star1)
        addView(R.id.star2)
        addView(R.id.star3)
        addView(R.id.star4)
        addView(R.id.star5)
        stars.forEachIndexed { index, star ->
            with(star.imageView) {
                tag = index
                setImageResource(R.drawable.ic_star_unselected)
                // Each star passes its own zero-based position, captured when the listener is set
                // up.
                setOnClickListener { setSelected(index) }
            }
        }
    }

    private fun setSelected(selectedIndex: Int) {
        stars.forEachIndexed { index, star ->
            star.animation?.stop(true)
            star.imageView.setImageResource(
                if (index > selectedIndex) {
                    R.drawable.ic_star_unselected
                } else {
                    star.animation = YoYo.with(Techniques.RubberBand)
                        .duration(600)
                        .playOn(star.imageView)
                    R.drawable.ic_star_selected
                }
            )
        }
        // Converts back to a count, so index 2 reports 3.
        onSelectedListener?.invoke(selectedIndex + 1)
    }

    fun setSelectedStars(numberOfStars: Int) {
        // Passing 0 gives index -1, which clears all stars and still notifies the listener with 0.
        setSelected(numberOfStars - 1)
    }

    data class Star(val imageView: ImageView, var animation: YoYo.YoYoString?)

    fun interface StarSelectionListener {
        fun onStarSelected(star: Int)
    }

    fun setStarsEnabled(enabled: Boolean) {
        // Only blocks taps; the current selection stays as it is.
        stars.forEach { star -> star.imageView.isClickable = enabled }
    }

    private fun addView(@IdRes id: Int) {
        // The order of these calls in init sets each star's index.
        stars.add(Star(imageView = findViewCached(id) as AppCompatImageView, animation = null))
    }

    // Looks up a child view by id, caching only views that were found.
    private fun findViewCached(@IdRes id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
}
