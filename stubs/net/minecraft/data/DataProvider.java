// Stand-in of the host game.
package net.minecraft.data;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public interface DataProvider {
    void run() throws IOException;

    /** Writes the file, creating its folders. */
    static void saveStable(Path path, String json) throws IOException {
        Files.createDirectories(path.getParent());
        Files.writeString(path, json, StandardCharsets.UTF_8);
        System.out.println("wrote " + path);
    }
}
