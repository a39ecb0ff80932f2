package net.pelrora.thehost.PopupUtils;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.loading.FMLEnvironment;
import org.lwjgl.glfw.GLFW;
import org.lwjgl.opengl.GL;
import org.lwjgl.opengl.GL33;

public class SpawnPopup {

    public void open(String messaggio, int x, int y) {
        // GLFW vuole finestre ed eventi sul thread principale del client: un server dedicato non ne ha
        if (!FMLEnvironment.dist.isClient()) return;
        Minecraft.getInstance().execute(() -> {
            if (!GLFW.glfwInit()) return;
            long gameContext = GLFW.glfwGetCurrentContext();

            long window = GLFW.glfwCreateWindow(400, 300, "The Host", 0, 0);
            GLFW.glfwMakeContextCurrent(window);
            GL.createCapabilities();

            // Carichiamo i file del font usando i percorsi relativi
            int texID = PNGloader.loadPNG("assets/fonts/Roboto.png");
            Map<Integer, Glyph> mappa = FNTloader.loadFnt("assets/fonts/Roboto.fnt");

            // Creiamo il renderer
            TextRenderer renderer = new TextRenderer(texID, mappa);

            GL33.glEnable(GL33.GL_BLEND);
            GL33.glBlendFunc(GL33.GL_SRC_ALPHA, GL33.GL_ONE_MINUS_SRC_ALPHA);

            while (!GLFW.glfwWindowShouldClose(window)) {
                GL33.glClearColor(1.0f, 1.0f, 1.0f, 1.0f); // Sfondo bianco nitido
                GL33.glClear(GL33.GL_COLOR_BUFFER_BIT);

                // Disegniamo il testo passato dal comando!
                renderer.drawText(messaggio, x, y);

                GLFW.glfwSwapBuffers(window);
                GLFW.glfwPollEvents();
            }
            GLFW.glfwDestroyWindow(window);
            // Il contesto del gioco torna attuale
            GLFW.glfwMakeContextCurrent(gameContext);
            if (gameContext != 0) GL.createCapabilities();
        });
    }
}
