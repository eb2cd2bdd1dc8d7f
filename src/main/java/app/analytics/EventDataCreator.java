package app.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;
import serialization.ParcelWriter;

/**
 * Reads and writes EventData fields 2 to 5 inside one object header.
 */
public final class EventDataCreator
        implements Parcelable.Creator
{
    public static void write(final EventData data, final Parcel dest, final int flags)
    {
        // start marks where the object length is written back by finishObjectHeader.
        final int start = ParcelWriter.beginObjectHeader(dest, 20293);

        final String name = data.name;
        ParcelWriter.writeString(dest, 2, name);

        final EventParams params = data.params;
        // The params object uses its own nested header under field id 3.
        ParcelWriter.writeParcelable(dest, 3, params, flags);

        final String origin = data.origin;
        ParcelWriter.writeString(dest, 4, origin);

        // header for field 5 with an 8-byte payload
        ParcelWriter.writeHeader(dest, 5, 8);

        final long timestamp = data.timestamp;
        dest.writeLong(timestamp);

        ParcelWriter.finishObjectHeader(dest, start);
    }

    @Override
    public Object createFromParcel(final Parcel parcel)
    {
        final int end = ParcelReader.validateObjectHeader(parcel);

        String name = null;
        EventParams params = null;
        String origin = null;
        long timestamp = 0;

        while (parcel.dataPosition() < end)
        {
            final int position = parcel.readInt();
            // The low 16 bits are the field id; the high bits carry the length or a size marker.
            final char c = (char) position;

            switch (c)
            {
                case '\2' -> name = ParcelReader.createString(parcel, position);
                case '\3' -> params = ParcelReader.createParcelable(parcel, position, EventParams.CREATOR);
                case '\4' -> origin = ParcelReader.createString(parcel, position);
                case '\5' -> timestamp = ParcelReader.readLong(parcel, position);
                // Unknown ids are skipped, so added fields stay readable.
                default -> ParcelReader.skipUnknownField(parcel, position);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // Missing fields stay null, and a missing timestamp stays 0.
        return new EventData(name, params, origin, timestamp);
    }

    @Override
    public Object[] newArray(final int size)
    {
        return new EventData[size];
    }
}
