/*
 * Declares a lookup that maps an app id and a key to a string.
 */
package app.analytics;

public interface StringResolver {
    String resolve(String appId, String key);
}
