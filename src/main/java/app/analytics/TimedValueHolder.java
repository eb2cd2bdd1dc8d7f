/*
 * Pairs a required Clock, rejected at construction when null, with a mutable lastSeenTime that
 * starts at 0.
 */
package app.analytics;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.Clock;

public final class TimedValueHolder
{
	public final Clock clock;
	public long lastSeenTime;
	
    public TimedValueHolder(Clock clock)
    {
    	Preconditions.checkNotNull(clock);
    	this.clock = clock;
    }
}
