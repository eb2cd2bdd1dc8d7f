/*
 * Ends one exposure of an ad unit on the tracker. The unit's open count drops by one, and the
 * unit's duration (endTime minus its recorded start) is reported only when that count reaches
 * zero. If this closes the last open unit, the overall duration since the tracker's first exposure
 * is reported too, and that start is reset to 0. Unknown ids and missing start times are logged as
 * errors rather than thrown.
 */
package app.analytics;

import androidx.collection.ArrayMap;
import com.google.android.gms.common.internal.Preconditions;

public final class AdUnitExposureEnder implements Runnable
{
	public final String adUnitId;
	public final AdExposureTracker tracker;
	public final long endTime;

	public AdUnitExposureEnder(AdExposureTracker tracker, String adUnitId, long endTime)
	{
		this.tracker = tracker;
		this.adUnitId = adUnitId;
		this.endTime = endTime;
	}

	@Override
	public final void run()
	{
		AdExposureTracker tracker = this.tracker;
		tracker.ensureLoaded();
		String adUnitId = this.adUnitId;
		Preconditions.checkNotEmpty(adUnitId);
		ArrayMap adUnitCounts = tracker.adUnitCounts;
		// A missing entry means no matching start was counted for this id, which the final else
		// branch logs.
		Integer activeCount = (Integer) adUnitCounts.getOrDefault(adUnitId, null);
		MeasurementContext context = tracker.context;
		if (activeCount != null)
		{
			EventStorage eventStorage = context.eventStorage;
			MeasurementContext.requireNonNullComponent(eventStorage);
			SessionData session = eventStorage.getSession(false);
			// Example: a unit opened twice has count 2, so the first end stores 1 and the second
			// reaches 0 and reports.
			int update = activeCount - 1;
			if (update == 0)
			{
				adUnitCounts.remove(adUnitId);
				ArrayMap unitStarts = tracker.unitStarts;
				Long unitStartTime = (Long) unitStarts.getOrDefault(adUnitId, null);
				long endTime = this.endTime;
				AppLogger logger = context.logger;
				if (unitStartTime == null)
				{
					MeasurementContext.requireInitialized(logger);
					logger.errorLog.log("First ad unit exposure time was never set");
				}
				else
				{
					long start = unitStartTime;
					unitStarts.remove(adUnitId);
					tracker.recordUnitExposure(adUnitId, endTime - start, session);
				}

				// The last open ad unit closes the overall exposure as well
				if (adUnitCounts.isEmpty())
				{
					long firstExposureStart = tracker.firstExposureTime;
					if (firstExposureStart == 0L)
					{
						MeasurementContext.requireInitialized(logger);
						logger.errorLog.log("First ad exposure time was never set");
					}
					else
					{
						tracker.recordExposure(endTime - firstExposureStart, session);
						// Zero doubles as "not set", so resetting it makes the next first exposure
						// begin a fresh overall span.
						tracker.firstExposureTime = 0L;
					}

				}
			}
			else
			{
				adUnitCounts.put(adUnitId, update);
			}

		}
		else
		{
			AppLogger logger = context.logger;
			MeasurementContext.requireInitialized(logger);
			logger.errorLog.logWith(adUnitId, "Call to endAdUnitExposure for unknown ad unit id");
		}
	}
}
