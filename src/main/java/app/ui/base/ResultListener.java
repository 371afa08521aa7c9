/*
 * Two callbacks reporting a loaded or failed outcome, each with an Object.
 */
package app.ui.base;

public interface ResultListener {

    void onLoaded(Object obj);

    void onFailed(Object obj);
}
