/*
 * Carries the single required navigation argument for the penalties list screen, the id of the
 * selected ride. fromBundle reads it from a Bundle under the key selectedRideId. equals, hashCode
 * and toString depend only on that id, so two instances with the same id are interchangeable.
 */
package app.penalties2;

import android.os.Bundle;

import app.report.BundleArgs;

import androidx.navigation.NavArgs;

public final class PenaltiesListFragmentArgs
implements NavArgs {
    public final long selectedRideId;

    public PenaltiesListFragmentArgs(long selectedRideId) {
        this.selectedRideId = selectedRideId;
    }

    /**
     * Throws IllegalArgumentException when the key is absent, because the argument has no default;
     * otherwise the long stored under the key becomes the id.
     */
    public static final PenaltiesListFragmentArgs fromBundle(Bundle bundle) {
        if (BundleArgs.hasArgument(bundle, "bundle", PenaltiesListFragmentArgs.class, "selectedRideId")) {
            return new PenaltiesListFragmentArgs(bundle.getLong("selectedRideId"));
        }
        throw new IllegalArgumentException("Required argument \"selectedRideId\" is missing and does not have an android:defaultValue");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PenaltiesListFragmentArgs)) {
            return false;
        }
        if (this.selectedRideId != ((PenaltiesListFragmentArgs)object).selectedRideId) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        long selectedRideId = this.selectedRideId;
        // Folds the 64-bit id into an int the way Long.hashCode does. For id 4294967301, which is
        // 2^32 + 5, the high word 1 XOR the low word 5 gives 4.
        return (int)(selectedRideId ^ selectedRideId >>> 32);
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder((String)"PenaltiesListFragmentArgs(selectedRideId=");
        stringBuilder.append(this.selectedRideId);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
