package app.ride.rating

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.databinding.RideRatingBinding
import app.dialogs.ButtonClickListener
import app.ui.base.DialogClickListener
import observers.DispatchingObserver
import app.ui.BaseSlidingBottomSheet
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ua.com.bikenow.R
import ui.finishride.RideDetailsViewModel

/**
 * Bottom sheet for rating a finished ride. The rating view model gets its ride from the trip view
 * model.
 */
class RateTripDialog : BaseSlidingBottomSheet() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Emptied both in clearViewCache and when the view is destroyed, so no views outlive the
     * layout.
     */
    public override var viewCache: MutableMap<Int, View> = mutableMapOf()
    override fun clearViewCache() = viewCache.clear()

    /**
     * Resolved from the owner that requireActivity() returns, so this is that owner's instance and not a new
     * one.
     */
    val tripViewModel by sharedViewModel<RideDetailsViewModel>()
    /**
     * Created lazily on first access in onViewCreated. tripViewModel.ride is read at that moment,
     * so it must be set by then.
     */
    val ratingViewModel by viewModel<RideRatingViewModel> {
        parametersOf(tripViewModel.ride)
    }
    lateinit var binding: RideRatingBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_rate_your_trip, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Layout LiveData bindings follow the view's lifecycle, not the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = ratingViewModel
        with(binding.commentInput) {
            // keeps the parent from stealing touches while the comment field is used
            setOnTouchListener { v, event ->
                v.parent.requestDisallowInterceptTouchEvent(true)
                // Releases on lift so the parent can take drags again.
                if (event.actionMasked == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
                // False lets the field still handle the touch for focus and cursor.
                false
            }
            imeOptions = EditorInfo.IME_ACTION_DONE
            // Changes only the type reported to the keyboard, so the Done action is shown.
            setRawInputType(InputType.TYPE_CLASS_TEXT)
        }
        // Skipping still sends the parking photo; submitting sends it with the rating.
        binding.skipButton.setOnClickListener(ButtonClickListener(this, 4))
        binding.submitButton.setOnClickListener(DialogClickListener(this, 3))

        // A low rating shows the comment field; a higher one hides it again.
        ratingViewModel.isLowRating.observe(viewLifecycleOwner, DispatchingObserver(this, 3))
        ratingViewModel.stars.observe(viewLifecycleOwner, Observer<Void?> {
            dismiss()
        })
    }

}
