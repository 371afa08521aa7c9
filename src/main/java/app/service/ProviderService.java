/*
 * Empty ExtensionModelMarker implementation, exposed through @Service with cache set to 2.
 */
package app.service;

import com.didi.drouter.annotation.Service;

import app.binding.ext.model.ExtensionModelMarker;

@Service(
        function = ExtensionModelMarker.class,
        cache = 2
)
public final class ProviderService implements ExtensionModelMarker {
}
