/*
 * Checked exception that carries a DiebetesServiceExceptionCode alongside its message and optional
 * cause; getCode returns the code given to the constructor.
 */
package com.telnovan.diebetes;

/** A failure of the meter SDK, with its code. */
public class DiebetesPlusException extends Exception {
    private final DiebetesServiceExceptionCode code;

    public DiebetesPlusException(DiebetesServiceExceptionCode code, String message) {
        super(message);
        this.code = code;
    }

    public DiebetesPlusException(DiebetesServiceExceptionCode code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public DiebetesServiceExceptionCode getCode() {
        return code;
    }
}
