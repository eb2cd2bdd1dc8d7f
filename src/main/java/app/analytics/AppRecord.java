/*
 * Holds the in-memory fields of one app's measurement record, keyed by a non-empty package name,
 * with a modified flag for changes. The constructor and every getter and setter first require the
 * context's storage helper to be initialized and call its ensureLoaded, so no field is touched
 * before storage is ready. Setters compare the old and new value and OR the result into modified,
 * so once the flag is raised nothing in this class lowers it. The Firebase instance id and active
 * event name setters turn empty strings into null before comparing, and the ad unit list is stored
 * as a copy.
 */
package app.analytics;

import android.text.TextUtils;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

public final class AppRecord 
{
	/**
	 * Fixed at construction and checked non-empty, yet getPackageName still runs the storage check
	 * before returning it.
	 */
	public final String packageName;
	/**
	 * Supplies the storage helper and logger every method uses, and is checked non-null in the
	 * constructor.
	 */
	public final MeasurementContext context;
	
	// Set whenever a setter changes a stored value
	public boolean modified;
	
	public String appInstanceId;
    public String firebaseAppName;
    
	public String firebaseInstanceId;
	public long pendingReferrerTimestamp;
	public String pendingToken;
	public String versionName;
	/**
	 * Kept non-negative: setBundleIndex rejects negatives, and incrementBundleIndex wraps to 0
	 * past Integer.MAX_VALUE.
	 */
	public long bundleIndex;
	public long lastAppLaunchTime;
	
	public String gmpAppId;
	public long pendingGclidTimestamp;
	public String ownerPackage;
	
	public long sessionStartedTimestamp;
	
	public long  activeTimeMs;
	public String activeEventName;
	/**
	 * Either null or a private copy made by setAdUnitIds.
	 */
	public ArrayList<String> adUnitIds;
	public long adStartTimestamp;
	public long adCount;
	
	public boolean adTrackingEnabled;
	public boolean measurementEnabled;
	public Boolean consentFlag;
	public String installSource;
	
	public long dailyEventCount;
	public long dailyConversionCount;
	public long dailyErrorCount;
	public long dailyPublicEventCount;
	public long dailyRealtimeEventCount;
	public long dailyWindowStart;
	public long lastSyncTime;
	public long configVersion;

	/**
	 * Both arguments are validated before assignment, so a null context or an empty package name
	 * fails at once.
	 */
	public AppRecord(MeasurementContext context, String packageName) 
	{
		Preconditions.checkNotNull(context);
		Preconditions.checkNotEmpty(packageName);
		this.context = context;
		this.packageName = packageName;
		
        StorageHelper storageHelper = context.storage;
        
        // Running the storage check here makes construction itself fail if the storage helper is
        // not initialized.
        MeasurementContext.requireInitialized(storageHelper);
        storageHelper.ensureLoaded();
	}
	
	public final void incrementBundleIndex() 
	{
		MeasurementContext context = this.context;
		StorageHelper storageHelper = context.storage;
		
		MeasurementContext.requireInitialized(storageHelper);
		storageHelper.ensureLoaded();
		
		// Computed as a long so the comparison with Integer.MAX_VALUE cannot itself overflow.
		long newIndex = bundleIndex + 1;
		// Wraps back to zero once the index leaves the int range
		if (newIndex > Integer.MAX_VALUE) 
		{
			AppLogger logger = context.logger;
			MeasurementContext.requireInitialized(logger);
			
			// The package name passes through sanitizeForLog before it reaches the warning.
			LogMessage message = AppLogger.sanitizeForLog(packageName);
			logger.warnLog.logWith(message, "Bundle index overflow. appId");
			// Example: at 2147483647 the next value 2147483648 exceeds the limit, so a warning is
			// logged and the index becomes 0.
			newIndex = 0L;
		}
		// Set without comparing, because the new index is either one higher or, after a wrap, 0,
		// and both differ from the old value.
		modified = true;
		bundleIndex = newIndex;
	}
	
	/**
	 * The getters share one shape: require the storage helper, let it load, then return the field
	 * as stored.
	 */
	public final String getAppInstanceId() 
	{
        StorageHelper storageHelper = context.storage;
		
		MeasurementContext.requireInitialized(storageHelper);
		storageHelper.ensureLoaded();
		return appInstanceId;
	}
	
