/*
 * Supplies an Android Activity on demand to code that needs one.
 */
package app.binding.activity;

import android.app.Activity;

public interface ActivityProvider {
    Activity getActivity();
}
