package app.eventlog.download;

/**
 * A file the user asked to download: where it comes from, the name it is shown under, and its progress state.
 */
public class DownloadInfo {

    public String source;
    public String description;
    public int level;
    public int status;
    public int version;
    public int page;
}
