/*
 * Player handle that gives its Fragment directly or as an Observable, and supports lifecycle
 * binding, refresh and destroy.
 */
package app.player.view;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.Observable;

public interface PlayerView {

    Fragment getFragment();

    void bindLifecycle(LifecycleOwner owner);

    void destroy();

    Observable<Fragment> observeFragment();

    void refresh();
}
