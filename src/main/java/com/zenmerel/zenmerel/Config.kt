/*
 * Keeps app-wide settings in memory and writes each change to DataStoreUtils under one of the KEY_
 * constants. loadConfigData reads those keys back, so until it has run the fields hold their
 * defaults. Because it assigns through the same setters, every loaded value is written straight
 * back to the store. The search history list is guarded by the Config object's lock, which both
 * addSearchRecord and loadConfigData take.
 */
package com.zenmerel.zenmerel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenmerel.core.util.DataStoreUtils
import com.zenmerel.model.netbean.Account
import com.zenmerel.model.netbean.VideoInfo
import com.zenmerel.model.netbean.VisitorAccount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object Config {
    internal val mGson = Gson()

    const val KEY_SEARCH_RECORD: String = "KEY_SEARCH_RECORD"
    const val KEY_AGREE_USER_AGREEMENT: String = "KEY_AGREE_USER_AGREEMENT"
    const val KEY_USER_ACCOUNT: String = "KEY_USER_ACCOUNT"
    const val KEY_VISITOR_ACCOUNT: String = "KEY_VISITOR_ACCOUNT"
    const val KEY_LAST_WATCH_VIDEO = "KEY_LAST_WATCH_VIDEO"
    const val KEY_VIDEO_PLAY_SPEED = "KEY_VIDEO_PLAY_SPEED"
    const val KEY_MARKET_CHECKING = "KEY_MARKET_CHECKING"

    var isAgreeUserAgreement = false
        set(value) {
            field = value
            DataStoreUtils.putSyncData(KEY_AGREE_USER_AGREEMENT, value)
        }

    var isMarketCheckingMode = false
        set(value) {
            field = value
            DataStoreUtils.putSyncData(KEY_MARKET_CHECKING, value)
        }

    /**
     * The JSON is built and stored on a background coroutine, so the caller is not blocked; a null
     * value is stored as Gson's JSON "null".
     */
    var mLastWatchVideo: VideoInfo? = null
        set(value) {
            field = value
            GlobalScope.launch(Dispatchers.Default) {
                val json = mGson.toJson(value)
                DataStoreUtils.putSyncData(KEY_LAST_WATCH_VIDEO, json)
            }
        }

    var mCurrAccount: Account = VisitorAccount()
        set(value) {
            field = value
            // Visitor and logged-in accounts are persisted under separate keys
            GlobalScope.launch(Dispatchers.Default) {
                val json = mGson.toJson(value)
                // The runtime type picks the key, so switching to a logged-in account leaves the
                // saved visitor account in place for clearUserAccount to restore.
                if (value is VisitorAccount) {
                    DataStoreUtils.putSyncData(KEY_VISITOR_ACCOUNT, json)
                } else {
                    DataStoreUtils.putSyncData(KEY_USER_ACCOUNT, json)
                }
            }

        }

    var mDefaultPlaySpeed: Float = 1f
        set(value) {
            field = value
            DataStoreUtils.putSyncData(KEY_VIDEO_PLAY_SPEED, value)
        }

    var mSearchRecordList = mutableListOf<String>()

    @Synchronized
    fun addSearchRecord(record: String) {
        // Dedupes, moves the record to the front and keeps at most 10 entries: with ten records a
        // to j, adding c just moves it to the front, while adding a new k makes eleven entries and
        // drops j.
        mSearchRecordList.removeIf { item -> item == record }
        mSearchRecordList.add(0, record)
        while (mSearchRecordList.size > 10) {
            mSearchRecordList.removeAt(mSearchRecordList.size - 1)
        }
        // Serialised here, under the lock that guards the list; only the store runs in the
        // background.
        val json = mGson.toJson(mSearchRecordList)
        GlobalScope.launch(Dispatchers.Default) {
            DataStoreUtils.putData(KEY_SEARCH_RECORD, json)
        }
    }

    fun clearUserAccount() {
        // Restores the visitor account saved under its own key and blanks the stored user account;
        // any parse exception falls back to a new VisitorAccount.
        val visitorAccountStr = DataStoreUtils.getSyncData(KEY_VISITOR_ACCOUNT, "")
        val visitorAccount = try {
            mGson.fromJson(visitorAccountStr, VisitorAccount::class.java)
        } catch (e: Throwable) {
            VisitorAccount()
        }
        mCurrAccount = visitorAccount

        DataStoreUtils.putSyncData(KEY_USER_ACCOUNT, "")
    }

    /**
     * Runs on Dispatchers.Default and suspends until every key has been read, so callers can await
     * it before using any field.
     */
    suspend fun loadConfigData() {
        return withContext(Dispatchers.Default) {
            mDefaultPlaySpeed = DataStoreUtils.getSyncData(KEY_VIDEO_PLAY_SPEED, 1f)

            isMarketCheckingMode = DataStoreUtils.getSyncData(KEY_MARKET_CHECKING, false)

            val videoInfoStr = DataStoreUtils.getSyncData(KEY_LAST_WATCH_VIDEO, "")
            // Gson returns null for an empty string, and malformed JSON is caught, so both leave
            // no last-watched video.
            mLastWatchVideo = try {
                mGson.fromJson(videoInfoStr, VideoInfo::class.java)
            } catch (e: Throwable) {
                null
            }

            val json = DataStoreUtils.getSyncData(KEY_SEARCH_RECORD, "")

            val tempList = try {
                // A TypeToken is needed because List<String> loses its element type at runtime.
                mGson.fromJson<List<String>>(json, object : TypeToken<List<String?>?>() {}.type)
            } catch (e: Throwable) {
                null
            }
            // addAll appends to whatever is already in the list rather than replacing it.
            synchronized(this@Config) { mSearchRecordList.addAll(tempList ?: emptyList()) }

            isAgreeUserAgreement = DataStoreUtils.getSyncData(KEY_AGREE_USER_AGREEMENT, false)

            val accountJson = DataStoreUtils.getSyncData(KEY_USER_ACCOUNT, "")
            var account = try {
                mGson.fromJson(accountJson, Account::class.java)
            } catch (e: Throwable) {
                null
            }
            // Falls back from the logged-in account to the saved visitor account, then to a fresh
            // VisitorAccount, so mCurrAccount is never left null.
            if (account == null) {
                val visitJson = DataStoreUtils.getSyncData(KEY_VISITOR_ACCOUNT, "")
                account = try {
                    mGson.fromJson(visitJson, VisitorAccount::class.java)
                } catch (e: Throwable) {
                    null
                }
            }

            mCurrAccount = account ?: VisitorAccount()
        }
    }


}
