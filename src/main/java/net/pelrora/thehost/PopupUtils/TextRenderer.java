/*
 * Draws strings as textured quads from a font atlas, with one draw call per string. The
 * constructor compiles the shader and creates one VAO and VBO, so it needs a current OpenGL
 * context. Each drawText call rebuilds the vertex data from the glyph map and uploads it into that
 * buffer. Coordinates are pixels of a 400x300 area with the origin at the top left.
 */
package net.pelrora.thehost.PopupUtils;

import java.nio.FloatBuffer;
import java.util.Map;

import org.joml.Matrix4f;
import org.lwjgl.opengl.GL33;
import org.lwjgl.system.MemoryUtil;

/**
 * Il motore grafico che raccoglie tutto e disegna le frasi sullo schermo.
 * Usa gli Shader della GPU per renderizzare i font velocemente e nitidamente.
 */
public class TextRenderer {
    /**
     * OpenGL object names for the atlas texture, the vertex array, its vertex buffer and the
     * linked shader program.
     */
    private int textureID, vao, vbo, shader;
    private Map<Integer, Glyph> glyphs;

    public TextRenderer(int textureID, Map<Integer, Glyph> glyphs) {
        this.textureID = textureID;
        this.glyphs = glyphs;
        this.shader = createShader();

        vao = GL33.glGenVertexArrays();
        vbo = GL33.glGenBuffers();

        GL33.glBindVertexArray(vao);
        GL33.glBindBuffer(GL33.GL_ARRAY_BUFFER, vbo);

        // 4 float per ogni vertice: x, y, u, v
        GL33.glVertexAttribPointer(0, 4, GL33.GL_FLOAT, false, 4 * Float.BYTES, 0);
        GL33.glEnableVertexAttribArray(0);
    }

    public void drawText(String text, float x, float y) {
        // Rifacciamo il bind ogni volta per sicurezza (boh)
        GL33.glUseProgram(shader);
        GL33.glActiveTexture(GL33.GL_TEXTURE0);
        GL33.glBindTexture(GL33.GL_TEXTURE_2D, textureID);
        GL33.glUniform1i(GL33.glGetUniformLocation(shader, "fontTexture"), 0);

        // Proiezione 400x300
        Matrix4f proj = new Matrix4f().ortho(0, 400, 300, 0, -1, 1);
        float[] matArray = new float[16];
        proj.get(matArray);
        GL33.glUniformMatrix4fv(GL33.glGetUniformLocation(shader, "projection"), false, matArray);

        GL33.glBindVertexArray(vao);
        // Room for six vertices of four floats per character, which is 24 floats each, for the
        // whole string; characters without a glyph leave part of it unused. "Hi" with both glyphs
        // fills 48 floats.
        FloatBuffer buffer = MemoryUtil.memAllocFloat(text.length() * 24);

        float curX = x;
        for (char c : text.toCharArray()) {
            Glyph glyph = glyphs.get((int) c);
            // Characters missing from the map are skipped without moving the pen.
            if (glyph == null) continue;

            float x1 = curX + glyph.xOffset;
            float y1 = y + glyph.yOffset;
            float x2 = x1 + glyph.width;
            float y2 = y1 + glyph.height;

            // Due triangoli per carattere (X, Y, U, V)
            buffer.put(new float[]{
                    x1, y1, glyph.u1, glyph.v1,
                    x1, y2, glyph.u1, glyph.v2,
                    x2, y2, glyph.u2, glyph.v2,
                    x1, y1, glyph.u1, glyph.v1,
                    x2, y2, glyph.u2, glyph.v2,
                    x2, y1, glyph.u2, glyph.v1
            });

            // The pen moves by xAdvance, not by width, so spacing follows the font metrics.
            curX += glyph.xAdvance;
        }
        // flip sets the limit to the floats actually written, and both the upload and the vertex
        // count rely on it.
        buffer.flip();

        GL33.glBindBuffer(GL33.GL_ARRAY_BUFFER, vbo);
        GL33.glBufferData(GL33.GL_ARRAY_BUFFER, buffer, GL33.GL_DYNAMIC_DRAW);
        // Solo i vertici davvero scritti (4 float per vertice)
        GL33.glDrawArrays(GL33.GL_TRIANGLES, 0, buffer.limit() / 4);
        // The buffer lives off the Java heap and must be freed here; it is allocated anew on each
        // call.
        MemoryUtil.memFree(buffer);
    }

    private int createShader() {
        // Codice Shader (GLSL)
        String vertexSource = "#version 330 core\n" +
                "layout (location = 0) in vec4 vertex;\n" +
                "out vec2 TexCoords;\n" +
                "uniform mat4 projection;\n" +
                "void main() { gl_Position = projection * vec4(vertex.xy, 0.0, 1.0); TexCoords = vertex.zw; }";

        // Fragments with atlas alpha under 0.1 are discarded; the rest are black with that alpha,
        // so soft edges need blending enabled, as SpawnPopup does.
        String fragmentSource = "#version 330 core\n" +
                "in vec2 TexCoords;\n" +
                "out vec4 FragColor;\n" +
                "uniform sampler2D fontTexture;\n" +
                "void main() {\n" +
                "    float alfa = texture(fontTexture, TexCoords).a;\n" +
                "    if(alfa < 0.1) discard;\n" +
                "    FragColor = vec4(0.0, 0.0, 0.0, alfa);\n" + // Testo nero
                "}";

        int vertexShader = GL33.glCreateShader(GL33.GL_VERTEX_SHADER);
        GL33.glShaderSource(vertexShader, vertexSource);
        GL33.glCompileShader(vertexShader);
        int fragmentShader = GL33.glCreateShader(GL33.GL_FRAGMENT_SHADER);
        GL33.glShaderSource(fragmentShader, fragmentSource);
        GL33.glCompileShader(fragmentShader);
        int program = GL33.glCreateProgram();
        GL33.glAttachShader(program, vertexShader);
        GL33.glAttachShader(program, fragmentShader);
        GL33.glLinkProgram(program);
        return program;
    }
}
