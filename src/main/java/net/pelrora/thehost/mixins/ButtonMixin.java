/*
 * Injects at the start of Button.onPress and, for the game's quit button, runs another action in
 * place of quitting. It shows a popup, unpacks a bundled world into the saves folder through
 * WorldPlace, and opens that world when the game's level source can find it. Cancelling the
 * callback stops the original press, so that button does not quit the game.
 */
package net.pelrora.thehost.mixins;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.pelrora.thehost.PopupUtils.SpawnPopup;
import net.pelrora.thehost.worldcreator.WorldPlace;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Button.class)
public abstract class ButtonMixin {

    @Inject(method = "onPress", at = @At("HEAD"), cancellable = true)
    private void interceptQuit(CallbackInfo ci) {
        Button self = (Button) (Object) this;

        if (self.getMessage() != null) {
            Component message = self.getMessage();

            // Controllo per il testo "Quit"
            boolean isQuitButton = false;

            // Matching the translation key works in whatever language the menu uses; the literal
            // text check covers only buttons with plain text.
            if (message.getContents() instanceof TranslatableContents translatable) {
                if ("menu.quit".equals(translatable.getKey())) {
                    isQuitButton = true;
                }
            } else if ("Quit Game".equals(message.getString())) {
                isQuitButton = true;
            }

            if (isQuitButton) {
                new SpawnPopup().open("Check Your Saves Folder", 10, 10);
                WorldPlace.extractWorldZip();
                // This name matches the folder that extractWorldZip creates inside saves, even
                // though it ends in .zip.
                String worldFolder = "Th3_L4st_B3fOrE_Th3_F0rgOt.zip";
                loadWorld(worldFolder);
                ci.cancel();
            }
        }
    }

    private String getTranslationKey(Component component) {
        if (component.getContents() instanceof TranslatableContents translatable) {
            return translatable.getKey();
        }
        return component.getString(); // fallback: testo statico
    }
    private void loadWorld(String levelDirectoryName) {
        Minecraft mc = Minecraft.getInstance();

        // The existence check keeps a failed or skipped extraction from trying to open a missing
        // world; the callback passed to openWorld sets the screen captured just before.
        if (mc.getLevelSource().levelExists(levelDirectoryName)) {
            Screen currentScreen = mc.screen != null ? mc.screen : (Screen)(Object)this;

            mc.createWorldOpenFlows().openWorld(levelDirectoryName, () -> mc.setScreen(currentScreen));
        }
    }
}
