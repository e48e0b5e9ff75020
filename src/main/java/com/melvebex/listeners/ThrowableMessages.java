/*
 * Returns the builder's prefix followed by the throwable's message; a null message becomes null.
 */
package com.melvebex.listeners;

public abstract class ThrowableMessages {
    public static String buildMessage(Throwable throwable, StringBuilder sb) {
        sb.append(throwable.getMessage());
        return sb.toString();
    }
}
