/*
 * Holds a base URL and base data strings for starting Adyen, compared and hashed by value.
 */
package app.payment.adyen;

import kotlin.jvm.internal.Intrinsics;

public final class InitAdyenModelItem {
    public final String baseUrl;
    public final String baseData;

    public InitAdyenModelItem(String baseUrl, String baseData) {
        // Both strings must be non-null; a null throws here, which lets hashCode dereference them
        // without checks.
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(baseData, "baseData");
        this.baseUrl = baseUrl;
        this.baseData = baseData;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InitAdyenModelItem)) return false;
        if (!Intrinsics.areEqual(this.baseUrl, ((InitAdyenModelItem) other).baseUrl)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.baseData, ((InitAdyenModelItem) other).baseData);
        }
    }

    public int hashCode() {
        // Combines the hashes with the 31 multiplier: for hashes 2 and 5 the result is 2*31+5 =
        // 67.
        int result = this.baseUrl.hashCode();
        return result * 31 + this.baseData.hashCode();
    }

    public String toString() {
        return "InitAdyenModelItem(baseUrl=" + this.baseUrl + ", baseData=" + this.baseData + ')';
    }
}
