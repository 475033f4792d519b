package unnamed;

/**
 * Holder of the scheduled task type.
 */
public class TaskScheduler {

    /**
     * A task with an id and a name; running it executes it.
     */
    public abstract static class Task implements Runnable {
        public final int id;
        public final String name;

        public Task(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public abstract void execute();

        @Override
        public void run() {
            execute();
        }
    }
}