	public final long getActiveTimeMs() 
	{
        StorageHelper storageHelper = context.storage;
		
		MeasurementContext.requireInitialized(storageHelper);
		storageHelper.ensureLoaded();
		return activeTimeMs;
	}
	
	public final String getGmpAppId() 
	{
		StorageHelper storageHelper = context.storage;
		MeasurementContext.requireInitialized(storageHelper);
		
		storageHelper.ensureLoaded();
		return gmpAppId;
	}
	
	public final long getAdStartTimestamp() 
	{
        StorageHelper storageHelper = context.storage;
		
		MeasurementContext.requireInitialized(storageHelper);
		storageHelper.ensureLoaded();
		return adStartTimestamp;
	}
	
	public final String getActiveEventName() 
	{
        StorageHelper storageHelper = context.storage;
		
		MeasurementContext.requireInitialized(storageHelper);
		storageHelper.ensureLoaded();
		return activeEventName;
	}
	
	public final String getPackageName() 
	{
		StorageHelper storageHelper = context.storage;
		MeasurementContext.requireInitialized(storageHelper);
		
		storageHelper.ensureLoaded();
		return packageName;
	}
	
	public final String getAppVersion() 
	{
        StorageHelper storageHelper = context.storage;
		
		MeasurementContext.requireInitialized(storageHelper);
		storageHelper.ensureLoaded();
		return versionName;
	}
	
	public final boolean isMeasurementEnabled() 
	{
		StorageHelper storageHelper = context.storage;
		MeasurementContext.requireInitialized(storageHelper);
		
		storageHelper.ensureLoaded();
		return measurementEnabled;
	}
	
	/**
	 * Returns the pending token and clears it.
	 */
	public final String takePendingToken() 
	{
		StorageHelper storageHelper = context.storage;
		MeasurementContext.requireInitialized(storageHelper);
		
		storageHelper.ensureLoaded();
		// The token is read before it is cleared, and setPendingToken(null) flags modified only if
		// a token was present, so taking from an empty slot leaves the flag as it was.
		String token = pendingToken;
		setPendingToken(null);
		return token;
	}
	
	public final String getFirebaseInstanceId() 
	{
		StorageHelper storageHelper = context.storage;
		MeasurementContext.requireInitialized(storageHelper);
		
		storageHelper.ensureLoaded();
		return firebaseInstanceId;
	}
	
	public final void setFirebaseInstanceId(String firebaseInstanceId) 
	{
        StorageHelper storageHelper = context.storage;
		MeasurementContext.requireInitialized(storageHelper);
		storageHelper.ensureLoaded();
		
		// Null and "" both become null, so replacing a null id with "" does not count as a change.
		if (true == TextUtils.isEmpty(firebaseInstanceId)) 
		{
            firebaseInstanceId = null;
        }
        String newValue = firebaseInstanceId;
		
		// OR-assignment keeps an earlier true even when this call stores an equal value.
		modified |= !Objects.equal(this.firebaseInstanceId, newValue);
		this.firebaseInstanceId = newValue;
	}
	
	public final void setAppInstanceId(String appInstanceId) 
	{
        StorageHelper storageHelper = context.storage;
		
		MeasurementContext.requireInitialized(storageHelper);
		storageHelper.ensureLoaded();
		
		// Unlike setFirebaseInstanceId, an empty string is stored as given, so "" and null count
		// as different values here.
		modified |= !Objects.equal(this.appInstanceId, appInstanceId);
		this.appInstanceId = appInstanceId;
	}
	
	public final void setActiveTimeMs(long activeTimeMs) 
	{
        StorageHelper storageHelper = context.storage;
		
		MeasurementContext.requireInitialized(storageHelper);
		storageHelper.ensureLoaded();
		
		// Primitive fields compare by value, so writing the same number twice leaves modified
		// untouched.
		modified |= this.activeTimeMs != activeTimeMs;
		this.activeTimeMs = activeTimeMs;
	}
	
	public final void setGmpAppId(String gmpAppId) 
	{
        StorageHelper storageHelper = context.storage;
		
		MeasurementContext.requireInitialized(storageHelper);
		storageHelper.ensureLoaded();
		
		modified |= !Objects.equal(this.gmpAppId, gmpAppId);
		this.gmpAppId = gmpAppId;
	}
	
