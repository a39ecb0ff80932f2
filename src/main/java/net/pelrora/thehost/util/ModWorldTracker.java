/*
 * Holds one world name as shared static state, null until assigned.
 */
package net.pelrora.thehost.util;

public class ModWorldTracker {
    public static String lastWorldName = null;
}
