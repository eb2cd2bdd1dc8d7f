// Stand-in for play-services-measurement's screen service (not served): the current screen and its key.
package app.analytics;

public class EventStorage {
    public String currentSessionKey;
    public SessionData currentSession;

    public void ensureLoaded() {
    }

    public void resetSessionKey(String sessionKey) {
        currentSessionKey = sessionKey;
        currentSession = null;
    }

    public SessionData getSession(boolean create) {
        return currentSession;
    }
}
