package app.route.service

import com.alibaba.android.arouter.facade.template.IProvider

/** A routed service that takes the messages a page hands on (ARouter provider). */
interface EventService : IProvider {
    fun dispatch(content: Any)
}
