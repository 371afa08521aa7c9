/*
 * Logs a message under a tag through a single method.
 */
package app.push.api;

public interface ScenarioLogger {
    void log(String tag, String message);
}
