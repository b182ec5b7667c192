/*
 * Stores a Boolean, a Float and two Strings, one of them through the suspending putData. It then
 * copies the datastore directory to another files dir and re-initialises DataStoreUtils over a
 * context pointing there. Every value must read back, and an absent key must yield its default.
 */
package com.zenmerel.core.util

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class DataStoreUtilsTest {

    @Test
    fun valuesSurviveANewInstanceOverTheSameFile() {
        val app = RuntimeEnvironment.getApplication()
        DataStoreUtils.init(app)
        DataStoreUtils.putSyncData("agree", true)
        DataStoreUtils.putSyncData("speed", 1.5f)
        DataStoreUtils.putSyncData("account", "{\"id\":1}")
        runBlocking { DataStoreUtils.putData("record", "[\"a\"]") }

        // A restarted app: the stored file under another files dir, opened by a new instance.
        val restartDir = File(app.filesDir, "restart")
        File(app.filesDir, "datastore").copyRecursively(File(restartDir, "datastore"))
        // The wrapper returns itself as application context, so whichever context init keeps still
        // reports the redirected filesDir.
        DataStoreUtils.init(object : ContextWrapper(app) {
            override fun getApplicationContext(): Context = this
            override fun getFilesDir(): File = restartDir
        })

        assertEquals(true, DataStoreUtils.getSyncData("agree", false))
        assertEquals(1.5f, DataStoreUtils.getSyncData("speed", 1f))
        assertEquals("{\"id\":1}", DataStoreUtils.getSyncData("account", ""))
        assertEquals("[\"a\"]", DataStoreUtils.getSyncData("record", ""))
        // Example: the never-written key with default 1f reads 1f.
        assertEquals(1f, DataStoreUtils.getSyncData("missing", 1f))
    }
}
