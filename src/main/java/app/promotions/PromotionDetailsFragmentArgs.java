/*
 * Holds the single required navigation argument for the promotion details screen and rebuilds it
 * from a Bundle. fromBundle checks, in order, that the "promoDetailModel" key is present, that the
 * model type is Parcelable or Serializable, and that the stored value is non-null, throwing a
 * different exception for each failure. Equality, hashing and toString all delegate to that one
 * model.
 */
package app.promotions;

import android.os.Bundle;
import android.os.Parcelable;

import by.solrivo.domain.models.PromotionDetailsModel;

import androidx.navigation.NavArgs;

import java.io.Serializable;

public final class PromotionDetailsFragmentArgs implements NavArgs {
  public final PromotionDetailsModel promoDetailModel;

  public PromotionDetailsFragmentArgs(PromotionDetailsModel promoDetailModel) {
    this.promoDetailModel = promoDetailModel;
  }

  public static final PromotionDetailsFragmentArgs fromBundle(Bundle bundle) {
    // The class loader is set first so the Bundle can resolve the model's class when the stored
    // value is read.
    bundle.setClassLoader(PromotionDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("promoDetailModel")) {
      // This check depends only on the classes, so it passes or fails the same way on every call.
      if (Parcelable.class.isAssignableFrom(PromotionDetailsModel.class) || Serializable.class.isAssignableFrom(PromotionDetailsModel.class)) {
        PromotionDetailsModel promoDetailModel = (PromotionDetailsModel) bundle.get("promoDetailModel");
        if (promoDetailModel == null) {
          throw new IllegalArgumentException("Argument \"promoDetailModel\" is marked as non-null but was passed a null value.");
        }
        return new PromotionDetailsFragmentArgs(promoDetailModel);
      } else {
        throw new UnsupportedOperationException(PromotionDetailsModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"promoDetailModel\" is missing and does not have an android:defaultValue");
    }
  }

  @Override
  public int hashCode() {
    // This calls the model directly; an instance built by fromBundle always holds a non-null
    // model.
    return promoDetailModel.hashCode();
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PromotionDetailsFragmentArgs that = (PromotionDetailsFragmentArgs) object;
    if (promoDetailModel != null ? !promoDetailModel.equals(that.promoDetailModel) : that.promoDetailModel != null) {
        return false;
    }
    return true;
  }

  @Override
  public String toString() {
    return "PromotionDetailsFragmentArgs("
        + "promoDetailModel=" + promoDetailModel
        + ")";
  }
}
