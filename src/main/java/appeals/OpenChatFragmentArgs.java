/*
 * Navigation directions to the chat screen that carry one appeal model. getActionId returns the
 * fixed destination action. getArguments packs the appeal into a Bundle under the key
 * "appealModel" for the androidx navigation component. Two instances are equal exactly when their
 * appeal models are equal.
 */
package appeals;

import android.os.Bundle;
import android.os.Parcelable;

import by.solrivo.domain.models.AppealModel;

import androidx.navigation.NavDirections;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import ua.com.bikenow.R;

public final class OpenChatFragmentArgs implements NavDirections {
    public final AppealModel appealModel;

    public final int actionId;

    public OpenChatFragmentArgs(final AppealModel appealModel) {
        this.appealModel = appealModel;
        actionId = R.id.openChatFragment;
    }

    @Override
    public Bundle getArguments() {
        final Bundle result = new Bundle();
        // The branch depends only on AppealModel's class, so every call takes the same path.
        // Parcelable wins when the class is both, and a class that is neither makes every call
        // throw.
        if (Parcelable.class.isAssignableFrom(AppealModel.class)) {
            result.putParcelable("appealModel", (Parcelable) appealModel);
        }
        else {
            if (Serializable.class.isAssignableFrom(AppealModel.class)) {
                // Going through Object lets the compiler accept the cast. At run time it succeeds
                // because the class check above passed.
                result.putSerializable("appealModel", (Serializable) (Object) appealModel);
            }
            else{
                throw new UnsupportedOperationException(Intrinsics.stringPlus(AppealModel.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return result;
    }

    @Override
    public int getActionId() {
        return actionId;
    }

    @java.lang.Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof OpenChatFragmentArgs)) {
            return false;
        }

        final OpenChatFragmentArgs openChatFragmentArgs = (OpenChatFragmentArgs) other;
        // actionId is left out because every instance sets it to the same id.
        if (!Intrinsics.areEqual(appealModel, openChatFragmentArgs.appealModel)) {
            return false;
        }

        return true;
    }

    @java.lang.Override
    public int hashCode() {
        var result = 0;
        // Uses only appealModel, matching equals.
        result = appealModel.hashCode();
        return result;
    }

    @java.lang.Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("OpenChatFragment(appealModel=");
        sb.append(appealModel);
        sb.append(")");
        return sb.toString();
    }
}
