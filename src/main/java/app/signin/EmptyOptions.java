/*
 * An options type that carries no data. equals compares only null against null, so any two
 * EmptyOptions instances are equal, and hashCode hashes a fixed array, so all instances share one
 * hash code.
 */
package app.signin;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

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

    // Each Objects.equal(null, null) call is true, so this line returns true for every
    // EmptyOptions argument.
    return Objects.equal(null, null)
        && Objects.equal(null, null)
        && Objects.equal(null, null)
        && Objects.equal(null, null)
        && Objects.equal(null, null);
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[]{false, false, null, false, false, null, null, null, null});
  }
}
