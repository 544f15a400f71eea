/*
 * Maps a payment card type to the drawable resource id of its brand icon. MasterCard, Visa,
 * BelCard and AMEX each get their own icon, and any other value gets the generic card icon.
 */
package app.mapping;

import by.solrivo.domain.models.PaymentCardType;

import kotlin.jvm.internal.Intrinsics;

import ua.com.bikenow.R;

public final class PaymentCardIconMapper {
    public final int getCardIconRes(PaymentCardType type) {

        int iconRes;
        // areEqual is null-safe, so a null type matches no branch and falls through to
        // ic_card_other.
        if (Intrinsics.areEqual(type, PaymentCardType.MasterCard.INSTANCE)) {
            iconRes = R.drawable.ic_card_master;
        } else if (Intrinsics.areEqual(type, PaymentCardType.Visa.INSTANCE)) {
            iconRes = R.drawable.ic_card_visa;
        } else if (Intrinsics.areEqual(type, PaymentCardType.BelCard.INSTANCE)) {
            iconRes = R.drawable.ic_card_belcard;
        } else if (Intrinsics.areEqual(type, PaymentCardType.AMEX.INSTANCE)) {
            iconRes = R.drawable.ic_card_ae;
        } else {
            iconRes = R.drawable.ic_card_other;
        }

        return iconRes;
    }
}
