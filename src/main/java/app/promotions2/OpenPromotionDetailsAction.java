/*
 * Describes one navigation step to the promotion details screen. It carries a
 * PromotionDetailsModel, getArguments packs that model into a Bundle under the key
 * "promoDetailModel", and getActionId returns the fixed destination id. Equality and hashing
 * depend only on the model, so two actions for equal models are interchangeable.
 */
package app.promotions2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import by.solrivo.domain.models.PromotionDetailsModel;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import ua.com.bikenow.R;

public final class OpenPromotionDetailsAction implements NavDirections {
    public final PromotionDetailsModel promoDetailModel;
    public final int actionId;

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // The check runs on the class, not on the instance. A Parcelable model is stored with
        // putParcelable, and the Serializable branch is reached only when the class is not
        // Parcelable.
        if (Parcelable.class.isAssignableFrom(PromotionDetailsModel.class)) {
            result.putParcelable("promoDetailModel", promoDetailModel);
            return result;
        } else if (Serializable.class.isAssignableFrom(PromotionDetailsModel.class)) {
            result.putSerializable("promoDetailModel", (Serializable) (Object) promoDetailModel);
            return result;
        } else {
            throw new UnsupportedOperationException(PromotionDetailsModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }

    @Override
    public int getActionId() {
        return actionId;
    }

    public OpenPromotionDetailsAction(PromotionDetailsModel promoDetailModel) {
        this.promoDetailModel = promoDetailModel;
        this.actionId = R.id.openPromotionDetailsFragment;
    }

    @Override
    public String toString() {
        return "OpenPromotionDetailsFragment(promoDetailModel=" + this.promoDetailModel + ")";
    }

    @Override
    public int hashCode() {
        // The model is dereferenced directly, so hashCode needs a non-null model, while equals
        // treats two null models as equal.
        return this.promoDetailModel.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        // The labelled block falls through to true for the same reference or for an equal model.
        // Every other case returns false.
        equal: {
            if (this != other) {
                if (other instanceof OpenPromotionDetailsAction) {
                    OpenPromotionDetailsAction that = (OpenPromotionDetailsAction)other;
                    if (Intrinsics.areEqual(this.promoDetailModel, that.promoDetailModel)) {
                        break equal;
                    }
                }

                return false;
            }

        }

        return true;
    }
}
