/*
 * Defines a closed set of error types for failed remote media fetches, one per kind of fetch, each
 * holding a message and an underlying cause. Callers can catch the sealed parent to handle every
 * kind, or one subclass for a single fetch.
 */
package com.fennobex.encriptaWorkers.media

/**
 * Sealed, so a `when` over this type is exhaustive once all thirteen subclasses are covered, with
 * no else branch. The Throwable constructor gets no arguments, but the overridden properties still
 * make message and cause return the passed values.
 */
sealed class MediaRemoteException(
    override val message: String?,
    override val cause: Throwable?
): Throwable() {
    /**
     * As a data class, two instances with equal message and cause are equal and share a hash code,
     * unlike plain Throwables, which compare by identity.
     */
    data class FetchMediasWithQueryException(
        override val message: String?,
        override val cause: Throwable?
    ): MediaRemoteException(message, cause)

    data class FetchMediaDistributorIdException(
        override val message: String?,
        override val cause: Throwable?
    ): MediaRemoteException(message, cause)

    data class FetchMediasRelatedToException(
        override val message: String?,
        override val cause: Throwable?
    ): MediaRemoteException(message, cause)

    data class FetchMediaDetailException(
        override val message: String?,
        override val cause: Throwable?
    ): MediaRemoteException(message, cause)

    data class FetchCacheableMediaDetailException(
        override val message: String?,
        override val cause: Throwable?
    ): MediaRemoteException(message, cause)

    data class FetchNonCacheableMediaDetailException(
        override val message: String?,
        override val cause: Throwable?
    ): MediaRemoteException(message, cause)

    data class FetchNonCacheableChildMediasDetailException(
        override val message: String?,
        override val cause: Throwable?
    ): MediaRemoteException(message, cause)

    data class FetchCacheableChildMediaException(
        override val message: String?,
        override val cause: Throwable?
    ): MediaRemoteException(message, cause)

    data class FetchPlayableMediaException(
        override val message: String?,
        override val cause: Throwable?
    ): MediaRemoteException(message, cause)

    data class FetchMediasOfSectionException(
        override val message: String?,
        override val cause: Throwable?
    ): MediaRemoteException(message, cause)

    data class FetchWatchLaterMediasException(
        override val message: String?,
        override val cause: Throwable?
    ): MediaRemoteException(message, cause)

    data class FetchFavoriteMediasException(
        override val message: String?,
        override val cause: Throwable?
    ): MediaRemoteException(message, cause)

    /**
     * Adding a subclass here makes existing exhaustive `when` expressions over the parent fail to
     * compile until they handle it.
     */
    data class FetchContinueWatchingException(
        override val message: String?,
        override val cause: Throwable?
    ): MediaRemoteException(message, cause)
}
