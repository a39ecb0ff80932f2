// Stand-in of the host game.
package net.minecraft.world.level.block.entity;

import net.minecraft.network.chat.Component;

public class SignText {
    private final Component[] messages;

    public SignText() { this(new Component[] {Component.literal(""), Component.literal(""), Component.literal(""), Component.literal("")}); }

    private SignText(Component[] messages) { this.messages = messages; }

    public SignText setMessage(int line, Component message) {
        Component[] copy = messages.clone();
        copy[line] = message;
        return new SignText(copy);
    }

    /**
     * The filtered flag is ignored and there is no separate filtered text.
     */
    public Component getMessage(int line, boolean filtered) { return messages[line]; }
}
