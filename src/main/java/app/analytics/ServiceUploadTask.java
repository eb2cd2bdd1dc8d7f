/*
 * Runnable that hands one stored item to the bound remote service. Kind 0 sends a user property
 * and any other kind sends an event, each through AppMeasurementConnection.send with the given
 * options.
 */
package app.analytics;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ServiceUploadTask implements Runnable {
    public final int kind;
    public final boolean flag;
    public final EventOptions options;
    public final AbstractSafeParcelable payload;
    public final AppMeasurementConnection helper;

    public ServiceUploadTask(AppMeasurementConnection helper, EventOptions options, boolean flag, AbstractSafeParcelable payload, int kind) {
        this.kind = kind;
        this.helper = helper;
        this.options = options;
        this.flag = flag;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                RemoteService service = this.helper.service;
                // With no bound service the item is discarded after logging, and onServiceUsed is
                // not called.
                if (service == null) {
                    AppLogger logger = this.helper.measurement.logger;
                    MeasurementContext.verifyInitialized(logger);
                    logger.error.log("Discarding data. Failed to set user property");
                    return;
                }
                AppMeasurementConnection appMeasurementConnection = this.helper;
                EventOptions eventOptions = this.options;
                // When flag is true, null is sent in place of the payload and the payload is never
                // cast, so its type is checked only when flag is false. The conditional's static
                // type still selects the UserPropertyValue overload of send, even when the value
                // is null.
                appMeasurementConnection.send(service, this.flag ? null : (UserPropertyValue) this.payload, eventOptions);
                this.helper.onServiceUsed();
                return;
            }
            default: {
                RemoteService service = this.helper.service;
                if (service == null) {
                    AppLogger logger = this.helper.measurement.logger;
                    MeasurementContext.verifyInitialized(logger);
                    logger.error.log("Discarding data. Failed to send event to service");
                    return;
                }
                AppMeasurementConnection appMeasurementConnection = this.helper;
                EventOptions eventOptions = this.options;
                // Same rule as above, but the EventData cast selects the event overload of send.
                appMeasurementConnection.send(service, this.flag ? null : (EventData) this.payload, eventOptions);
                this.helper.onServiceUsed();
                return;
            }
        }
    }
}
