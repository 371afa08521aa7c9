package com.kwad.sdk.actionreport;

/** The host's listener on the action report; RuleManager reports only while one is set. */
public interface RuleListener {
}
