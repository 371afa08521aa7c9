package app.databinding.fragment

import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.core.Observable

/** Makes the page of a tab, emitted once it is ready. */
interface FragmentStream {

    fun getFragmentStream(): Observable<Fragment>
}
