/*
 * Holds a single static integer, zero until setInt replaces it, read through getInt.
 */
package net.pelrora.thehost.client;

public class ClientData {
    private static int localInt = 0; // Inizializzato a 0

    public static void setInt(int newValue) {
        localInt = newValue;
    }

    public static int getInt() {
        return localInt;
    }
}
