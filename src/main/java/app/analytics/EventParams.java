/*
 * Wraps a Bundle of event parameters so it can be iterated by key and sent through a SafeParcel.
 * Typed getters read the "value" and "currency" entries, and getParam returns any entry untyped.
 * writeToParcel writes a copy of the bundle as field 2, which EventParamsCreator reads back.
 */
package app.analytics;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

// Parcelable wrapper around a Bundle of event parameters.

public final class EventParams
        extends AbstractSafeParcelable
        implements Iterable<String>
{
    public static final Parcelable.Creator<EventParams> CREATOR =
            new EventParamsCreator();

    public final Bundle bundle;

    public EventParams(final Bundle bundle)
    {
        this.bundle = bundle;
    }

    @Override
    public Iterator<String> iterator()
    {
        return new BundleKeyIterator(this);
    }

    public Bundle copyBundle()
    {
        // Bundle's copy constructor makes a shallow copy: the map is new, but the entry values are
        // shared with the wrapped bundle.
        return new Bundle(bundle);
    }

    public Double getValue()
    {
        final Bundle bundle = this.bundle;
        final double defaultValue = 0.0;
        // A missing or non-double "value" entry yields 0.0, boxed, so this getter does not return
        // null.
        return bundle.getDouble("value", defaultValue);
    }

    public Object getParam(final String key)
    {
        final Bundle bundle = this.bundle;
        final Object obj = bundle.get(key);
        return obj;
    }

    @Override
    public String toString()
    {
        final Bundle bundle = this.bundle;
        return bundle.toString();
    }

    public String getCurrency()
    {
        // Returns null when no String is stored under "currency".
        return bundle.getString("currency");
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags)
    {
        final int start = SafeParcelWriter.beginObjectHeader(parcel);

        final Bundle copy = copyBundle();
        SafeParcelWriter.writeBundle(parcel, 2, copy, false);

        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
