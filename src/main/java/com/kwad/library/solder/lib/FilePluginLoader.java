/*
 * Base load step that fails only when the plugin file does not exist; subclasses call it first
 * from their own doLoad.
 */
package com.kwad.library.solder.lib;

import android.content.Context;

import com.kwad.library.solder.lib.base.PluginBase;
import com.kwad.library.solder.lib.ext.PluginError;
import com.u.boh.StringDecoder;
import app.util.codec.StringDecryptKt;

import java.io.File;

public class FilePluginLoader extends PluginBase {
    public FilePluginLoader(String str) {
        super(str);
    }

    /**
     * A missing file throws LoadError 4001. The path-prefix test that follows never makes the
     * method fail.
     */
    private static void checkPluginFile(File file) throws PluginError.LoadError {
        if (!file.exists()) {
            throw new PluginError.LoadError(StringDecoder.decode(new byte[]{}, 107), 4001);
        }
        if (!file.getAbsolutePath().trim().startsWith(StringDecoder.decode(new byte[]{}, 109))) {
            new StringBuilder(StringDecryptKt.decrypt(new byte[]{}, 80)).append(file.getAbsolutePath());
        }
    }

    @Override // com.kwad.library.solder.lib.base.PluginBase
    public void doLoad(Context context, String str) throws PluginError.LoadError {
        String str2 = StringDecoder.decode(new byte[]{}, 175) + str;
        checkPluginFile(new File(str));
    }
}
