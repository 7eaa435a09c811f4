/*
 * Stands in for a real media DRM and several other callbacks, and does no real work in any of
 * them. DRM calls either throw, return empty results, or hand back a failed session. Logging goes
 * to standard output. Many listener methods are empty, so notifications are simply dropped. The
 * companion object holds static helpers that do real work: choosing a fallback after an HTTP load
 * error, changing the app locale, and computing a retry delay.
 */
package app.media.dummy

import datasource.HttpStatusException
import datasource.NonRetryableSourceException
import datasource.SourceException
import drm.DrmBackend
import drm.DrmEventDispatcher
import drm.DrmEventListener
import drm.DrmSession
import drm.DrmSessionError
import drm.DrmSessionProvider
import drm.DrmUnsupportedException
import drm.FailedDrmSession
import drm.ProvisionData
import drm.SessionReference
import format.ParseFailureException
import format.TrackFormat
import app.spider.VodHolder
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.media.MediaDrmException
import android.os.Build
import android.os.LocaleList
import android.os.Looper
import bitmap.BitmapCallback
import cache.DiskStore
import chunk.ChunkIterator
import imaging.BitmapConsumer
import keys.CacheKey
import loader.FallbackAvailability
import loader.FallbackChoice
import loader.LoaderFailureException
import loader.ReleaseCallback
import locale.ConfigLocales
import localelist.LocaleListFactory
import logging.LogSink
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import player.PlayerHandle
import policy.LoadErrorInfo
import pool.DigestContainer
import pool.PoolFactory
import session.SessionInfo
import session.SessionObserver
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.logging.Level
import kotlin.math.min

/**
 * The constructor value `mode` is stored but is read by none of the methods shown here, and
 * `setMode` does not change it.
 */
open class DummyMediaDrm(@JvmField val mode: Int) : DiskStore, LogSink, DrmBackend, DrmSessionProvider, ChunkIterator, ReleaseCallback, PoolFactory, BitmapConsumer, Callback, SessionObserver {
	override fun create(): Any {
		try {
			// Each call builds a new container around a fresh SHA-256 digest, so callers never
			// share digest state.
			return DigestContainer(MessageDigest.getInstance("SHA-256"))
		} catch (e: NoSuchAlgorithmException) {
			// Java platforms must provide SHA-256, so this unchecked wrapper only covers an
			// unusual runtime.
			throw RuntimeException(e)
		}
	}
	override fun createLoadResult(dispatcher: DrmEventDispatcher?, format: TrackFormat): DrmSession? {
		// A format with no DRM data needs no session, so null tells the caller to play it in the
		// clear.
		if (format.drmData == null) {
			return null
		}
		// Encrypted content gets a session that is already failed, with error code 6001 wrapping
		// `DrmUnsupportedException`, so playback reports an error instead of trying to decrypt.
		return FailedDrmSession(DrmSessionError(6001, DrmUnsupportedException()))
	}
	override fun release() {
	}
	override fun restoreKeys(keySetId: ByteArray, data: ByteArray) = throw IllegalStateException()
	override fun getCacheFile(request: CacheKey): File? = null
	override fun getDurationUs(): Long = throw NoSuchElementException()
	override fun isSupported(info: SessionInfo): Boolean = false
	/**
	 * The result depends only on the argument: `setMode(7)` returns 6, and any other value, such
	 * as `setMode(0)`, returns 3.
	 */
	fun setMode(mode: Int): Int {
		return if (mode == 7) 6 else 3
	}
	override fun logMessage(level: Level, message: String) = println("[$level] $message")
	/**
	 * The stack trace also goes to `System.out`, so the message and the trace stay together in one
	 * stream.
	 */
	override fun logError(level: Level, message: String, err: Throwable) { println("[$level] $message"); err.printStackTrace(System.out) }
	fun onPause() {}
	fun onStop() {}
	fun onMessage(message: String) {}
	fun onTag(tag: String) {}
	/**
	 * The class is open, so a subclass that also implements `DummyMarker` makes this return true.
	 */
	fun isDummy() = this is DummyMarker

	private fun doNothing() {}

	private fun ignore() {}

