/*
 * Contract giving a progress LiveData, the host activity and reading state such as page, chapter
 * count, night mode, start time and font size.
 */
package app.binding.layout2;

import android.app.Activity;

import androidx.lifecycle.LiveData;

public interface AdLiveResult {
    LiveData<Integer> observeProgress();

    Activity getActivity();

    int getPageIndex();

    int getChapterCount();

    boolean isNightMode();
    long getStartTime();
    int getFontSize();
}
