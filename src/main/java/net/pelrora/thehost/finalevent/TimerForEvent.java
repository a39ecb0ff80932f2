/*
 * Runs a countdown once per second on a java.util.Timer thread, then reads the ending file and
 * prints the text it found, tagged good, bad or neutral.
 */
package net.pelrora.thehost.finalevent;

import java.util.Timer;
import java.util.TimerTask;

public class TimerForEvent {

    public static void startTimer(){
        Timer timer = new Timer();
        TimerTask timertask = new TimerTask() {
            // The task runs at 0, 1, … 59 seconds and prints 60 down to 1; the run that prints 1
            // drops count to 0 and ends the countdown.
            int count = 60;

            @Override
            public void run() {
                System.out.println(count);
                count--;
                if (count <= 0) {
                    FinalEvent.data = FinalEvent.readFile();
                    // Cancelling from inside the task stops any later runs.
                    timer.cancel();
                    // Case is ignored; any text outside these phrases, or none, counts as neutral.
                    if ("i remember you".equalsIgnoreCase(FinalEvent.data)) {
                        System.out.println(FinalEvent.data + " (good)");
                    } else if ("i don't remember you".equalsIgnoreCase(FinalEvent.data) || "i hate you".equalsIgnoreCase(FinalEvent.data)) {
                        System.out.println(FinalEvent.data + " (bad)");
                    }
                    else {
                        System.out.println(FinalEvent.data + " (neutral)");
                    }

                }
            }
        };
        timer.scheduleAtFixedRate(timertask, 0, 1000);
    }
}
