/*
 * Rebuilds EventParams from a SafeParcel. It reads fields until the end position given by the
 * header, takes field 2 as the bundle and skips every other id. If field 2 is absent, the result
 * wraps a null bundle.
 */
package app.analytics;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class EventParamsCreator
        implements Parcelable.Creator
{
    @Override
    public Object createFromParcel(final Parcel parcel)
    {
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;
        while (parcel.dataPosition() < end)
        {
            final int position = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, which hold the field id.
            final char id = (char) position;
            switch (id)
            {
                case '\2':
                {
                    bundle = SafeParcelReader.createBundle(parcel, position);
                    break;
                }
                default:
                {
                    SafeParcelReader.skipUnknownField(parcel, position);
                    break;
                }
            }
        }
        // Throws if the read position does not land exactly on the end the header gave.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new EventParams(bundle);
    }

    @Override
    public Object[] newArray(final int size)
    {
        return new EventParams[size];
    }
}
