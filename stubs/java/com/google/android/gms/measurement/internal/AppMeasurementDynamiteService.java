// Stand-in for play-services-measurement-sdk's AppMeasurementDynamiteService (not served): its measurement context.
package com.google.android.gms.measurement.internal;

import app.analytics.MeasurementContext;

public class AppMeasurementDynamiteService {
    public MeasurementContext a;
}
