/*
 * ARouter provider contract with three jobs: building a PlayerView session from session, course
 * and user identifiers, opening a player from a Context, and wrapping an existing Fragment.
 */
package app.player.view;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface PlayerFragmentProvider extends IProvider {


    PlayerView createSession(
            String sessionName,
            String currentChapter,
            String currentCourse,
            String currentClass,
            String userName,
            String token
    );

    void openPlayer(
            Context context,
            String administrativeRows,
            String sessionName,
            String revision,
            boolean feedbackPlayer
    );

    Fragment wrapFragment(Fragment fragment);
}
