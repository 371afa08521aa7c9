package app.plugin;

import app.plugin.lifecycle.AdManager;
import app.plugin.lifecycle.AdView;
import app.plugin.lifecycle.PermissionCallback;
import app.plugin.lifecycle.ShareCallback;

/**
 * The plug-in's report hooks. The program that loads this plug-in hands them in; each stays null
 * until it does, and every caller skips a null hook.
 */
public final class ReportSender {
    public static ShareCallback shareCallback;
    public static PermissionCallback permissionCallback;
    public static AdManager adManager;
    public static AdView adView;

    private ReportSender() {
    }
}
