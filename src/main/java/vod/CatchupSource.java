package vod;

/**
 * A saved catch-up source as CatchupSourceAdapter lists it: its nickname and whether it is a
 * Stalker portal (else an Xtream Codes account).
 */
public class CatchupSource {
    private final String name;
    private final boolean stalker;

    public CatchupSource(String name, boolean stalker) {
        this.name = name;
        this.stalker = stalker;
    }

    public String getName() {
        return name;
    }

    public boolean isStalker() {
        return stalker;
    }
}
