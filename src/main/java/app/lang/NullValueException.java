/*
 * NullPointerException subtype that carries no message, built through a no-argument constructor.
 */
package app.lang;

public final class NullValueException extends NullPointerException {
    public NullValueException() {
    }
}
