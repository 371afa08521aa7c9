package com.kwad.sdk.actionreport;

import org.json.JSONObject;

/** What the action report writes as JSON (rules, events and actions write themselves). */
public interface JsonModel {
    JSONObject toJson();
}
