/*
 * Reads a PNG from the classpath with ImageIO, repacks its ARGB pixels into an off-heap RGBA byte
 * buffer and uploads it as a linearly filtered 2D texture, returning the new texture name. It
 * needs a current OpenGL context on the calling thread. Any failure, including a missing resource,
 * surfaces as a RuntimeException naming the path.
 */
package net.pelrora.thehost.PopupUtils;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.nio.ByteBuffer;

import javax.imageio.ImageIO;

import org.lwjgl.opengl.GL33;
import org.lwjgl.system.MemoryUtil;

public class PNGloader {
    /**
     * Carica un PNG dal classpath e lo carica come texture RGBA; restituisce l'id della texture.
     */
    public static int loadPNG(String percorso) {
        try (InputStream is = PNGloader.class.getClassLoader().getResourceAsStream(percorso)) {
            if (is == null) throw new RuntimeException("File PNG non trovato: " + percorso);

            BufferedImage image = ImageIO.read(is);
            int width = image.getWidth();
            int height = image.getHeight();
            int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);

            // ARGB di Java -> RGBA per OpenGL
            ByteBuffer buffer = MemoryUtil.memAlloc(width * height * 4);
            for (int p : pixels) {
                // The byte casts keep the low 8 bits, so 0x80FF2010 becomes FF, 20, 10, 80: red,
                // green, blue, then alpha.
                buffer.put((byte) (p >> 16)).put((byte) (p >> 8)).put((byte) p).put((byte) (p >>> 24));
            }
            // Resets the position to 0, so glTexImage2D reads every byte just written.
            buffer.flip();

            int texID = GL33.glGenTextures();
            GL33.glBindTexture(GL33.GL_TEXTURE_2D, texID);
            // A minifying filter without mipmaps keeps this single-level texture complete.
            GL33.glTexParameteri(GL33.GL_TEXTURE_2D, GL33.GL_TEXTURE_MIN_FILTER, GL33.GL_LINEAR);
            GL33.glTexParameteri(GL33.GL_TEXTURE_2D, GL33.GL_TEXTURE_MAG_FILTER, GL33.GL_LINEAR);
            GL33.glTexImage2D(GL33.GL_TEXTURE_2D, 0, GL33.GL_RGBA8, width, height, 0, GL33.GL_RGBA, GL33.GL_UNSIGNED_BYTE, buffer);
            MemoryUtil.memFree(buffer);
            return texID;
        } catch (Exception e) {
            throw new RuntimeException("PNG non caricato: " + percorso, e);
        }
    }
}
