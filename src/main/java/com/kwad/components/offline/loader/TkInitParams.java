package com.kwad.components.offline.loader;

/** The init config handed to the TK engine component; the loader passes it as it is. */
public final class TkInitParams {
}
