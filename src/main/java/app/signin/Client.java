package app.signin;

/**
 * Adds disconnect to the base client contract shown by its supertype.
 */
public interface Client extends S1.a_2.e_2 {
    void disconnect();
}
