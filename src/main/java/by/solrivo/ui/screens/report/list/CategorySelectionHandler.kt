/*
 * Handles a chosen report category: if the list's view model holds a current report, a copy with
 * the new category id is sent through reportUpdates. Navigation with the category then happens
 * even when there is no report.
 */
package by.solrivo.ui.screens.report.list

import by.solrivo.domain.models.ReportCategoryModel
import reportlist.ReportCategoryDirections

class CategorySelectionHandler(private val fragment: ReportListFragment) : Function1<ReportCategoryModel, Unit> {
    override fun invoke(category: ReportCategoryModel) {
        fragment.binding.viewModel?.apply {
            val categoryId = category.id
            selectedReport.report.value?.let { report ->
                reportUpdates.sendReport(report.copy(categoryId = categoryId))
            }
        }

        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(ReportCategoryDirections(category))
    }
}
