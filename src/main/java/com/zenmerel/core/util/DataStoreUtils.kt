/*
 * Keeps settings in one preferences DataStore file named settings, addressed by string keys. init
 * must run before any other call, since the store is a lateinit property; the typed overloads
 * build a key from the name and share putSync and getSync, and putData is the suspending form for
 * strings.
 */
package com.zenmerel.core.util

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Key-value settings kept in a preferences DataStore file, so they survive a restart of the app.
 * The *Sync calls block until the value is written or read.
 */
object DataStoreUtils {
    private const val STORE_NAME = "settings"

    private lateinit var dataStore: DataStore<Preferences>

    fun init(context: Context) {
        dataStore = PreferenceDataStoreFactory.create { context.preferencesDataStoreFile(STORE_NAME) }
    }

    /**
     * Keys match by name alone, so one name should keep one type: reading a name with a different
     * type than it was written with fails with a ClassCastException.
     */
    fun putSyncData(key: String, value: Boolean) = putSync(booleanPreferencesKey(key), value)

    fun putSyncData(key: String, value: Float) = putSync(floatPreferencesKey(key), value)

    fun putSyncData(key: String, value: String) = putSync(stringPreferencesKey(key), value)

    fun getSyncData(key: String, default: Boolean): Boolean = getSync(booleanPreferencesKey(key), default)

    fun getSyncData(key: String, default: Float): Float = getSync(floatPreferencesKey(key), default)

    fun getSyncData(key: String, default: String): String = getSync(stringPreferencesKey(key), default)

    suspend fun putData(key: String, value: String) {
        dataStore.edit { it[stringPreferencesKey(key)] = value }
    }

    private fun <T> putSync(key: Preferences.Key<T>, value: T) {
        runBlocking { dataStore.edit { it[key] = value } }
    }

    /**
     * Reads the first snapshot the store emits; a missing key gives default, e.g. getSyncData("x",
     * 1f) returns 1f until x is written.
     */
    private fun <T> getSync(key: Preferences.Key<T>, default: T): T =
        runBlocking { dataStore.data.first()[key] ?: default }
}
