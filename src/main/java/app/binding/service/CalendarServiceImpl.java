/*
 * Registers, through the DRouter Service annotation, an implementation of Named whose id and name
 * are strings decoded from byte arrays with numeric keys. Loading the class also runs one decode
 * whose result is discarded.
 */
package app.binding.service;

import app.binding.model.Named;
import app.util.codec.StringDecryptKt;
import com.didi.drouter.annotation.Service;
import com.u.boh.StringDecoder;

@Service(function = Named.class)
public final class CalendarServiceImpl implements Named {
  static {
    // Return value is not used.
    StringDecoder.decode(new byte[]{}, 117);
  }
  public static final class ServiceMarker {
  }
    @Override
    public Object getId() {
        return StringDecryptKt.decrypt(new byte[]{}, 243);
    }
  @Override
  public String getName() {
    return StringDecoder.decode(new byte[]{}, 45);
  }
}