	public final void setAdUnitIds(List<String> adUnitIds) 
	{
        StorageHelper storageHelper = context.storage;
		
		MeasurementContext.requireInitialized(storageHelper);
		storageHelper.ensureLoaded();
		
		// Lists compare element by element, so an equal list in a new object is ignored and the
		// existing copy stays.
		if (!Objects.equal(this.adUnitIds, adUnitIds)) 
		{
			modified = true;
			// Copying stops later edits to the caller's list from changing this record without
			// passing through the setter.
			this.adUnitIds = adUnitIds != null ? new ArrayList<>(adUnitIds) : null;
		}
	}
	
	public final void setAdStartTimestamp(long adStartTimestamp) 
	{
        StorageHelper storageHelper = context.storage;
		
		MeasurementContext.requireInitialized(storageHelper);
		storageHelper.ensureLoaded();
		
		modified |= this.adStartTimestamp != adStartTimestamp;
		this.adStartTimestamp = adStartTimestamp;
	}
	
	public final void setActiveEventName(String activeEventName) 
	{
        StorageHelper storageHelper = context.storage;
		
		MeasurementContext.requireInitialized(storageHelper);
		storageHelper.ensureLoaded();
		
		// Same empty-to-null folding as setFirebaseInstanceId, so clearing the name with "" or
		// with null has the same effect.
		if (true == TextUtils.isEmpty(activeEventName)) 
		{
			activeEventName = null;
		}
		modified |= !Objects.equal(this.activeEventName, activeEventName);
		this.activeEventName = activeEventName;
	}
	
	public final void setAdCount(long adCount) 
	{
		StorageHelper storageHelper = context.storage;
		MeasurementContext.requireInitialized(storageHelper);
		
		storageHelper.ensureLoaded();
		
		modified |= this.adCount != adCount;
		this.adCount = adCount;
	}
	
	/**
	 * Stored in versionName, which getAppVersion returns.
	 */
	public final void setAppVersion(String appVersion) 
	{
        StorageHelper storageHelper = context.storage;
		
		MeasurementContext.requireInitialized(storageHelper);
		storageHelper.ensureLoaded();
		
		modified |= !Objects.equal(this.versionName, appVersion);
		this.versionName = appVersion;
	}
	
	public final void setOwnerPackage(String ownerPackage) 
	{
		StorageHelper storageHelper = context.storage;
		MeasurementContext.requireInitialized(storageHelper);
		
		storageHelper.ensureLoaded();
		modified |= !Objects.equal(this.ownerPackage, ownerPackage);
		this.ownerPackage = ownerPackage;
	}
	
	public final void setLastSyncTime(long lastSyncTime) 
	{
		StorageHelper storageHelper = context.storage;
		MeasurementContext.requireInitialized(storageHelper);
		
		storageHelper.ensureLoaded();
		modified |= this.lastSyncTime != lastSyncTime;
		this.lastSyncTime = lastSyncTime;
	}
	
	public final void setDailyPublicEventCount(long dailyPublicEventCount) 
	{
		StorageHelper storageHelper = context.storage;
		MeasurementContext.requireInitialized(storageHelper);
		
		storageHelper.ensureLoaded();
		modified |= this.dailyPublicEventCount != dailyPublicEventCount;
		this.dailyPublicEventCount = dailyPublicEventCount;
	}
	
	public final void setDailyRealtimeEventCount(long dailyRealtimeEventCount) 
	{
		StorageHelper storageHelper = context.storage;
		MeasurementContext.requireInitialized(storageHelper);
		
		storageHelper.ensureLoaded();
		modified |= this.dailyRealtimeEventCount != dailyRealtimeEventCount;
		this.dailyRealtimeEventCount = dailyRealtimeEventCount;
	}
	
	public final void setDailyErrorCount(long dailyErrorCount) 
	{
		StorageHelper storageHelper = context.storage;
		MeasurementContext.requireInitialized(storageHelper);
		
		storageHelper.ensureLoaded();
		modified |= this.dailyErrorCount != dailyErrorCount;
		this.dailyErrorCount = dailyErrorCount;
	}
	
	public final void setDailyConversionCount(long dailyConversionCount) 
	{
		StorageHelper storageHelper = context.storage;
		MeasurementContext.requireInitialized(storageHelper);
		
		storageHelper.ensureLoaded();
		modified |= this.dailyConversionCount != dailyConversionCount;
		this.dailyConversionCount = dailyConversionCount;
	}
	
