/*
 * Plain mutable holder for one ad's type code, display text and URLs. Fields are public and also
 * reachable through getter and setter pairs that read and write the same fields with no checks, so
 * null strings and any int value pass through unchanged.
 */
package app.ui.ad;

/**
 * 广告数据容器类
 */
public class AdDataHolder {

    /**
     * Integer code for the kind of ad; nothing here limits its range, and it stays 0 until set.
     */
    public int adType;

    public String title;

    public String description;

    public String iconUrl;

    public String imageUrl;

    public String clickUrl;

    public String buttonText;

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }
}
