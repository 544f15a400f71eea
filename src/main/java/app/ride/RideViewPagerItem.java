/*
 * Parcelable value for one ride page: its id plus the vehicle type and model. It travels in the
 * page fragment's arguments, so writeToParcel and the creator must write and read the fields in
 * the same order: id, then type, then model. equals and hashCode use all three fields, while the
 * pager's diff and stable ids use id alone.
 */
package app.ride;

import android.os.Parcel;
import android.os.Parcelable;

import by.solrivo.domain.models.VehicleModelType;
import by.solrivo.domain.models.VehicleType;

public final class RideViewPagerItem implements Parcelable {
    /**
     * Android finds the creator through this static field, which must be named CREATOR, when it
     * rebuilds an item from a Parcel.
     */
    public static final Parcelable.Creator<RideViewPagerItem> CREATOR = new RideViewPagerItemCreator();
    public final int id;
    public final VehicleModelType model;
    public final VehicleType type;

    public static final class RideViewPagerItemCreator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads id, type and model in the order writeToParcel wrote them, loading both
            // parcelables with this class's class loader.
            return new RideViewPagerItem(parcel.readInt(), (VehicleType) parcel.readParcelable(RideViewPagerItem.class.getClassLoader()), (VehicleModelType) parcel.readParcelable(RideViewPagerItem.class.getClassLoader()));
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            // Returns a typed array of the requested length for the Parcelable framework.
            return new RideViewPagerItem[i];
        }
    }

    public RideViewPagerItem(int i, VehicleType type, VehicleModelType model) {
        // A null type or model fails here, so both fields are non-null afterwards, which hashCode
        // and toString rely on.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "model");
        this.id = i;
        this.type = type;
        this.model = model;
    }

    // The page of one current ride (MapViewModel.ridesPagerItems); the ride must have a value.
    public RideViewPagerItem(androidx.lifecycle.LiveData<by.solrivo.domain.models.RideModel> ride) {
        // The id comes from the ride, and the type and model from its bike. A null bike throws
        // NullPointerException.
        this(ride.getValue().getId(), ride.getValue().getBike().getType(), ride.getValue().getBike().getModel());
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RideViewPagerItem)) {
            return false;
        }
        RideViewPagerItem rideViewPagerItem = (RideViewPagerItem) obj;
        // Uses Intrinsics.areEqual for type and model, so both are compared through their equals.
        if (this.id != rideViewPagerItem.id || !kotlin.jvm.internal.Intrinsics.areEqual(this.type, rideViewPagerItem.type) || !kotlin.jvm.internal.Intrinsics.areEqual(this.model, rideViewPagerItem.model)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, id 2 with type hash 10 and model hash 3 gives (2*31 + 10)*31 + 3 = 2235.
        return this.model.hashCode() + ((this.type.hashCode() + (this.id * 31)) * 31);
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder("RideViewPagerItem(id=");
        b.append(this.id);
        b.append(", type=");
        b.append(this.type);
        b.append(", model=");
        b.append(this.model);
        b.append(')');
        return b.toString();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.id);
        out.writeParcelable(this.type, i);
        out.writeParcelable(this.model, i);
    }
}
