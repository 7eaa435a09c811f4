/*
 * Robolectric tests for the app database's DAOs and the callback objects that wrap DAO work.
 * configs inserts, updates and finds a Config by its two lookup values and misses on a different
 * second value. rows writes Site, History, Device and Keep rows through direct DAO calls,
 * History.sync, and SiteCallback, DeviceCallback and ListCallback, whose integer kind picks the
 * operation. It then reads one concatenated query to confirm the last stored values. The test ends
 * by checking DownloadTaskAction's result for kinds 0, 1 and 2 on one event.
 */
package app.download.task;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import android.database.DatabaseUtils;
import app.download.events.Event;
import app.download.result.Status;
import com.fongmi.android.tv.bean.*;
import com.fongmi.android.tv.db.AppDatabase_Impl;
import common.States;
import connection.TvTextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadTaskTest {
  AppDatabase_Impl db = AppDatabase_Impl.get();
  TvTextView tv = new TvTextView(db.getWritableDatabase(), false);
  @Test
  public void configs() {
    var dao = db.getConfigDao();
    var c = new Config("u", 1);
    assertTrue(dao.insert(c) > 0);
    c.name = "B"; dao.update(c);
    assertEquals("B", Config.find("u", 1).name);
    assertNull(dao.find("u", 2));
  }
  @Test
  public void rows() {
    var sd = db.getSiteDao();
    var s = new Site(); s.key = "k";
    assertTrue(sd.insert(s) > 0);
    s.name = "a"; sd.update(s);
    // name is changed to b but stored only through SiteCallback kind 0, which returns DONE; the
    // final query reads b.
    s.name = "b"; assertEquals(States.DONE, new SiteCallback(sd, s, 0).invoke(tv));
    var h = new History(); h.key = "v";
    assertTrue(db.getHistoryDao().insert(h) > 0);
    h.position = 9; db.getHistoryDao().update(h);
    assertEquals("9", DatabaseUtils.stringForQuery(db.getReadableDatabase(), "SELECT position FROM History", null));
    // History.sync stores position 12, which the final query shows.
    h.position = 12; History.sync(asList(h));
    var dd = db.getDeviceDao();
    var d = new Device(); d.uuid = "u";
    // Kind 2 returns row id 1 for the new device; kinds 1 and 0 then return null and DONE, and the
    // final query shows name c stored.
    assertEquals(1L, new DeviceCallback(dd, d, 2).invoke(tv));
    d.name = "c"; assertNull(new DeviceCallback(dd, d, 1).invoke(tv));
    assertEquals(States.DONE, new DeviceCallback(dd, d, 0).invoke(tv));
    var k = new Keep(); k.key = "a";
    assertEquals(asList(1L), new ListCallback(db.getItemDao(), asList(k), 0).invoke(tv));
    k.vodName = "d"; assertEquals(States.DONE, new ListCallback(db.getItemDao(), asList(k), 1).invoke(tv));
    // "b12cd" joins the Site name b, History position 12, Device name c and Keep vodName d.
    assertEquals("b12cd", DatabaseUtils.stringForQuery(db.getReadableDatabase(), "SELECT (SELECT name FROM Site)||(SELECT position FROM History)||(SELECT name FROM Device)||(SELECT vodName FROM Keep)", null));
    var c = new DownloadController();
    var w = new Download("u", "f");
    var e = new Event(0, 40);
    // For Event(0, 40): kind 0 returns DONE, kind 1 returns RUNNING and copies 40 into w.progress,
    // and kind 2 returns null and records the event on the controller.
    assertEquals(Status.DONE, new DownloadTaskAction(c, w, 0).invoke(e));
    assertTrue(new DownloadTaskAction(c, w, 1).invoke(e) == Status.RUNNING && w.progress == 40);
    assertTrue(new DownloadTaskAction(c, w, 2).invoke(e) == null && c.events.equals(asList(e)));
  }
}
