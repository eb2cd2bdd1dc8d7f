// Stand-in for play-services-measurement's ConditionalUserPropertyParcel (obfuscated, not served): app id and property.
package measurement;

public class ConditionalUserProperty {
    public String appId;
    public UserProperty userProperty;

    // The user property parcel: its value.
    public interface UserProperty {
        Object value();
    }
}
