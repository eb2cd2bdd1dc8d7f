/*
 * Holds one logged event (name, parameters, origin and timestamp) as an immutable SafeParcel
 * record. Parceling is handed to EventDataCreator.write, and CREATOR reads the record back, so the
 * field ids used there define the layout. The copy constructor keeps the name, params and origin
 * of another record and replaces only the timestamp.
 */
package app.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.Preconditions;

// Parcelable record of a logged event.

public final class EventData extends AbstractSafeParcelable
{
    public static final Parcelable.Creator<EventData> CREATOR =
            new EventDataCreator();

    public final String name; // event name
    public final EventParams params; // event params
    public final String origin; // event origin
    public final long timestamp; // event timestamp

    // copy constructor;
    public EventData(final EventData origin, final long timestamp)
    {
        Preconditions.checkNotNull(origin);
        name = origin.name;
        // Only the reference is assigned, so both records share one EventParams and see the same
        // bundle.
        params = origin.params;
        this.origin = origin.origin;
        this.timestamp = timestamp;
    }

    @Override
    public String toString()
    {
        final EventParams params = this.params;
        final String paramsString = String.valueOf(params);

        final String origin = this.origin;
        final String name = this.name;

        return "origin=" + origin + ",name=" + name + ",params=" + paramsString;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags)
    {
        EventDataCreator.write(this, parcel, flags);
    }

    /**
     * Field-by-field constructor used by the creator when it reads a parcel; any field missing
     * from the parcel arrives as null or 0.
     */
    public EventData(final String name,
                     final EventParams params,
                     final String origin,
                     final long timestamp)
    {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }
}
