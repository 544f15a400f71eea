/*
 * Immutable holder for one base URL string that must not be null. Equality, hash and text form all
 * come from that single value.
 */
package app.payment.fondy;

import app.ui.dialog.ClassInvokeUtils;

import kotlin.jvm.internal.Intrinsics;

public final class InitFondyModelItem {
    public final String baseUrl;

    public InitFondyModelItem(String baseUrl) {
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        this.baseUrl = baseUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InitFondyModelItem)) {
            return false;
        }
        // Intrinsics.areEqual compares with equals and tolerates null. Two items are therefore
        // equal exactly when their URLs are equal strings, which matches hashCode below.
        if (!Intrinsics.areEqual(this.baseUrl, ((InitFondyModelItem) o).baseUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.baseUrl.hashCode();
    }

    @Override
    public String toString() {
        return ClassInvokeUtils.appendChar(new StringBuilder("InitFondyModelItem(baseUrl="), this.baseUrl, ')');
    }
}
