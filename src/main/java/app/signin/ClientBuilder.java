/*
 * Extends the API's abstract client builder, with Object as its first type argument and
 * EmptyOptions as its second, and supplies the factory method that receives the context, looper,
 * settings and connection callbacks.
 */
package app.signin;

import api.GoogleApiClient;

import api.ClientSettings;

import android.content.Context;
import android.os.Looper;

/**
 * Builder for client objects.
 */
public final class ClientBuilder extends api.Api.AbstractClientBuilder<Object, EmptyOptions> {
    public final api.Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener failureListener) {
        throw null;
    }
}
