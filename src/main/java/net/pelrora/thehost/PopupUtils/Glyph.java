package net.pelrora.thehost.PopupUtils;

/**
 * Rappresenta i dati di ogni singolo carattere estratti dal font di Roboto.
 * Questi valori sono fondamentali per far comparire i caratteri correttamente
 * e non fare "segmenti" orribili.
 */
public class Glyph {
    public float u1, v1, u2, v2;              // coordinate per la texture
    public int width, height;                 // dimensioni carattere
    public int xOffset, yOffset, xAdvance;    // spaziatura font
}
