// Stand-in for firebase-encoders' EncodingException (not served).
package errors;

public final class EncodingException extends RuntimeException {
}
