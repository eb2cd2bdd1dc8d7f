package app.signin;

import U1.k_2;

import java.util.Arrays;

/**
 * Carries no fields, so every instance compares equal to every other and all share one fixed hash.
 */
public final class EmptyOptions {
  /** The shared default instance. */
  public static final EmptyOptions DEFAULT = new EmptyOptions(0);

  public EmptyOptions() {}

  public EmptyOptions(int i) {}

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EmptyOptions)) {
      return false;
    }

    return k_2.a(null, null)
        && k_2.a(null, null)
        && k_2.a(null, null)
        && k_2.a(null, null)
        && k_2.a(null, null);
  }

  @Override
  public final int hashCode() {
    // Constant hash over a fixed array, matching the equality that holds for any two instances.
    return Arrays.hashCode(new Object[]{false, false, null, false, false, null, null, null, null});
  }
}
