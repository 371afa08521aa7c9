/*
 * Describes a source of app and device details as string getters, covering build and OS data,
 * identifiers, server address, secret and token, for callers that need them.
 */
package app.binding.callback;

public interface DeviceInfoProvider {
  String getAppId();

  String getVersion();

  String getChannel();

  String getDeviceModel();

  String getBrand();

  String getManufacturer();

  String getOsVersion();

  String getKernelVersion();

  String getSdkVersion();

  String getOaid();

  String getSerialNumber();

  String getRegion();

  String getServerUrl();

  String getBuildType();

  String getSecret();

  String getDeviceId();

  String getDisplayName();

  String getToken();

  String getCount();
}
