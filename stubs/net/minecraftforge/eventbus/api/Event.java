// Stand-in of the host game.
package net.minecraftforge.eventbus.api;

public class Event {
    private boolean canceled;

    public boolean isCanceled() { return canceled; }
    public void setCanceled(boolean canceled) { this.canceled = canceled; }
    /** No event of the stand-in carries a result. */
    public boolean hasResult() { return false; }
}