	public final void setDailyWindowStart(long dailyWindowStart) 
	{
		StorageHelper storageHelper = context.storage;
		MeasurementContext.requireInitialized(storageHelper);
		
		storageHelper.ensureLoaded();
		modified |= this.dailyWindowStart != dailyWindowStart;
		this.dailyWindowStart = dailyWindowStart;
	}
	
	public final void setDailyEventCount(long dailyEventCount) 
	{
		StorageHelper storageHelper = context.storage;
		MeasurementContext.requireInitialized(storageHelper);
		
		storageHelper.ensureLoaded();
		modified |= this.dailyEventCount != dailyEventCount;
		this.dailyEventCount = dailyEventCount;
	}
	
	public final void setSessionStartedTimestamp(long sessionStartedTimestamp) 
	{
		StorageHelper storageHelper = context.storage;
		MeasurementContext.requireInitialized(storageHelper);
		
		storageHelper.ensureLoaded();
		modified |= this.sessionStartedTimestamp != sessionStartedTimestamp;
		this.sessionStartedTimestamp = sessionStartedTimestamp;
	}
	
	public final void setConfigVersion(long configVersion) 
	{
		StorageHelper storageHelper = context.storage;
		MeasurementContext.requireInitialized(storageHelper);
		
		storageHelper.ensureLoaded();
		modified |= this.configVersion != configVersion;
		this.configVersion = configVersion;
	}
	
	public final void setPendingGclidTimestamp(long pendingGclidTimestamp) 
	{
		StorageHelper storageHelper = context.storage;
		MeasurementContext.requireInitialized(storageHelper);
		
		storageHelper.ensureLoaded();
		modified |= this.pendingGclidTimestamp != pendingGclidTimestamp;
		this.pendingGclidTimestamp = pendingGclidTimestamp;
	}
	
	/**
	 * takePendingToken also calls this, passing null to clear the token.
	 */
	public final void setPendingToken(String pendingToken) 
	{
		StorageHelper storageHelper = context.storage;
		MeasurementContext.requireInitialized(storageHelper);
		
		storageHelper.ensureLoaded();
		modified |= !Objects.equal(this.pendingToken, pendingToken);
		this.pendingToken = pendingToken;
	}
	
	public final void setPendingReferrerTimestamp(long pendingReferrerTimestamp) 
	{
		StorageHelper storageHelper = context.storage;
		MeasurementContext.requireInitialized(storageHelper);
		
		storageHelper.ensureLoaded();
		modified |= this.pendingReferrerTimestamp != pendingReferrerTimestamp;
		this.pendingReferrerTimestamp = pendingReferrerTimestamp;
	}
	
	/**
	 * Unlike incrementBundleIndex, values above Integer.MAX_VALUE are accepted as given, and only
	 * negatives are refused.
	 */
	public final void setBundleIndex(long bundleIndex) 
	{
		// Checked before the storage step, so a negative index throws IllegalArgumentException
		// before any field changes.
		Preconditions.checkArgument(bundleIndex >= 0L);
		StorageHelper storageHelper = context.storage;
		MeasurementContext.requireInitialized(storageHelper);
		
		storageHelper.ensureLoaded();
		modified |= this.bundleIndex != bundleIndex;
		this.bundleIndex = bundleIndex;
	}
	
	public final void setLastAppLaunchTime(long lastAppLaunchTime) 
	{
		StorageHelper storageHelper = context.storage;
		MeasurementContext.requireInitialized(storageHelper);
		
		storageHelper.ensureLoaded();
		modified |= this.lastAppLaunchTime != lastAppLaunchTime;
		this.lastAppLaunchTime = lastAppLaunchTime;
	}
	
	/**
	 * The flag is raised only when the boolean actually flips.
	 */
	public final void setAdTrackingEnabled(boolean adTrackingEnabled) 
	{
		StorageHelper storageHelper = context.storage;
		MeasurementContext.requireInitialized(storageHelper);
		
		storageHelper.ensureLoaded();
		modified |= this.adTrackingEnabled != adTrackingEnabled;
		this.adTrackingEnabled = adTrackingEnabled;
	}
	
	public final void setFirebaseAppName(String firebaseAppName) 
	{
		StorageHelper storageHelper = context.storage;
		MeasurementContext.requireInitialized(storageHelper);
		
		storageHelper.ensureLoaded();
		modified |= !Objects.equal(this.firebaseAppName, firebaseAppName);
		this.firebaseAppName = firebaseAppName;
	}
}
