/*
 * Declares one callback, onClose, taking no arguments and returning nothing.
 */
package ad.view.base;

public interface CloseListener {
    void onClose();
}
