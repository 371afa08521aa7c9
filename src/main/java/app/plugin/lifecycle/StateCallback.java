/*
 * State notices: init, int state change, coded result, ready and error message.
 */
package app.plugin.lifecycle;

public interface StateCallback {

    void init();

    void onStateChanged(int state);

    void onResult(int resultCode, String result);

    void onReady();

    void onError(String errorMessage);
}
