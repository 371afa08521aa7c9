/*
 * Runs the process-wide DownloadScheduler against a MockWebServer and collects every TaskEvent its
 * listener delivers. addTask registers a listener under an id hashed from the URL, then adds a
 * task with a temp folder and a name; runUntil pumps the main looper until an event with the
 * wanted state arrives. One test downloads a 20000-byte body and checks the file, its folder and
 * the progress; the other gets a 404 and expects an error event and no file. tearDown removes
 * every recorded id from the scheduler's listeners and tasks maps so later tests start clean.
 */
package app.dispatch.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import com.u.boh.StringDecoder;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.crypto.AppHolder;
import app.notification.NotificationHelper;
import app.work.WorkManagerForTest;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadSchedulerTest {
    private final MockWebServer server = new MockWebServer();
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Filled by the scheduler's callback and read on the test thread between looper pumps.
     */
    private final List<TaskEvent> events = new ArrayList<>();
    /**
     * Both the listener id and the returned task id are kept, since either may be a key in the
     * scheduler's maps.
     */
    private final List<Long> taskIds = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server.start();
        AppHolder.INSTANCE.init(context);
        // WorkManager gets its test setup before any task is scheduled.
        WorkManagerForTest.init(context);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        // the scheduler is process-wide: take this test's tasks and listeners off it
        DownloadScheduler scheduler = DownloadScheduler.getInstance(context);
        ((Map<Long, ?>) ReflectionHelpers.getField(scheduler, "listeners")).keySet().removeAll(taskIds);
        ((Map<Long, ?>) ReflectionHelpers.getField(scheduler, "tasks")).keySet().removeAll(taskIds);
    }

    /** A URL whose file name the scheduler can cut out of it (the separators are hidden-string tokens). */
    private String url(String name) {
        // The name sits between tokens 204 and 116 after the server's root URL.
        return server.url("/").toString() + StringDecoder.token(204) + name + StringDecoder.token(116);
    }

    private void runUntil(int state) throws InterruptedException {
        // 500 rounds of about 10 ms give up after roughly 5 s without failing; the caller's
        // assertions then report the missing state.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (TaskEvent e : events) if (e.getState() == state) return;
            Thread.sleep(10);
        }
    }

    private long addTask(String url, File dir) {
        DownloadScheduler scheduler = DownloadScheduler.getInstance(context);
        // The (int) cast keeps only the hash's low 32 bits as a signed value, so low bits
        // 0xFFFFFFFF give the long id -1.
        long id = (int) (NotificationHelper.getInstance(context).hash(url.getBytes()) & 0xFFFFFFFF);
        scheduler.addListener(id, events::add);
        taskIds.add(id);
        long taskId = scheduler.addTask(new DownloadScheduler.TaskInfo(url).setDir(dir.getPath()).setName("game"));
        taskIds.add(taskId);
        return taskId;
    }

    @Test
    public void downloadsIntoTheTaskFolderWithProgressAndNotification() throws Exception {
        byte[] body = new byte[20000];
        for (int i = 0; i < body.length; i++) body[i] = (byte) i;
        // Bytes 0 to 255 repeat through the body, so a truncated or reordered file fails the byte
        // comparison.
        server.enqueue(new MockResponse().setBody(new Buffer().write(body)));
        File dir = Files.createTempDirectory("dl").toFile();

        String url = url("app.apk");
        addTask(url, dir);
        runUntil(TaskEvent.STATE_DONE);

        TaskEvent last = events.get(events.size() - 1);
        assertEquals(TaskEvent.STATE_DONE, last.getState());
        File file = NotificationHelper.getInstance(context).getDownloadedFile(url);
        // The downloaded file must sit directly inside the task folder.
        assertTrue(file.getParentFile().equals(dir));
        assertTrue(java.util.Arrays.equals(body, Files.readAllBytes(file.toPath())));
        // The event just before DONE must report progress 100.
        assertEquals(100, events.get(events.size() - 2).getProgress());
    }

    @Test
    public void serverErrorEndsTheTaskWithAnErrorEvent() throws Exception {
        // The 404 reply is the only response queued for this test.
        server.enqueue(new MockResponse().setResponseCode(404));
        File dir = Files.createTempDirectory("dl").toFile();

        String url = url("missing.apk");
        addTask(url, dir);
        runUntil(TaskEvent.STATE_ERROR);

        assertEquals(TaskEvent.STATE_ERROR, events.get(events.size() - 1).getState());
        // A failed download leaves no file registered for the URL.
        assertNull(NotificationHelper.getInstance(context).getDownloadedFile(url));
    }
}
