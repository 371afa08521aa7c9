package app.http.logging;

/** How much of each call {@link HttpLogInterceptor} logs. */
public enum LogBodyMode {
    /** Nothing: calls pass through unlogged. */
    NONE,
    /** The request line and the response status. */
    BASIC,
    /** Also the headers and the bodies. */
    BODY
}
