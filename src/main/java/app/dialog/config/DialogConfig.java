package app.dialog.config;

/**
 * One server notice as NoticeDialogManager parses it: texts, the notice id (duration),
 * the frequency rule (width), the button mode (height) and the allowed show count (gravity).
 */
public class DialogConfig {
    private String title;
    private String message;
    private String buttonText;
    private int duration;
    private int width;
    private int height;
    private int gravity;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public String getButtonText() { return buttonText; }
    public void setButtonText(String buttonText) { this.buttonText = buttonText; }
    public int getDuration() { return duration; }
    public void setDuration(int duration) { this.duration = duration; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public int getGravity() { return gravity; }
    public void setGravity(int gravity) { this.gravity = gravity; }
}
