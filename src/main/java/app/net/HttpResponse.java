/*
 * An immutable pair of status code and body text, as returned by HttpRequest.execute.
 */
package app.net;

public final class HttpResponse {

    public final int statusCode;
    public final String body;

    public HttpResponse(int statusCode, String body) {
        this.statusCode = statusCode;
        this.body = body;
    }
}
