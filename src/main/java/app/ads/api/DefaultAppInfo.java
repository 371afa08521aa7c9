/*
 * Supplies a DeviceInfoProvider whose every getter returns the empty string. Callers get a
 * non-null placeholder for app, device, server and credential fields where no real values are
 * available.
 */
package app.ads.api;

import app.binding.callback.DeviceInfoProvider;

/** 默认实现：所有信息均返回空字符串。 */
public final class DefaultAppInfo implements DeviceInfoProvider {
    /**
     * Each getter returns "" rather than null, so callers that concatenate, compare or measure the
     * result do not hit a NullPointerException.
     */
    @Override public String getAppId()          { return ""; }
    @Override public String getChannel()        { return ""; }
    @Override public String getOaid()           { return ""; }
    @Override public String getVersion()        { return ""; }
    @Override public String getDeviceModel()    { return ""; }
    @Override public String getBrand()          { return ""; }
    @Override public String getManufacturer()   { return ""; }
    @Override public String getOsVersion()      { return ""; }
    @Override public String getSdkVersion()     { return ""; }
    @Override public String getKernelVersion()  { return ""; }
    @Override public String getSerialNumber()   { return ""; }
    @Override public String getRegion()         { return ""; }
    @Override public String getServerUrl()      { return ""; }
    @Override public String getBuildType()      { return ""; }
    /**
     * Secret and token are empty strings here too, like every other field.
     */
    @Override public String getSecret()         { return ""; }
    @Override public String getDeviceId()       { return ""; }
    @Override public String getDisplayName()    { return ""; }
    @Override public String getToken()          { return ""; }
    @Override public String getCount()          { return ""; }
}
