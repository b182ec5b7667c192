package com.zenmerel.zenmerel

import android.app.Application
import android.content.pm.PackageManager

/**
 * Reads the "channel" meta-data entry. A missing entry or missing meta-data gives "official".
 */
val Application.channel: String
    get() {
        return packageManager.getApplicationInfo(
            packageName,
            PackageManager.GET_META_DATA
        ).metaData?.getString("channel") ?: "official"
    }
