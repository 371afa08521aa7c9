/*
 * Registers with DRouter's @Service as a Named implementation; its id, its name and KEY each come
 * from a StringDecoder call.
 */
package app.databinding.layout2

import app.binding.model.Named
import com.didi.drouter.annotation.Service
import com.u.boh.StringDecoder

@Service(function = [Named::class])
class PickerService : Named {

    override fun getId(): Any {
        return StringDecoder.decode(byteArrayOf(), 167)
    }

    override fun getName(): String {
        return StringDecoder.decode(byteArrayOf(), 198)
    }

    companion object {
        @JvmField
        val KEY: String = StringDecoder.decrypt(byteArrayOf(), 220)
    }
}
