// Stand-in for play-services-measurement's preferences (zzha, not served): the measurement prefs and the values kept beside them.
package analytics;

import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.analytics.MeasurementContext;

public class PreferenceStore {
    public final MeasurementContext measurement;
    public final FirstOpenStore firstOpenTime = new FirstOpenStore();
    public final StringPreference instanceIdPref = new StringPreference();
    public final StringPreference rolloutsPref = new StringPreference();
    public final AtomicReference<String> pendingState = new AtomicReference<>();
    public final AtomicReference<Bundle> savedBundle = new AtomicReference<>();
    public final AtomicBoolean startupFlag = new AtomicBoolean();
    public boolean initialized;
    public boolean hasBeenOpened;
    public SharedPreferences prefs;
    public SessionTimer sessionTimer;
    public ConsentSettings consent = ConsentSettings.EMPTY;

    public PreferenceStore(MeasurementContext measurement) {
        this.measurement = measurement;
    }

    public void checkOnWorker() {
    }

    public SharedPreferences getPrefs() {
        return prefs;
    }

    public ConsentSettings getConsent() {
        return consent;
    }

    /** A lower consent source takes precedence over the stored one. */
    public boolean canOverwrite(int source) {
        return source <= getPrefs().getInt("consent_source", 100);
    }

    public void setDeferredCollection(boolean deferred) {
        getPrefs().edit().putBoolean("deferred_analytics_collection", deferred).apply();
    }
}
