/*
 * Tests DummyMediaDrm, constructed with 4. The areas covered are digest creation and mode mapping,
 * DRM calls that refuse work or give empty sessions, logging to standard output, fallback choice
 * and retry delay after load errors, app locale switching and volume forwarding. retry and
 * fallback wrap an exception and an attempt count in a LoadErrorInfo before calling the static
 * policies. fallback renders the choice as type/exclusion ms, or null when there is none.
 */
package app.media.dummy;

import static org.junit.Assert.*;

import com.fongmi.android.tv.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.io.*;
import java.util.*;
import java.util.logging.Level;

import datasource.*;
import drm.*;
import format.*;
import loader.*;
import policy.LoadErrorInfo;

@RunWith(RobolectricTestRunner.class)
public class DummyMediaDrmTest {
	private final DummyMediaDrm drm = new DummyMediaDrm(4);

	/**
	 * Returns the delay in milliseconds that the policy gives for error e on attempt count.
	 */
	private static long retry(IOException e, int count) {
		return DummyMediaDrm.computeRetryDelayMs(new LoadErrorInfo(e, count));
	}

	/**
	 * A negative status uses a plain IOException instead of an HTTP status error; the availability
	 * carries locations and tracks, with zeros in its other two slots.
	 */
	private static String fallback(int locations, int tracks, int status) {
		FallbackChoice c = DummyMediaDrm.getFallbackSelection(new FallbackAvailability(locations, 0, tracks, 0),
				new LoadErrorInfo(status < 0 ? new IOException() : new HttpStatusException(status), 1));
		return c == null ? null : c.type + "/" + c.exclusionDurationMs;
	}

	@Test
	public void createsDigestAndMapsMode() {
		assertEquals("SHA-256", ((pool.DigestContainer) drm.create()).digest.getAlgorithm());
		// Array elements evaluate left to right, so setMode(7) runs, then setMode(1), and mode is
		// read last, when it is 4.
		assertArrayEquals(new int[] {6, 3, 4}, new int[] {drm.setMode(7), drm.setMode(1), drm.mode});
	}

	@Test
	public void drmSessionWithoutSupport() {
		TrackFormat clear = new TrackFormat(null), locked = new TrackFormat(new byte[1]);
		// A format built with null data gives no session. One with a byte array gives a
		// FailedDrmSession with error code 6001 whose cause is DrmUnsupportedException.
		assertNull(drm.createLoadResult(null, clear));
		DrmSession s = drm.createLoadResult(null, locked);
		assertTrue(s instanceof FailedDrmSession && s.getError().getCause() instanceof DrmUnsupportedException);
		assertEquals(6001, s.getError().errorCode);
		assertSame(SessionReference.NONE, drm.acquireSessionReference(null, locked));
		// The track type is 0 for the null-data format and 1 for the one with data.
		assertArrayEquals(new int[] {0, 1}, new int[] {drm.getTrackType(clear), drm.getTrackType(locked)});
	}

	@Test
	public void refusesDrmWorkAndIteratesNothing() {
		// Session work is refused with exceptions and only one concurrent session is reported.
		// After reset, next() is false and getDurationUs throws, so iteration yields nothing.
		assertThrows(android.media.MediaDrmException.class, drm::openSession);
		assertThrows(IllegalStateException.class, () -> drm.restoreKeys(new byte[0], new byte[0]));
		assertEquals(1, drm.getMaxConcurrentSessions());
		drm.reset();
		assertFalse(drm.next());
		assertThrows(NoSuchElementException.class, drm::getDurationUs);
	}

	@Test
	public void logsToStandardOutput() {
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// System.out is swapped for a capture stream and restored before asserting, so a failing
		// assertion does not leave output redirected.
		System.setOut(new PrintStream(out, true));
		drm.logMessage(Level.INFO, "hi");
		drm.logError(Level.INFO, "bad", new IOException("boom"));
		System.setOut(old);
		String n = System.lineSeparator();
		// Each message is prefixed with its level in brackets, and the error message is followed
		// by text starting with the exception's class and message.
		assertTrue(out.toString().startsWith("[INFO] hi" + n + "[INFO] bad" + n + "java.io.IOException: boom"));
	}

	@Test
	public void choosesFallbackAfterHttpError() {
		// 404 with two locations gives type 1 excluded for 300000 ms. 503 with one location but
		// two tracks gives type 2 for 60000 ms. 410 with one of each, 401, and a non-HTTP error
		// give no fallback.
		assertEquals("1/300000", fallback(2, 2, 404));
		assertEquals("2/60000", fallback(1, 2, 503));
		assertNull(fallback(1, 1, 410));
		assertNull(fallback(2, 2, 401));
		assertNull(fallback(2, 2, -1));
	}

	@Test
	public void switchesAppLocale() {
		App app = (App) RuntimeEnvironment.getApplication();
		// The resulting locale list is FRANCE followed by US. After the default is set to US, a
		// second call also makes FRANCE the JVM default and the configuration's primary locale.
		DummyMediaDrm.setAppLocale(app, Locale.FRANCE);
		assertEquals(localelist.LocaleListFactory.of(Locale.FRANCE, Locale.US), app.getResources().getConfiguration().getLocales());
		Locale.setDefault(Locale.US);
		DummyMediaDrm.setAppLocale(app, Locale.FRANCE);
		assertEquals(Locale.FRANCE, Locale.getDefault());
		assertEquals(Locale.FRANCE, locale.ConfigLocales.primaryOf(app.getResources().getConfiguration()));
	}

	@Test
	public void retryDelayForFailedLoad() {
		// For plain IOExceptions, attempt 1 gives 0, attempt 3 gives 2000 and attempt 9 gives
		// 5000.
		assertArrayEquals(new long[] {0, 2000, 5000}, new long[] {retry(new IOException(), 1),
				retry(new IOException(), 3), retry(new IOException(), 9)});
		for (IOException e : new IOException[] {new ParseFailureException("p"), new FileNotFoundException(),
				new NonRetryableSourceException("n"), new LoaderFailureException(null),
				new IOException(new SourceException("s", null, 2008))}) {
			// Each of these errors, including an IOException caused by a SourceException with code
			// 2008, gives the same value, Long.MIN_VALUE + 1, at attempt 2.
			assertEquals(-9223372036854775807L, retry(e, 2));
		}
	}

	@Test
	public void passesVolumeToListener() {
		float[] got = new float[2];
		// The listener receives 0.5 and 0, not the 3 or 2 passed in.
		drm.adjustVolume(0.5f, 3f, 2f, (v, t) -> {
			got[0] = v;
			got[1] = t;
		});
		assertArrayEquals(new float[] {0.5f, 0f}, got, 0f);
	}
}
