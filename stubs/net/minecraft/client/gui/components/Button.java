// Stand-in of the host game.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button {
    private final Component message;
    private final Runnable onPress;

    public Button(Component message, Runnable onPress) { this.message = message; this.onPress = onPress; }

    public Component getMessage() { return message; }

    /**
     * The action receives no button here, unlike the game's OnPress.
     */
    public void onPress() { onPress.run(); }
}
