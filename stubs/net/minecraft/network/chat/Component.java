// Stand-in of the host game.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;

/** A chat text and its siblings. */
public class Component {
    private final ComponentContents contents;
    private final String text;
    private final List<Component> siblings = new ArrayList<>();

    private Component(ComponentContents contents, String text) { this.contents = contents; this.text = text; }

    public static Component literal(String text) { return new Component(new ComponentContents.Literal(text), text); }

    /** The console shows no colours or effects. */
    public Component withStyle(ChatFormatting format) { return this; }
    public Component append(Component sibling) { siblings.add(sibling); return this; }
    public ComponentContents getContents() { return contents; }

    public String getString() {
        StringBuilder all = new StringBuilder(text);
        siblings.forEach(s -> all.append(s.getString()));
        return all.toString();
    }

    /**
     * Gives the plain text, where the game's toString shows contents and style.
     */
    @Override public String toString() { return getString(); }
}
