/*
 * Supplies video and player state as LiveData, together with a Fragment.
 */
package app.player.provider;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

public interface VideoStateSource {

    LiveData<Object> getVideoState();

    LiveData<Object> getPlayerState();

    Fragment getFragment() throws RuntimeException;
}
