/*
 * Carries the state of one download task, keyed by its id, to DownloadScheduler, which hands it to
 * the listener registered for that id. Four constructors fill different subsets of fields:
 * progress with total, progress with speed, an error, or a finished file path. Fields a
 * constructor skips keep Java defaults (0 or null) unless a setter changes them.
 */
package app.dispatch.download;

public class TaskEvent {

    /**
     * Values for state; STATE_DONE pairs with the filePath constructor and STATE_ERROR with the
     * errorCode one.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_RUNNING = 1;
    public static final int STATE_DONE = 2;
    public static final int STATE_ERROR = 3;

    private long taskId;
    private int state;
    private int progress;
    private int total;
    private String message;
    private long speed;
    private int errorCode;
    private String filePath;

    /**
     * Overloads are chosen by the type of the fourth argument: new TaskEvent(7, STATE_RUNNING, 40,
     * 100) picks this total form, while 100L picks the speed form below.
     */
    public TaskEvent(long taskId, int state, int progress, int total) {
        this.taskId = taskId;
        this.state = state;
        this.progress = progress;
        this.total = total;
    }

    public TaskEvent(long taskId, int state, int progress, long speed) {
        this.taskId = taskId;
        this.state = state;
        this.progress = progress;
        this.speed = speed;
    }

    /**
     * The int and String arguments select this error form, leaving progress, total and speed at 0.
     */
    public TaskEvent(long taskId, int state, int errorCode, String message) {
        this.taskId = taskId;
        this.state = state;
        this.errorCode = errorCode;
        this.message = message;
    }

    /**
     * Used for a finished file; progress, total and speed stay 0.
     */
    public TaskEvent(long taskId, int state, String filePath) {
        this.taskId = taskId;
        this.state = state;
        this.filePath = filePath;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getProgress() {
        return progress;
    }

    public int getTotal() {
        return this.total;
    }

    public int getState() {
        return state;
    }

    public long getTaskId() {
        return taskId;
    }

    public String getMessage() {
        return message;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getSpeed() {
        return speed;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }
}
