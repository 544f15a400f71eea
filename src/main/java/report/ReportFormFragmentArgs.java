/*
 * Holds the single navigation argument of the report form screen, the report category, and
 * rebuilds it from a Bundle. fromBundle checks, in order, that the key is present, that the model
 * class can travel in a Bundle, and that the stored value is non-null. It throws a different
 * exception at each failed step. Equality, hashing and text form use only the category.
 */
package report;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import args.ArgsHelper;

import by.solrivo.domain.models.ReportCategoryModel;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ReportFormFragmentArgs implements NavArgs {
    public final ReportCategoryModel reportCategory;

    public ReportFormFragmentArgs(ReportCategoryModel ReportCategoryModel) {
        this.reportCategory = ReportCategoryModel;
    }

    public static final ReportFormFragmentArgs fromBundle(Bundle bundle) {
        ReportCategoryModel reportCategoryModel;
        // A false result from containsArgument ends in the IllegalArgumentException at the bottom,
        // because the argument has no default to fall back on.
        if (ArgsHelper.containsArgument(bundle, "bundle", ReportFormFragmentArgs.class, "reportCategory")) {
            // This check runs on every call against the class, not the value. It throws
            // UnsupportedOperationException if the model implements neither Parcelable nor
            // Serializable.
            if (!Parcelable.class.isAssignableFrom(ReportCategoryModel.class) && !Serializable.class.isAssignableFrom(ReportCategoryModel.class)) {
                throw new UnsupportedOperationException(Intrinsics.stringPlus(ReportCategoryModel.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            reportCategoryModel = (ReportCategoryModel) bundle.get("reportCategory");
            if (reportCategoryModel != null) {
                return new ReportFormFragmentArgs(reportCategoryModel);
            }
            throw new IllegalArgumentException("Argument \"reportCategory\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"reportCategory\" is missing and does not have an android:defaultValue");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReportFormFragmentArgs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reportCategory, ((ReportFormFragmentArgs) obj).reportCategory)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.reportCategory.hashCode();
    }

    public String toString() {
        return new StringBuilder("ReportFormFragmentArgs(reportCategory=").append(this.reportCategory).append(')').toString();
    }
}
