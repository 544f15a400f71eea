/*
 * Suspend calls load report and cooperation categories and past appeals, create an appeal from a
 * ReportModel and rate a report. selectReport, clearReport and observeReport work without
 * suspending.
 */
package app.gateway;

import kotlin.coroutines.Continuation;

public interface ReportRepository {

    public abstract androidx.lifecycle.LiveData<by.solrivo.domain.models.ReportModel> observeReport() ;

    public abstract void clearReport() ;

    public abstract java.lang.Object createAppeal(by.solrivo.domain.models.ReportModel report, Continuation<? super by.solrivo.domain.models.AppealModel> continuation) ;

    /**
     * Returns the same ReportCategoryModel type as getReportCategories.
     */
    public abstract java.lang.Object getCooperationCategories(Continuation<? super java.util.List<by.solrivo.domain.models.ReportCategoryModel>> continuation) ;

    public abstract java.lang.Object getAppeals(Continuation<? super java.util.List<by.solrivo.domain.models.AppealModel>> continuation) ;

    public abstract java.lang.Object getReportCategories(Continuation<? super java.util.List<by.solrivo.domain.models.ReportCategoryModel>> continuation) ;

    /**
     * Identifies the report by a long id and returns only Unit.
     */
    public abstract java.lang.Object rateReport(long id, by.solrivo.domain.models.RatingModel rating, Continuation<? super kotlin.Unit> continuation) ;

    public abstract void selectReport(by.solrivo.domain.models.ReportModel report) ;
}
