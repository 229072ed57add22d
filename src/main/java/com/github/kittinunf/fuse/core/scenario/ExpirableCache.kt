/*
 * Extension helpers that let callers pass a plain lambda or value to an ExpirableCache instead of
 * building a fetcher. Each helper wraps its lambda or value in a SimpleFetcher tied to the key, or
 * uses a NoFetcher for that key when none is given. It then forwards to the fetcher-based get,
 * getWithSource or put overload.
 */
package com.github.kittinunf.fuse.core.scenario

import com.github.kittinunf.fuse.core.Source
import com.github.kittinunf.fuse.core.fetch.NoFetcher
import com.github.kittinunf.fuse.core.fetch.SimpleFetcher
import com.github.kittinunf.result.Result
import kotlin.time.Duration

/**
 * Forwards timeLimit and useEntryEvenIfExpired unchanged, so the defaults are infinite time and no
 * expired entries.
 */
fun <T : Any> ExpirableCache<T>.get(
    key: String,
    getValue: (() -> T)? = null,
    timeLimit: Duration = Duration.INFINITE,
    useEntryEvenIfExpired: Boolean = false
): Result<T, Exception> {
    return get(
        fetcher = getValue?.let { SimpleFetcher(key, it) } ?: NoFetcher(key),
        timeLimit = timeLimit,
        useEntryEvenIfExpired = useEntryEvenIfExpired
    )
}

/**
 * Builds the fetcher exactly as get does, but also returns the Source reported with the result.
 */
fun <T : Any> ExpirableCache<T>.getWithSource(
    key: String,
    getValue: (() -> T)? = null,
    timeLimit: Duration = Duration.INFINITE,
    useEntryEvenIfExpired: Boolean = false
): Pair<Result<T, Exception>, Source> {
    return getWithSource(
        fetcher = getValue?.let { SimpleFetcher(key, it) } ?: NoFetcher(key),
        timeLimit = timeLimit,
        useEntryEvenIfExpired = useEntryEvenIfExpired
    )
}

fun <T : Any> ExpirableCache<T>.put(key: String, putValue: T? = null): Result<T, Exception> {
    // Inside the let, the inner lambda returns the outer it, so the fetcher yields putValue itself
    // when the cache asks it for a value.
    return put(
        fetcher = putValue?.let { SimpleFetcher(key) { it } } ?: NoFetcher(key)
    )
}
