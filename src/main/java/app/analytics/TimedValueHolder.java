package app.analytics;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.Clock;

/**
 * Keeps a required time source next to the last time seen.
 */
public final class TimedValueHolder
{
	public final Clock callback;
	public long lastSeenTime;
	
    public TimedValueHolder(Clock callback)
    {
    	Preconditions.checkNotNull(callback);
    	this.callback = callback;
    }
}
