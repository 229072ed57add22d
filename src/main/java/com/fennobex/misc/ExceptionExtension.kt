/*
 * Writes the optional log line as a Crashlytics breadcrumb, records the throwable as a non-fatal,
 * and returns the same throwable so callers can keep chaining.
 */
package com.fennobex.misc

import com.google.firebase.crashlytics.FirebaseCrashlytics

fun Throwable.registerCrashlytics(log: String? = null): Throwable {
    log?.let {
        FirebaseCrashlytics.getInstance().log(it)
    }
    FirebaseCrashlytics.getInstance().recordException(this)

    return this
}
