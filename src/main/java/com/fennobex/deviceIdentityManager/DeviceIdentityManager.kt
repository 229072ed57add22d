/*
 * Returns a device identifier taken from the secure ANDROID_ID setting, in plain form or followed
 * by a timestamp. In debuggable builds, a value set through _debug_setIdentifier takes the place
 * of both results. That value applies only to calls made after it is set. The instance returned by
 * default() is shared, so setting the value there affects every caller that uses it.
 */
package com.fennobex.deviceIdentityManager

import android.content.Context
import android.content.pm.ApplicationInfo
import android.provider.Settings
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DeviceIdentityManager {

    var _debug_identifier: String? = null

    fun _debug_setIdentifier(identifier: String) {
        _debug_identifier = identifier
    }

    fun identifier(context: Context): String {
        // A nonzero result of the AND means the app is marked debuggable, and only then is the set
        // value used.
        if (0 < context.applicationInfo.flags.and(ApplicationInfo.FLAG_DEBUGGABLE)) {
            if (null != _debug_identifier) {
                return _debug_identifier!!
            }
        }
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    fun identifierWithTime(context: Context): String {
        if (0 < context.applicationInfo.flags.and(ApplicationInfo.FLAG_DEBUGGABLE)) {
            if (null != _debug_identifier) {
                // In this case the set value is returned as it is, with no timestamp added.
                return _debug_identifier!!
            }
        }
        val deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        val sdf = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault())
        // The time uses a fixed UTC-3 offset instead of the device's zone, and it is joined to the
        // id with "@@".
        sdf.timeZone = TimeZone.getTimeZone("GMT-03:00")
        val currentTime = sdf.format(Date(System.currentTimeMillis()))
        return "$deviceId@@$currentTime"
    }

    companion object {

        private var singleton = DeviceIdentityManager()

        fun default(): DeviceIdentityManager {
            return singleton
        }
    }
}
