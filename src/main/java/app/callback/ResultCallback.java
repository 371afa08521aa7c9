/*
 * Single-method callback that receives a ResultInfo when an operation finishes.
 */
package app.callback;

public interface ResultCallback {

    void onResult(ResultInfo info);
}
