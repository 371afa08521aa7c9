package app.ads.nativead.render

import app.media.preview.ViewHost
import app.model.descriptor.PreviewRequest
import app.session.events.StatusReporter

/** A native ad that shows itself into a slot's host and is closed with it. */
interface AdListener {
    fun load(listener: PreviewRequest, container: ViewHost, reporter: StatusReporter?): Boolean

    fun close()
}
