package app.voice.chain;

/**
 * One step of a ChainRunner: execute starts it and done says it has finished. A node run on its
 * own, outside a runner, just finishes.
 */
public abstract class ChainNode {

    /**
     * Set by ChainRunner just before execute; stays null for a node run on its own.
     */
    public ChainRunner runner;

    public abstract void execute();

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }

    /**
     * The runner moves on only if this is its current node, so a stale or repeated done is ignored
     * there.
     */
    public void done() {
        if (runner != null) {
            runner.next(this);
        }
    }
}
