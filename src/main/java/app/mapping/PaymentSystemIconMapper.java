/*
 * Maps a payment system type to a drawable resource id. Two types have their own icons, while
 * Assist, Adyen, Stripe, any other value and null all share ic_payment_system_other.
 */
package app.mapping;

import by.solrivo.domain.models.PaymentSystemType;

import kotlin.jvm.internal.Intrinsics;

import ua.com.bikenow.R;

public final class PaymentSystemIconMapper {
    public final int getPaymentSystemIconRes(PaymentSystemType type) {

        // Comparisons go through Intrinsics.areEqual, so a null type matches no branch and reaches
        // the fallback icon.
        int iconRes;
        if (Intrinsics.areEqual(type, PaymentSystemType.Assist.INSTANCE) || Intrinsics.areEqual(type, PaymentSystemType.Adyen.INSTANCE) || Intrinsics.areEqual(type, PaymentSystemType.Stripe.INSTANCE)) {
            iconRes = R.drawable.ic_payment_system_other;
        } else if (Intrinsics.areEqual(type, PaymentSystemType.Linqpay.INSTANCE)) {
            iconRes = R.drawable.ic_payment_system_liqpay;
        } else if (Intrinsics.areEqual(type, PaymentSystemType.Fondy.INSTANCE)) {
            iconRes = R.drawable.ic_payment_system_fondy;
        } else {
            iconRes = R.drawable.ic_payment_system_other;
        }

        return iconRes;
    }
}
