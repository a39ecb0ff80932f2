/*
 * Unchecked exception that passes its message straight to RuntimeException.
 */
package net.pelrora.thehost.exceptions;

public class YouCantEscape extends RuntimeException {
    public YouCantEscape(String message) {
        super(message);
    }
}
