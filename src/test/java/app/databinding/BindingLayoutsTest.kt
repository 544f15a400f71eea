/*
 * Inflates layouts with a themed Robolectric context and hands each root to a binding constructor,
 * then checks that the binding registered itself on that root. The other two tests drive bound
 * views: one counts view model events fired by clicks on a sheet's buttons, and the other sets
 * values through an interface and reads the row's text and visibility after the pending bindings
 * run.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.ViewDataBinding
import app.ui.parking.CatalogViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ua.com.bikenow.R

/**
 * The layouts against their bindings: each layout inflates into the binding class its layout id
 * names (tags, ids and view classes must match what the binding maps), and the screens get the
 * type they declare.
 */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    /**
     * The app theme is applied so that theme attributes the layouts refer to resolve during
     * inflation.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /**
     * Inflated against a throwaway FrameLayout without attaching, so the root gets layout params
     * from a parent yet stays detached.
     */
    private fun inflate(layout: Int): View = LayoutInflater.from(context).inflate(layout, FrameLayout(context), false)

    @Test
    fun layoutsMapIntoTheBindingsTheScreensUse() {
        val bindings: Map<Int, (View) -> ViewDataBinding> = mapOf(
            R.layout.dialog_finish_ride to { v -> ParkingRulesBinding(null, v) },
            R.layout.dialog_bicycle_finish_ride to { v -> ForceCloseHelpBinding(null, v) },
            R.layout.dialog_change_avatar to { v -> DialogChangeAvatarBindingImpl(null, v) },
            R.layout.dialog_select_image to { v -> PhotoPickerBindingImpl(null, v) },
            R.layout.fragment_wizard to { v -> OnboardingBindingImpl(null, v) },
            R.layout.item_menu to { v -> IconTextBinding(null, v) },
            R.layout.item_chat_list to { v -> ChatMessageBinding(null, v) },
            R.layout.item_appeals_list to { v -> AppealItemBinding(null, v) },
            R.layout.item_cooperation_category_list to { v -> ItemCooperationCategoryListBindingImpl(null, v) },
        )
        for ((layout, bind) in bindings) {
            val root = inflate(layout)
            val binding = bind(root)
            // The binding tags its root with itself under R.id.dataBinding; the same-instance
            // check proves that this binding took this root.
            assertSame(binding, root.getTag(R.id.dataBinding))
        }
    }

    @Test
    fun parkingRulesSheetClosesFromBothButtons() {
        // Declared as BaseFieldsBinding, so the test compiles only while this binding class is of
        // that type.
        val binding: BaseFieldsBinding = DialogParkingRulesBinding(null, inflate(R.layout.dialog_parking_rules))
        val viewModel = CatalogViewModel()
        var closes = 0
        viewModel.closeCatalogEvent.observeForever { closes++ }
        binding.viewModel = viewModel
        // Applies the view model to the views now, so the click handlers are in place before the
        // clicks below.
        binding.executePendingBindings()

        binding.closeButton.performClick()
        binding.confirmButton.performClick()

        assertEquals(2, closes)
    }

    @Test
    fun paymentMethodRowShowsItsTitleAndHidesTheDefaultMark() {
        val row = ItemStatusBindingImpl(null, inflate(R.layout.include_payment_method_layout))
        val values: ValuesBinding = row
        values.setTitle("VISA 4242")
        values.setEnabled(false)
        values.executePendingBindings()

        assertEquals("VISA 4242", row.labelView.text.toString())
        assertEquals(View.GONE, row.imageView.visibility)
    }
}
