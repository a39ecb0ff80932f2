/*
 * Parses a bitmap-font descriptor from the classpath into glyphs keyed by character code, which
 * TextRenderer looks up per character. Each "char id=" line becomes one Glyph with its pixel
 * metrics and texture coordinates over a 512-pixel atlas; any exception is printed and the map
 * parsed so far is returned.
 */
package net.pelrora.thehost.PopupUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class FNTloader {
    public static Map<Integer, Glyph> loadFnt(String percorso) {
        Map<Integer, Glyph> map = new HashMap<>();

        try (InputStream is = FNTloader.class.getClassLoader().getResourceAsStream(percorso);
             BufferedReader reader = new BufferedReader(new InputStreamReader(is))) {

            if (is == null) throw new RuntimeException("File FNT non trovato: " + percorso);

            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("char id=")) {
                    Glyph g = new Glyph();

                    // Leggiamo i valori usando cerca-e-trova semplice
                    int id = getVal(line, "id");
                    int x = getVal(line, "x");
                    int y = getVal(line, "y");

                    g.width = getVal(line, "width");
                    g.height = getVal(line, "height");
                    g.xOffset = getVal(line, "xoffset");
                    g.yOffset = getVal(line, "yoffset");
                    g.xAdvance = getVal(line, "xadvance");

                    // Calcolo UV (512 è la dimensione della texture)
                    g.u1 = x / 512.0f;
                    g.v1 = y / 512.0f;
                    // Example: x=10 and width=8 give u1 = 10/512 ≈ 0.0195 and u2 = 18/512 ≈
                    // 0.0352.
                    g.u2 = (x + g.width) / 512.0f;
                    g.v2 = (y + g.height) / 512.0f;

                    // A repeated id overwrites the earlier glyph.
                    map.put(id, g);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    private static int getVal(String riga, String tag) {
        String cercato = tag + "=";
        // Reads from just after the first "tag=" up to the next space or the line end, so "x=10
        // y=20" with tag "x" gives 10.
        int inizio = riga.indexOf(cercato) + cercato.length();
        int fine = riga.indexOf(" ", inizio);
        if (fine == -1) fine = riga.length();
        return Integer.parseInt(riga.substring(inizio, fine).trim());
    }
}
