package app.config7;

/** The permission/page settings that CacheLoadAndPostJob fills from the remote config and posts. */
public class PermissionConfig {
    private String extraA = "";
    private String privacy = "";
    private String wallpaper = "";
    private String permission = "";
    private String widget = "";
    private String nqdt = "";

    public void setExtraA(String extraA) { this.extraA = extraA; }
    public void setPrivacy(String privacy) { this.privacy = privacy; }
    public void setWallpaper(String wallpaper) { this.wallpaper = wallpaper; }
    public void setPermission(String permission) { this.permission = permission; }
    public void setWidget(String widget) { this.widget = widget; }
    public void setNqdt(String nqdt) { this.nqdt = nqdt; }
}
