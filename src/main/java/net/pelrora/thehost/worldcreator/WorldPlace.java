/*
 * Unpacks a world archive bundled in the mod's resources into the game's saves folder, under a
 * folder named after the archive. It reads the whole archive into memory and scans it once to find
 * the folder that holds level.dat. A second scan writes each entry with that prefix removed, so
 * the world's files land directly in the target folder. Any exception is printed and caught here.
 */
package net.pelrora.thehost.worldcreator;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import net.minecraftforge.fml.loading.FMLPaths;

public class WorldPlace {

    public static void extractWorldZip() {
        Path saves = FMLPaths.GAMEDIR.get().resolve("saves");
        Path target = saves.resolve("Th3_L4st_B3fOrE_Th3_F0rgOt.zip");

        // Se già estratto, non fare nulla
        if (Files.exists(target)) {
            return;
        }

        try (InputStream in = WorldPlace.class.getResourceAsStream("/data/thehost/worlds/Th3_L4st_B3fOrE_Th3_F0rgOt.zip")) {
            if (in == null) {
                System.out.println("ZIP NON TROVATO!");
                return;
            }
            Files.createDirectories(target);
            // Holding the bytes lets the archive be read twice, since a ZipInputStream only moves
            // forward.
            byte[] archive = in.readAllBytes();
            String basePath = null;
            // A first pass finds the base path, since zip order may put level.dat after the other files.
            try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(archive))) {
                ZipEntry entry;
                while ((entry = zip.getNextEntry()) != null) {
                    String name = entry.getName();

                    // Cerca il path di base del mondo
                    if (basePath == null && name.endsWith("level.dat")) {
                        // For an entry "World/level.dat" the prefix becomes "World/"; a level.dat
                        // at the root gives an empty prefix.
                        int idx = name.lastIndexOf("level.dat");
                        basePath = name.substring(0, idx);
                    }
                }
            }
            try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(archive))) {
                ZipEntry entry;

                while ((entry = zip.getNextEntry()) != null) {
                    String name = entry.getName();

                    // Rimuovi il path di base solo se esiste
                    if (basePath != null && name.startsWith(basePath)) {
                        name = name.substring(basePath.length());
                    }

                    // The folder entry equal to the prefix, such as "World/", becomes empty here
                    // and is skipped.
                    if (name.isEmpty()) {
                        zip.closeEntry();
                        continue;
                    }

                    Path outPath = target.resolve(name).normalize();
                    // An entry such as "../x" resolves outside target and stops the rest of the
                    // extraction through the catch below.
                    if (!outPath.startsWith(target)) {
                        throw new IOException("Entry fuori target: " + name);
                    }

                    if (entry.isDirectory()) {
                        Files.createDirectories(outPath);
                    } else {
                        Files.createDirectories(outPath.getParent());
                        // Files.copy reads the zip stream only up to the end of the current entry.
                        Files.copy(zip, outPath, StandardCopyOption.REPLACE_EXISTING);
                    }
                    zip.closeEntry();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
