package ad.fullscreen;

/** Holds the token of the splash feed ad that NativeFeedOverlay loads. */
public class AppContextHolder {
    private static final AppContextHolder INSTANCE = new AppContextHolder();

    private String token;

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /** The token last set; empty before any. */
    public String getToken() {
        return token != null ? token : "";
    }
}
