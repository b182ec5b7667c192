/*
 * Pre-caches the opening bytes of videos into one process-wide Media3 disk cache, which players
 * can read through getSimpleCache. cacheVideoList starts a coroutine that, under a mutex, passes
 * each never-seen URL to cacheVideo. cacheVideo writes up to 1 MiB of the video, then parses the
 * first cached span as an HLS media playlist. For the first five segments, analyzeM3u8 calls
 * cacheM3u8Item to pre-cache each segment and its key. The downloads run one after another in that
 * coroutine, and any error is logged rather than thrown.
 */
package com.zenmerel.zenmerel.video

import android.net.Uri
import androidx.media3.common.util.UnstableApi
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheSpan
import androidx.media3.datasource.cache.CacheWriter
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import com.android.jesse.log.logd
import com.android.jesse.log.loge
import com.zenmerel.zenmerel.App
import io.lindstrom.m3u8.parser.MediaPlaylistParser
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.jvm.optionals.getOrNull
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.net.URI
import java.nio.charset.StandardCharsets
import java.util.NavigableSet

@UnstableApi
object VideoCacheManager {
    /**
     * There is a single instance per process because Media3 lets only one SimpleCache use a given
     * folder at a time; it evicts least recently used content once 1 GiB (1,073,741,824 bytes) is
     * stored.
     */
    private val simpleCache: SimpleCache

    init {
        simpleCache = SimpleCache(
            App.getInstance().cacheDir.normalize(),
            LeastRecentlyUsedCacheEvictor(MAX_CACHE_BYTE),
            StandaloneDatabaseProvider(App.getInstance())
        )
    }


    /**
     * Holds URLs already handed to cacheVideo; each is added before caching starts, so a URL that
     * failed is not retried, and it is read and written only while holding mutex.
     */
    private val cacheHistory = mutableSetOf<String>()

    /**
     * Makes whole cacheVideoList batches run one at a time, so cacheHistory checks and downloads
     * from two batches never interleave.
     */
    private val mutex: Mutex = Mutex()

    private const val MAX_CACHE_BYTE = 1 * 1024 * 1024 * 1024L

    /**
     * This is 1 MiB (1,048,576 bytes), the byte cap for each video, playlist segment or key.
     */
    private const val SINGLE_CACHE_SIZE = 1 * 1024 * 1024L

    // Parses a cached playlist file and caches the keys and segments of its first five entries,
    // whose addresses may be relative to the playlist's.
    private fun analyzeM3u8(file: File, playlistUri: URI) {
        val result = FileInputStream(file).use { inputStream ->
            val parser = MediaPlaylistParser()
            BufferedReader(InputStreamReader(inputStream, StandardCharsets.UTF_8)).use { reader ->
                parser.readPlaylist(reader)
            }
        }


        // Counts down so the loop stops after five segments; a playlist with 3 segments ends on
        // its own after 3.
        var i = 5
        for (j in 0 until result.mediaSegments().size) {
            logd("i -- $j")

            // An encrypted segment's key is cached before the segment, and both addresses are
            // resolved against the playlist URI, e.g. a/b/list.m3u8 with seg1.ts gives
            // a/b/seg1.ts, while absolute entries pass unchanged.
            if (result.mediaSegments()[j].segmentKey().getOrNull() != null) {
                val keyUri = result.mediaSegments()[j].segmentKey().get().uri().get()

                cacheM3u8Item(playlistUri.resolve(keyUri).toString())
            }

            cacheM3u8Item(playlistUri.resolve(result.mediaSegments()[j].uri()).toString())



            if (--i == 0) {
                break
            }

        }
    }

    private fun cacheM3u8Item(url: String) {
        try {
            // Skips the download when the first 10 bytes are already cached, e.g. for a key shared
            // by several segments.
            if (simpleCache.isCached(url, 0, 10)) {
                return
            }
            val dataSourceFactory = CacheDataSource.Factory()
                .setCache(simpleCache)
                .setUpstreamDataSourceFactory(
                    DefaultDataSource.Factory(App.getInstance())
                )

            val cacheDataSource: CacheDataSource = dataSourceFactory.createDataSource()

            // Only the first SINGLE_CACHE_SIZE bytes are cached.
            val dataSpec =
                DataSpec.Builder().setUri(Uri.parse(url))
                    .setFlags(DataSpec.FLAG_MIGHT_NOT_USE_FULL_NETWORK_SPEED)
                    .setLength(SINGLE_CACHE_SIZE)
                    .build()

            // Construct the CacheWriter.
            val cacheWriter = CacheWriter(
                cacheDataSource,
                dataSpec,
                null,
                null
            )


            // Blocks until the range is written or fails; any Throwable goes to the catch and is
            // only logged.
            cacheWriter.cache()
            logd("${url}缓存完成")


        } catch (e: Throwable) {
            logd("${url}缓存失败")
        }
    }

    private fun cacheVideo(videoUri: String) {
        // Create a cache DataSource factory.
        val dataSourceFactory = CacheDataSource.Factory()
            .setCache(simpleCache)
            .setUpstreamDataSourceFactory(
                DefaultDataSource.Factory(App.getInstance())
            )

        try {
            // Only the first SINGLE_CACHE_SIZE bytes are cached.
            val dataSpec =
                DataSpec.Builder().setUri(Uri.parse(videoUri))
                    .setLength(SINGLE_CACHE_SIZE)
                    .build()

            // Construct the CacheWriter.
            val cacheWriter = CacheWriter(
                dataSourceFactory.createDataSource(),
                dataSpec,
                null,
                null
            )


            cacheWriter.cache()
            logd("${videoUri}缓存完成")



            // The default cache key is the URI string, so this finds the spans just written; only
            // the file of the lowest-positioned span is parsed, and if parsing throws, the catch
            // below logs it.
            val cachedSpans: NavigableSet<CacheSpan> = getSimpleCache().getCachedSpans(videoUri)
            if (cachedSpans.size > 0) {
                val file = cachedSpans.first().file
                if (file != null && file.exists()) {
                    analyzeM3u8(file, URI(videoUri))
                }
            }

        } catch (e: Throwable) {
            loge(e, "${videoUri}缓存失败")
        }

    }

    fun getSimpleCache(): SimpleCache {
        return simpleCache
    }

    fun cacheVideoList(uriList: List<String>) {
        // Returns at once; the work runs in GlobalScope, so it is tied to no screen's lifetime and
        // waits for any earlier batch holding the mutex.
        GlobalScope.launch {
            mutex.withLock {
                for (i in uriList.indices) {
                    // Skips duplicates within this list and URLs from earlier batches.
                    if (!cacheHistory.contains(uriList[i])) {
                        cacheHistory.add(uriList[i])
                        cacheVideo(uriList[i])
                    }
                }
            }
        }
    }
}
