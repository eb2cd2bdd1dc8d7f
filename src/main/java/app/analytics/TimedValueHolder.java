package app.analytics;

import common.Checks;
import timing.TimeSource;

/**
 * Keeps a required time source next to the last time seen.
 */
public final class TimedValueHolder
{
	public final TimeSource callback;
	public long lastSeenTime;
	
    public TimedValueHolder(TimeSource callback)
    {
    	Checks.requireNonNull(callback);
    	this.callback = callback;
    }
}
