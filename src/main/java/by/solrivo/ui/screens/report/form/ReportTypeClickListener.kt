/*
 * Handles a tap on a report type by rebuilding the type list so that only items whose id matches
 * the tapped one are checked, publishing that list, and sending the stored report with the new
 * typeId. Nothing happens when the binding has no view model or the list is null, and the report
 * is sent only if one is stored.
 */
package by.solrivo.ui.screens.report.form

import report.ReportTypeModelItem

internal class ReportTypeClickListener(
  private val fragment: ReportFormFragment
) : Function1<ReportTypeModelItem, Unit> {
  public override fun invoke(item: ReportTypeModelItem) {
    fragment.binding.viewModel?.run {
        typesListMutable.value?.map {
            val isChecked = it.reportTypeModel.id == item.reportTypeModel.id
            ReportTypeModelItem(it.reportTypeModel, isChecked)
        }?.let {
            typesListMutable.value = it
            storedReport.value?.let { report ->
                updateStoredReport.sendReport(report.copy(typeId = item.reportTypeModel.id))
            }
        }
    }
  }
}
