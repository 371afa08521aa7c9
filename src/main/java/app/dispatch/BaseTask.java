package app.dispatch;

/** A unit of background work for TaskExecutor: running it runs execute(). */
public abstract class BaseTask implements Runnable {

    public abstract void execute();

    @Override
    public void run() {
        execute();
    }
}
