/*
 * Created once when the class loads; every getInstance returns that same manager.
 */
package app.voice.stats;

/**
 * Holds the one StatsManager.
 */
public class StatsHolder {

    private static final StatsManager INSTANCE = new StatsManager();

    public static StatsManager getInstance() {
        return INSTANCE;
    }
}
