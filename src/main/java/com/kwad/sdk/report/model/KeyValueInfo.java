package com.kwad.sdk.report.model;

/** The readable name of the key/value item {@link com.kwad.sdk.m.b.a.b}, whose parser it goes through. */
public class KeyValueInfo extends com.kwad.sdk.m.b.a.b {
}
