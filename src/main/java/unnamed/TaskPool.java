package unnamed;

/**
 * Background work of the push client: a task is a unit of work that TaskDispatcher runs off the caller's thread.
 */
public class TaskPool {

    public abstract static class Task implements Runnable {
    }
}
