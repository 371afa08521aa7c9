package app.fragment.router.log

import app.fragment.router.FragmentRouter
import app.log.TaggedLogger

/** The logger of FragmentRouter's calls, under the router's label. */
object RouterLogger : TaggedLogger() {
    override var tag: String = FragmentRouter.LABEL
}
