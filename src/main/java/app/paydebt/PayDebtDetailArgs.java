/*
 * Carries the single rides argument for the pay-debt detail screen. fromBundle validates and
 * unpacks it from a navigation Bundle. equals, hashCode and toString make the class a value type
 * keyed only on rides.
 */
package app.paydebt;

import android.os.Bundle;
import android.os.Parcelable;

import app.report.BundleArgs;

import by.solrivo.domain.models.Rides;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavArgs;

public final class PayDebtDetailArgs implements NavArgs {
    public final Rides rides;

    public PayDebtDetailArgs(Rides rides) {
        this.rides = rides;
    }

    public static final PayDebtDetailArgs fromBundle(Bundle bundle) {
        // Rides has no default value, so a bundle without the key fails at once rather than
        // yielding an empty argument.
        if (!BundleArgs.hasArgument(bundle, "bundle", PayDebtDetailArgs.class, "rides")) {
            throw new IllegalArgumentException("Required argument \"rides\" is missing and does not have an android:defaultValue");
        }
        // A Bundle can only hold Rides if it is Parcelable or Serializable. The test is on the
        // class, not the value, so it passes or fails the same way on every call.
        if (!Parcelable.class.isAssignableFrom(Rides.class) && !Serializable.class.isAssignableFrom(Rides.class)) {
            throw new UnsupportedOperationException(Rides.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // A key that is present but holds null reaches the null check below and is rejected rather
        // than wrapped.
        Rides rides = (Rides) bundle.get("rides");
        if (rides != null) {
            return new PayDebtDetailArgs(rides);
        }
        throw new IllegalArgumentException("Argument \"rides\" is marked as non-null but was passed a null value.");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PayDebtDetailArgs)) {
            return false;
        }
        return Intrinsics.areEqual(this.rides, ((PayDebtDetailArgs) obj).rides);
    }

    @Override
    public int hashCode() {
        return this.rides.hashCode();
    }

    @Override
    public String toString() {
        // The label reads PayDebtDetailFragmentArgs, so logs show that name rather than this
        // class's.
        StringBuilder builder = new StringBuilder("PayDebtDetailFragmentArgs(rides=");
        builder.append(this.rides);
        builder.append(')');
        return builder.toString();
    }
}