	companion object {
		/**
		 * This is a mutable static shared across the whole process, and nothing in this class
		 * assigns it.
		 */
		@JvmField
		var instance: DummyMediaDrm? = null

		@JvmStatic
		fun getFallbackSelection(availability: FallbackAvailability, loadErrorInfo: LoadErrorInfo): FallbackChoice? {
			// Only an `HttpStatusException` can lead to a fallback, so any other exception gives
			// null.
			val e = loadErrorInfo.exception
			return if (e is HttpStatusException) {
				when (e.responseCode) {
					403 -> {
						// Choice 1 is preferred, with a duration of 300000 ms. If it is not
						// available, choice 2 is used with 60000 ms. If neither is available, the
						// result is null. The same ladder repeats for 403, 404, 410, 416, 500 and
						// 503.
						if (availability.isAvailable(1)) FallbackChoice(1, 5L * 60 * 1000)
						else if (availability.isAvailable(2)) FallbackChoice(2, 60L * 1000)
						else null
					}
					404 -> {
						if (availability.isAvailable(1)) FallbackChoice(1, 5L * 60 * 1000)
						else if (availability.isAvailable(2)) FallbackChoice(2, 60L * 1000)
						else null
					}
					410 -> {
						if (availability.isAvailable(1)) FallbackChoice(1, 5L * 60 * 1000)
						else if (availability.isAvailable(2)) FallbackChoice(2, 60L * 1000)
						else null
					}
					416 -> {
						if (availability.isAvailable(1)) FallbackChoice(1, 5L * 60 * 1000)
						else if (availability.isAvailable(2)) FallbackChoice(2, 60L * 1000)
						else null
					}
					500 -> {
						if (availability.isAvailable(1)) FallbackChoice(1, 5L * 60 * 1000)
						else if (availability.isAvailable(2)) FallbackChoice(2, 60L * 1000)
						else null
					}
					503 -> {
						if (availability.isAvailable(1)) FallbackChoice(1, 5L * 60 * 1000)
						else if (availability.isAvailable(2)) FallbackChoice(2, 60L * 1000)
						else null
					}
					else -> null
				}
			} else null
		}

		@JvmStatic
		fun setAppLocale(context: Context, locale: Locale) {
			// The JVM default locale changes even when the early return below skips the resource
			// update.
			Locale.setDefault(locale)
			val res = context.resources
			val conf = res.configuration
			val current = ConfigLocales.primaryOf(conf)
			// If the primary locale already matches, rebuilding the configuration is skipped.
			if (current == locale) return
			// The update is built on a copy of the configuration.
			val newConf = Configuration(res.configuration)
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				// requested locale first, then the system defaults without duplicates
				val locales = linkedSetOf(locale)
				val defaultLocales = LocaleList.getDefault()
				// For example, a request for fr-FR with system defaults [en-US, fr-FR] gives
				// [fr-FR, en-US].
				locales.addAll(List(defaultLocales.size()) { defaultLocales[it] })
				newConf.setLocales(LocaleListFactory.of(*locales.toTypedArray()))
			} else {
				// Before API 24, a configuration holds only one locale, so the system defaults are
				// not merged in.
				newConf.setLocale(locale)
			}
			res.updateConfiguration(newConf, res.displayMetrics)
		}

		@JvmStatic
		fun computeRetryDelayMs(loadErrorInfo: LoadErrorInfo): Long {
			val e = loadErrorInfo.exception
			// -9223372036854775807L marks an unset delay, meaning no retry
			return if (e is ParseFailureException || e is FileNotFoundException ||
				e is NonRetryableSourceException ||
				e is LoaderFailureException
			) -9223372036854775807L else {
				// The whole cause chain is walked, so a `SourceException` with reason 2008 stops
				// retries even when it is nested inside another exception.
				var cause: Throwable? = e
				while (cause != null) {
					if (cause is SourceException && cause.reason == 2008) {
						return -9223372036854775807L
					}
					cause = cause.cause
				}
				// The delay grows linearly and is capped. An `errorCount` of 1 gives 0 ms, 2 gives
				// 1000 ms, 3 gives 2000 ms, and 6 or more gives 5000 ms.
				min(1000 * (loadErrorInfo.errorCount - 1), 5000).toLong()
			}
		}
	}

	override fun getPropertyReader(): ProvisionData {
		throw IllegalStateException()
	}

	override fun onIdle() {}

	override fun onFailure(call: Call, e: IOException) {}

	override fun onResponse(call: Call, response: Response) {}

	override fun onDone() {}

	override fun onDrmEvent(drm: CacheKey, vod: VodHolder) {}

	override fun onKeysRestored(keySetId: ByteArray, listener: PlayerHandle) {}

	override fun attachLooper(looper: Looper, handle: PlayerHandle) {}

	override fun onBitmapLoaded(bitmap: Bitmap, callback: BitmapCallback) {}

	override fun onSessionState(session: SessionInfo, preInitialize: Boolean) {}

	override fun onSessionOpened(sessionId: ByteArray?) {}

	override fun onSessionEvent(event: DrmEventListener) {}

	override fun provideProvisionRequest(url: String, defaultUrl: ByteArray): Boolean = throw IllegalStateException()

	override fun provideProvisionResponse(data: ByteArray?) = throw IllegalStateException()

	/**
	 * Only one concurrent session is reported, even though `openSession` cannot open any.
	 */
	override fun getMaxConcurrentSessions() = 1

	override fun getKeyRequest(
		scope: ByteArray?,
		init: MutableList<Any?>?,
		mimeType: Int,
		optionalParameters: HashMap<Any?, Any?>?,
	) = throw IllegalStateException()

	override fun acquireSessionReference(dispatcher: DrmEventDispatcher?, format: TrackFormat): SessionReference {
		// Every format gets the shared `NONE` reference, so there is nothing to release
		// afterwards.
		return SessionReference.NONE
	}

	@Throws(MediaDrmException::class)
	override fun openSession(): ByteArray = throw MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.")

	override fun getBufferedPositionUs(): Long = throw NoSuchElementException()

	/**
	 * Returning false means the iterator yields no chunks at all.
	 */
	override fun next() = false

	override fun reset() {}

	override fun getPropertyMap(propertyKey: ByteArray) = throw IllegalStateException()

	override fun createCryptoConfig(sessionId: ByteArray) = throw IllegalStateException()

	/**
	 * The track type depends only on whether DRM data is present: 0 without it, 1 with it.
	 */
	override fun getTrackType(format: TrackFormat): Int = when (format.drmData) {
		null -> 0
		else -> 1
	}

	override fun provideKeyResponse(scope: ByteArray?, response: ByteArray) = throw IllegalStateException()

	fun adjustVolume(adjustAmount: Float, fadeDuration: Float, curveSteepness: Float, listener: VolumeListener) {
		// The listener receives `adjustAmount` right away, with 0.0f as the second value, and no
		// fade happens over time.
		listener.onVolumeChanged(adjustAmount, 0.0f)
	}
}
