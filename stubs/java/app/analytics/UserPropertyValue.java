// Stand-in for play-services-measurement's UserAttributeParcel (zzno, not served): a named string, long or double value.
package app.analytics;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class UserPropertyValue extends AbstractSafeParcelable {
    public final long timestamp;
    public final String name;
    public final String origin;
    public final String stringValue;
    public final Long longValue;
    public final Double doubleValue;

    public UserPropertyValue(long timestamp, Object value, String name, String origin) {
        this.timestamp = timestamp;
        this.name = name;
        this.origin = origin;
        this.stringValue = value instanceof String ? (String) value : null;
        this.longValue = value instanceof Long ? (Long) value : null;
        this.doubleValue = value instanceof Double ? (Double) value : null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This stub writes neither field 1, the real parcel's version code, nor field 5, its float
        // value.
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 2, name, false);
        SafeParcelWriter.writeLong(dest, 3, timestamp);
        SafeParcelWriter.writeLongObject(dest, 4, longValue, false);
        SafeParcelWriter.writeString(dest, 6, stringValue, false);
        SafeParcelWriter.writeString(dest, 7, origin, false);
        SafeParcelWriter.writeDoubleObject(dest, 8, doubleValue, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
