// Stand-in of the host game.
package net.minecraft;

public enum ChatFormatting {
    DARK_GRAY, DARK_RED, OBFUSCATED
}
