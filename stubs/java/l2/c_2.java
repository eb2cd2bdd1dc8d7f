// Stand-in for play-services-measurement's ConditionalUserPropertyParcel (obfuscated, not served): app id and property.
package l2;

public class c_2 {
    public String l;
    public Value n;

    // The user property parcel: its value.
    public interface Value {
        Object r();
    }
}
