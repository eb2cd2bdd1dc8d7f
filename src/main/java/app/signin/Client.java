/*
 * Extends the API client interface with a call to disconnect the client.
 */
package app.signin;

public interface Client extends api.Api.Client {
    void disconnect();
}
