package app.backup.provider;

/**
 * The instance the startup factory AdsInitializer makes. The tree shows no member of it and no locator
 * binding that asks for it, so it holds nothing.
 */
public class BackupProvider {
}
