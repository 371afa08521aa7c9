package app.eventlog.config;

/** Which part of the SDK's config an event is about: the ad entry list (EVENT_1) or the share values (EVENT_2). */
public enum ConfigEventType {
    EVENT_1,
    EVENT_2
}
