/*
 * Holds an immutable pair of a base URL and base data string, with value equality, hashing and a
 * readable toString.
 */
package torlavio;

import kotlin.jvm.internal.Intrinsics;

public final class InitAssistModelItem {
    public final String baseData;
    public final String baseUrl;

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof InitAssistModelItem) {
                InitAssistModelItem other = (InitAssistModelItem) o;
                // Intrinsics.areEqual compares with equals and treats two nulls as equal.
                if (Intrinsics.areEqual(this.baseUrl, other.baseUrl) && Intrinsics.areEqual(this.baseData, other.baseData)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Combines both hashes with the factor 31; for baseUrl "a" and baseData "b" it gives 97 *
        // 31 + 98 = 3105.
        return this.baseUrl.hashCode() * 31 + this.baseData.hashCode();
    }

    public String toString() {
        return "InitAssistModelItem(baseUrl=" + this.baseUrl + ", baseData=" + this.baseData + ')';
    }

    /**
     * Arguments go baseUrl first, then baseData, the order toString prints.
     */
    public InitAssistModelItem(String baseUrl, String baseData) {
        super();
        this.baseUrl = baseUrl;
        this.baseData = baseData;
    }
}
