// Stand-in for the Kuaishou ad SDK framework's DebugFlags: the SDK's debug switch (off).
package com.kwad.framework.flags;

public final class DebugFlags {
    public static boolean debugMode = false;

    private DebugFlags() {
    }
}
