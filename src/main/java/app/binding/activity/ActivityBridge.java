/*
 * Supplies title, subtitle, URL and summary text and shows a dialog for a given activity and
 * request code.
 */
package app.binding.activity;

public interface ActivityBridge {
    String getTitle();

    String getSubtitle();

    String getUrl();

    String getSummary();

    void showDialog(String primaryText, String secondaryText, ActivityProvider activityProvider, int requestCode, DialogCallback callback);
}
