/*
 * Manages a marker file named ending.txt under the user's Roaming .minecraft folder, and every
 * method rebuilds that path from the user.name property. The helpers create, overwrite, read and
 * delete the file. testEnd ties them to a countdown: it creates the file, then TimerForEvent waits
 * about a minute, calls readFile and grades the text it gets back. The static data field is the
 * state they share, since readFile writes it and the timer reads it.
 */
package net.pelrora.thehost.finalevent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Scanner;

public class FinalEvent {
    public static boolean end = false;
    /**
     * Holds the last line readFile saw and starts as null; it keeps its old value when the file is
     * empty or missing.
     */
    public static String data = null;

    public FinalEvent(){
    }

    public static void fileEnd() {
        String username = System.getProperty("user.name");
        try {
            File endfile = new File("C:\\Users\\" + username + "\\AppData\\Roaming\\.minecraft\\ending.txt");
            // C:\Users\%username%\AppData\Roaming\.minecraft\*saves and stuff*
            if (endfile.createNewFile()) {
                System.out.println("File created: " + endfile.getName());
            } else {
                System.out.println("an error occurred");
            }
        } catch (IOException e) {
            System.out.println("Error:");
            e.printStackTrace();
        }
    }

    public static void resetEnd() {
        String username = System.getProperty("user.name");
        File endfile = new File("C:\\Users\\" + username + "\\AppData\\Roaming\\.minecraft\\ending.txt");
        if (endfile.delete()) {
            endfile.delete();
        } else {
            System.out.println("an error occurred");
        }
    }

    public static String readFile() {
        String username = System.getProperty("user.name");
        File endfile = new File("C:\\Users\\" + username + "\\AppData\\Roaming\\.minecraft\\ending.txt");
        try (Scanner myReader = new Scanner(endfile)) {
            while (myReader.hasNextLine()) {
                // Each line overwrites data, so the method returns the last line: for the lines
                // "hello" then "i hate you" it returns "i hate you".
                data = myReader.nextLine();
                System.out.println(data);
            }
        } catch (FileNotFoundException e) {
            System.out.println("An error occurred.");
            e.printStackTrace();
        }
        return data;
    }

    public static void writeEnd() {
        String username = System.getProperty("user.name");
        File endfile = new File("C:\\Users\\" + username + "\\AppData\\Roaming\\.minecraft\\ending.txt");
        try {
            // FileWriter truncates the file, so afterwards it holds only this fixed sentence.
            FileWriter myWriter = new FileWriter(endfile);
            myWriter.write("Created and wrote in the file");
            myWriter.close();
            System.out.println("Successfully wrote to the file.");
        } catch (IOException e) {
            System.out.println("An error occurred.");
            e.printStackTrace();
        }
    }

    public static void testEnd() {
        fileEnd();

        TimerForEvent.startTimer();
    }
}
