package app.device;

import okio.ByteString;

/** The device id in hashed form: the md5 hex of the app's persistent device id (com.bridemex.device.DeviceInfo). */
public final class DeviceIdManager {
    private static final DeviceIdManager INSTANCE = new DeviceIdManager();

    private DeviceIdManager() {
    }

    public static DeviceIdManager getInstance() {
        return INSTANCE;
    }

    public String computeHashedId() {
        return ByteString.encodeUtf8(com.bridemex.device.DeviceInfo.loadOrCreateSecret()).md5().hex();
    }
}
