/*
 * Unchecked exception that the resolver throws when a component asks for a dependency it never
 * declared.
 */
package app.inject;

public final class DependencyException extends RuntimeException {
  public DependencyException(String message) {
    super(message);
  }

  public DependencyException(String message, Throwable cause) {
    super(message, cause);
  }
}
