package com.kwad.sdk.core.local;

/** The outcome of {@link LocalFileWriter#write}. */
public enum LocalWriteResult {
    SUCCESS,
    /** The file could not be written. */
    FAIL,
    /** There was nothing to write. */
    EMPTY
}
