/*
 * Iterates over the key set of an EventParams bundle, one String key at a time, so parameter names
 * can be walked read-only; remove throws UnsupportedOperationException.
 */
package app.analytics;

import android.os.Bundle;

import java.util.Iterator;
import java.util.Set;

public final class BundleKeyIterator implements Iterator
{
    public final Iterator keyIterator;

    public BundleKeyIterator(final EventParams params)
    {
        final Bundle bundle = params.bundle;
        final Set keys = bundle.keySet();
        final Iterator iterator = keys.iterator();
        keyIterator = iterator;
    }

    @Override
    public boolean hasNext()
    {
        return keyIterator.hasNext();
    }

    @Override
    public Object next()
    {
        // Bundle keys are Strings, so this cast holds for every element.
        final String key =
                (String) keyIterator.next();
        return key;
    }

    @Override
    public void remove()
    {
        throw new UnsupportedOperationException("Remove not supported");
    }
}
