/*
 * Holds the base URL and relative endpoint paths for Retrofit. The paths have no leading slash, so
 * they resolve under the base URL's app/ segment. Segments in braces, such as {id} and {playId},
 * are Retrofit path placeholders.
 */
package com.zenmerel.network

object Api {

    const val MARKET_CHECKING = "pub/sys"
    const val VERIFY = "pub/verify"
    const val VERIFY_MSG = "pub/verify/msg"
    const val DERIVE_INVITE_CODE = "pub/activeCode/derive"
    const val SUBMIT_FEEDBACK = "pub/feedback"

    const val CATEGORY_ALL = "pub/category/all"
    const val VIDEO_LIST = "pub/play/list"
    const val VIDEO_LIST_BY_ID = "pub/play"
    const val VIDEO_DETAIL = "pub/play/{id}"
    const val SEARCH_HISTORY = "pub/search/history"
    const val RECOMMEND = "pub/recommend"

    const val USER_INFO = "user/info"
    const val USER_UPDATE = "user/update"
    const val MARK_FOLLOW = "watch/{playId}"
    const val FOLLOWING_LIST = "watch/list"
    const val MARK_LIKE = "mark/{playId}"
    const val LIKE_LIST = "mark/list"
    const val MARK_WATCH = "watchHistory/{playId}"
    const val WATCH_HISTORY_LIST = "watchHistory/list"

    /**
     * Retrofit requires a base URL to end with a slash, and the relative paths above are appended
     * after app/.
     */
    const val BASE_URL = "https://api.videoapp.example/app/"

}
