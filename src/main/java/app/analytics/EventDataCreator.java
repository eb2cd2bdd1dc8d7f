/*
 * Writes and reads EventData in SafeParcel form: an object header whose length is filled in at the
 * end, then fields 2 to 5 for name, params, origin and timestamp. Reading walks field after field
 * until the end position given by the header and dispatches on each field id. Unknown ids are
 * skipped, so a parcel that carries extra fields still loads.
 */
package app.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class EventDataCreator
        implements Parcelable.Creator
{
    public static void write(final EventData data, final Parcel dest, final int flags)
    {
        // The returned start offset must be passed to finishObjectHeader after all fields are
        // written; that call fills in the object length.
        final int start = SafeParcelWriter.beginObjectHeader(dest);

        final String name = data.name;
        SafeParcelWriter.writeString(dest, 2, name, false);

        final EventParams params = data.params;
        SafeParcelWriter.writeParcelable(dest, 3, params, flags, false);

        final String origin = data.origin;
        SafeParcelWriter.writeString(dest, 4, origin, false);

        // header for field 5 with an 8-byte payload

        final long timestamp = data.timestamp;
        SafeParcelWriter.writeLong(dest, 5, timestamp);

        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    @Override
    public Object createFromParcel(final Parcel parcel)
    {
        final int end = SafeParcelReader.validateObjectHeader(parcel);

        String name = null;
        EventParams params = null;
        String origin = null;
        // Any field absent from the parcel keeps these defaults: null strings and params, and a
        // timestamp of 0.
        long timestamp = 0;

        while (parcel.dataPosition() < end)
        {
            final int position = parcel.readInt();
            // The low 16 bits of a field header hold the field id, and the char cast keeps just
            // those bits. For example, a header of 0x00080005 selects the timestamp case.
            final char c = (char) position;

            switch (c)
            {
                case '\2' -> name = SafeParcelReader.createString(parcel, position);
                case '\3' -> params = SafeParcelReader.createParcelable(parcel, position, EventParams.CREATOR);
                case '\4' -> origin = SafeParcelReader.createString(parcel, position);
                case '\5' -> timestamp = SafeParcelReader.readLong(parcel, position);
                default -> SafeParcelReader.skipUnknownField(parcel, position);
            }
        }
        // Throws if reading stopped anywhere but the end recorded in the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new EventData(name, params, origin, timestamp);
    }

    @Override
    public Object[] newArray(final int size)
    {
        return new EventData[size];
    }
}
