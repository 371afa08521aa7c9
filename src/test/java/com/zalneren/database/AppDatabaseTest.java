/*
 * Checks KvDao on an in-memory AppDatabase. A second upsert with the same key replaces the text
 * yet keeps the first creation time of 100, leaving one row. delete then reports one removed row,
 * after which findByKey gives null.
 */
package com.zalneren.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.cache.room.KvDao;
import app.cache.room.KvItem;

import androidx.room.Room;
import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    private AppDatabase db;

    @Before
    public void open() {
        // allowMainThreadQueries lets the test thread call the DAO directly. Each test gets a
        // fresh database, which close() shuts afterwards.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries().build();
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void upsertKeepsTheFirstCreationTimeAndReplacesTheValue() {
        KvDao dao = db.kvDao();
        dao.upsert(new KvItem("k", "one", 0, 0L, 100L, 100L));
        dao.upsert(new KvItem("k", "two", 1, 5L, 0L, 0L));
        KvItem stored = dao.findByKey("k");
        assertEquals("two", stored.getText());
        assertEquals(100L, stored.getCreatedAt());
        assertEquals(1, dao.count());
        assertEquals(1, dao.delete(stored));
        assertNull(dao.findByKey("k"));
    }
}
