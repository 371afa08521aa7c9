/*
 * Single-method contract that receives a FinishListener through onReport.
 */
package app.plugin.lifecycle;

import app.plugin.sdk.core.bridge.model.FinishListener;

public interface ReportCallback {
    void onReport(FinishListener listener);
}
