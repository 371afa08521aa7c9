/*
 * Checks DownloadService while it has no delegate. onStartCommand returns START_NOT_STICKY in both
 * cases. An intent without the token(112) extra is dropped, and one with it is queued in
 * pendingCommands as a StartCommand holding the same Intent object.
 */
package com.qq.ads.comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Service;
import android.content.Intent;

import com.u.boh.StringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {

    @Test
    public void startCommandsWaitForThePluginDelegateAndThoseWithoutAnAppIdAreDropped() {
        // Only onCreate runs, so delegate is still unset when commands arrive.
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();

        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(new Intent(), 0, 1));
        assertEquals(0, service.pendingCommands.size());

        Intent download = new Intent().putExtra(StringDecoder.token(112), "app-1");
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(download, 0, 2));
        assertEquals(1, service.pendingCommands.size());
        // The queued command keeps the very Intent passed in, checked by identity.
        assertSame(download, DownloadService.StartCommand.getIntent(service.pendingCommands.peek()));
        assertNull(service.delegate);
    }
}
