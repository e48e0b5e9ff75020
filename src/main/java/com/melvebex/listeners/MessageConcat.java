/*
 * Returns prefix followed by suffix; a null suffix appends the text null.
 */
package com.melvebex.listeners;

public abstract class MessageConcat {
    public static String concat(String prefix, String suffix) {
        return new StringBuilder(prefix).append(suffix).toString();
    }
}
