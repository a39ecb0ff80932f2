// Stand-in of the host game.
package net.minecraft.world.level.storage;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.GZIPInputStream;

public class LevelStorageSource {
    private final Path baseDir;

    public LevelStorageSource(Path baseDir) { this.baseDir = baseDir; }

    public Path getBaseDir() { return baseDir; }

    public boolean levelExists(String folder) { return Files.isDirectory(baseDir.resolve(folder)); }

    /** Data.LevelName of the world's level.dat (gzip NBT), else the folder name. */
    public String readLevelName(String folder) throws IOException {
        Path levelDat = baseDir.resolve(folder).resolve("level.dat");
        if (!Files.exists(levelDat)) return folder;
        byte[] nbt;
        try (InputStream in = new GZIPInputStream(Files.newInputStream(levelDat))) {
            nbt = in.readAllBytes();
        }
        // the string tag (type 8) named LevelName, then its length-prefixed value
        byte[] header = "\u0008\u0000\u0009LevelName".getBytes(StandardCharsets.ISO_8859_1);
        for (int i = 0; i + header.length <= nbt.length; i++) {
            if (java.util.Arrays.equals(nbt, i, i + header.length, header, 0, header.length)) {
                DataInputStream value = new DataInputStream(new ByteArrayInputStream(nbt, i + header.length, nbt.length));
                return value.readUTF();
            }
        }
        return folder;
    }
}
