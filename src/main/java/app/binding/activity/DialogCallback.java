/*
 * An empty callback type passed to ActivityBridge.showDialog; it declares no methods.
 */
package app.binding.activity;

public interface DialogCallback {
}
