package app.payment.fondy;

import app.ui.dialog.ClassInvokeUtils;

import nh.j_2;

public final class InitFondyModelItem {
    public final String baseUrl;

    public InitFondyModelItem(String baseUrl) {
        j_2.e(baseUrl, "baseUrl");
        this.baseUrl = baseUrl;
    }

    /**
     * Equality depends only on baseUrl, and hashCode matches it. Two items with the same URL are
     * interchangeable as keys.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InitFondyModelItem)) {
            return false;
        }
        if (!j_2.a(this.baseUrl, ((InitFondyModelItem) o).baseUrl)) {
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
        return ClassInvokeUtils.appendChar(androidx.activity.result.a_2.b("InitFondyModelItem(baseUrl="), this.baseUrl, ')');
    }
}
