/*
 * Nodes start in list order. A node's done reaches next, which advances only when that node is the
 * current one and destroy has not been called, so a late or repeated done is ignored. pause,
 * resume and destroy go only to the current node.
 */
package app.voice.chain;

import java.util.List;

/**
 * Runs its nodes one after another, each once the one before says it is done; state.complete
 * turns true when the last one is done.
 */
public class ChainRunner {

    public final State state = new State();
    private final List<ChainNode> nodes;
    /**
     * Starts at -1 so the first runNext moves to index 0; with an empty list, start sets complete
     * at once.
     */
    private int index = -1;
    private ChainNode current;
    private boolean destroyed;

    public ChainRunner(List<ChainNode> nodes) {
        this.nodes = nodes;
    }

    public void start() {
        runNext();
    }

    void next(ChainNode node) {
        if (node == current && !destroyed) {
            runNext();
        }
    }

    private void runNext() {
        index++;
        if (index >= nodes.size()) {
            current = null;
            state.complete = true;
            return;
        }
        current = nodes.get(index);
        // Set before execute, because a node that calls done inside execute needs its runner
        // already set.
        current.runner = this;
        current.execute();
    }

    public void pause() {
        if (current != null) {
            current.pause();
        }
    }

    public void resume() {
        if (current != null) {
            current.resume();
        }
    }

    public void destroy() {
        destroyed = true;
        if (current != null) {
            current.destroy();
        }
    }

    public static class State {
        public boolean complete;
    }
}
