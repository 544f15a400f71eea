/*
 * Value type holding one non-null base URL for Stripe setup. Equality, hash code and string form
 * all depend on that single field.
 */
package app.stripe;

import app.ui.dialog.ClassInvokeUtils;

import kotlin.jvm.internal.Intrinsics;

public final class InitStripeModel {
    public final String baseUrl;

    public InitStripeModel(String baseUrl) {
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        this.baseUrl = baseUrl;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InitStripeModel)) {
            return false;
        }
        return Intrinsics.areEqual(this.baseUrl, ((InitStripeModel) obj).baseUrl);
    }

    @Override
    public int hashCode() {
        return this.baseUrl.hashCode();
    }

    @Override
    public String toString() {
        // The label reads InitStripeModelItem; appendChar is given the builder, the URL and the
        // closing parenthesis to finish the text.
        StringBuilder builder = new StringBuilder("InitStripeModelItem(baseUrl=");
        return ClassInvokeUtils.appendChar(builder, this.baseUrl, ')');
    }
}
