package com.kwad.sdk.core.config.item;

/** A JSON-object config value declared without a key (see JsonConfigItem). */
public class ToggleConfigItem extends JsonConfigItem {
}
