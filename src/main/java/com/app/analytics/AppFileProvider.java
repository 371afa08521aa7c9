/*
 * Subclasses FileProvider unchanged, giving the app its own provider class to declare.
 */
package com.app.analytics;

import androidx.core.content.FileProvider;

public class AppFileProvider extends FileProvider {
}
