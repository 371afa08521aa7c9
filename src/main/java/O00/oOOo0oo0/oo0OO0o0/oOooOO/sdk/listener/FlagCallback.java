/*
 * One-method callback that receives a single boolean value.
 */
package O00.oOOo0oo0.oo0OO0o0.oOooOO.sdk.listener;

public interface FlagCallback {
    void onChanged(boolean value);
}
