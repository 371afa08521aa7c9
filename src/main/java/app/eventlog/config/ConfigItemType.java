package app.eventlog.config;

/** How that part of the config came: changed (ITEM_1, to be reloaded) or unchanged (ITEM_2). */
public enum ConfigItemType {
    ITEM_1,
    ITEM_2
}
