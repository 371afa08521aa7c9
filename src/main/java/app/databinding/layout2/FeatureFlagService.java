package app.databinding.layout2;

/**
 * The instance the startup factory LoggerInitializer makes. The tree shows no member of it and no locator
 * binding that asks for it, so it holds nothing.
 */
public class FeatureFlagService {
}
