/*
 * Shows a two-page scanning hint in a dialog with its own layout, and turns the dialog into a
 * bottom sheet with an entry animation once it is shown. The pager's page changes are sent to a
 * page indicator, and the OK button closes the dialog.
 */
package by.solrivo.ui.screens.scan.camera.hintDialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import com.rd.PageIndicatorView
import hints.ReportItemAdapter
import hints.ReportItemModel
import ua.com.bikenow.R

class ScanHintDialog : DialogFragment() {
    companion object {
        const val NO_VALUE = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.dialog_hint_scan, container, false)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The bottom-sheet styling runs in the show listener, so it is applied to the dialog only
        // after it has been displayed.
        return super.onCreateDialog(savedInstanceState).also { dialog ->
            dialog.setOnShowListener {
                dialog.makeBottomSheet(windowAnimationsId = R.style.AppTheme_InBottomAnimation)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<AppCompatButton>(R.id.btnOk).setOnClickListener { dismiss() }

        view.findViewById<ViewPager2>(R.id.vpHint).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The fragment's current view is looked up each time, and requireView throws if a
                // page change arrives while there is no view.
                requireView().findViewById<PageIndicatorView>(R.id.pageIndicator).setSelected(position)
            }
        })

        // Each model pairs a title string with a drawable; the array order sets the page order, so
        // bicycle is position 0 and scooter is position 1 on the indicator.
        view.findViewById<ViewPager2>(R.id.vpHint).adapter = ReportItemAdapter(arrayOf(
                ReportItemModel(getString(R.string.rent_help_bicycle_title), R.drawable.ic_scan_hint_bike),
                ReportItemModel(getString(R.string.rent_help_scooter_title), R.drawable.ic_scan_hint_scooter)
        ).toList())
    }
}
