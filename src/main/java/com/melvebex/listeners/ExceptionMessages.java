/*
 * Appends an exception's message to the caller's prefix builder and returns the combined text.
 */
package com.melvebex.listeners;

public abstract class ExceptionMessages {
    public static String buildMessage(Exception exception, StringBuilder sb) {
        sb.append(exception.getMessage());
        return sb.toString();
    }
}
