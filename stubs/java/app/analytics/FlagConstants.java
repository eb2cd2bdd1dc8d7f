// Stand-in for play-services-measurement's flag registry (zzbh, not served): the flags these files read, at their defaults.
package app.analytics;

import java.util.Arrays;
import java.util.List;

public class FlagConstants {
    public static final StringFlag APP_STRING_FLAG = new StringFlag("app_string_flag", "");
    public static final StringFlag CONFIG_LOOKUP = new StringFlag("config_lookup", "");
    public static final StringFlag SESSION_TIMER_DURATION = new StringFlag("session_timer_duration", 0L);
    public static final StringFlag REMOTE_CONFIG_CHECK = new StringFlag("remote_config_check", false);
    public static final StringFlag runtimeSessionFlag = new StringFlag("runtime_session", false);
    public static final List<StringFlag> flags =
            Arrays.asList(APP_STRING_FLAG, CONFIG_LOOKUP, SESSION_TIMER_DURATION, REMOTE_CONFIG_CHECK, runtimeSessionFlag);
}
