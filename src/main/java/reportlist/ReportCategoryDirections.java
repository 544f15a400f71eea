package reportlist;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import by.solrivo.domain.models.ReportCategoryModel;

import ua.com.bikenow.R;

/**
 * Navigation from the problem categories to the report form of one category
 * (ReportFormFragmentArgs reads "reportCategory").
 */
public final class ReportCategoryDirections implements NavDirections {
    public final ReportCategoryModel reportCategory;

    public ReportCategoryDirections(ReportCategoryModel reportCategory) {
        this.reportCategory = reportCategory;
    }

    @Override
    public int getActionId() {
        return R.id.reportForm;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("reportCategory", reportCategory);
        return bundle;
    }
}
