/*
 * Builds the `Query` objects that `MediaRemoteWorker` sends for media lists, details, children,
 * related items, playback, user lists, search and deep links. Each extension function creates a
 * fresh `Query` and fills it in `apply` through `addCriteria`, `addOptions`, `addEntities` and
 * `addGroups`. Criteria choose which media match. Options set paging, sorting, box behaviour and
 * image types. Entities and groups name the fields to return. Several builders read the global
 * `OTTVS` state: the current profile for kids and age-rating filters, the authentication ticket
 * for box behaviour, and the current user id for error reporting. Fixed options are added before
 * the optional per-call ones.
 */
package com.fennobex.encriptaWorkers.media

import com.fennobex.ottvs.OTTVS
import com.fennobex.ottvs.exceptions.registerCrashlytics
import com.fennobex.ottvs.models.query.Criteria
import com.fennobex.ottvs.models.query.Entity
import com.fennobex.ottvs.models.query.EntityField
import com.fennobex.ottvs.models.query.FileInfo
import com.fennobex.ottvs.models.query.Group
import com.fennobex.ottvs.models.query.ImageTypes
import com.fennobex.ottvs.models.query.Images
import com.fennobex.ottvs.models.query.Metadata
import com.fennobex.ottvs.models.query.Options
import com.fennobex.ottvs.models.query.PlayDetails
import com.fennobex.ottvs.models.query.Price
import com.fennobex.ottvs.models.query.Query
import com.fennobex.ottvs.models.query.SeriesInfo
import com.fennobex.ottvs.models.query.Smooth

import java.security.InvalidParameterException

/**
 * Pages through the media of one section. `pageNumber` and `perPage` pass unchanged into
 * `PAGENUMBER` and `RECORDSPERPAGE`, so page 3 with 20 per page sends exactly those two numbers.
 * The kids criterion is added only when the current profile exists and its `isKids` is true; a
 * null profile or a null flag leaves it out.
 */
fun MediaRemoteWorker.mediaOfSectionQuery(
    sectionId: Int,
    pageNumber: Int,
    perPage: Int
): Query = Query().apply {
    // Media type criteria
    addCriteria(
        hashMapOf(
            Criteria.SECTIONID to sectionId,
            Criteria.MEDIATYPE  to 31
        )
    )
    // Age rating criteria
    if (OTTVS.currentProfile?.isKids == true) addCriteria(hashMapOf(Criteria.ISKIDS to true))
    // When there is no current profile, or its `ageRatingId` is null, the elvis operator yields 0,
    // so the age-rating criterion is never skipped.
    val ageRatingId: Int = OTTVS.currentProfile?.ageRatingId ?: 0
    // This criterion is added on every call, outside the kids check, so adult profiles are
    // filtered by age rating as well.
    addCriteria(hashMapOf(Criteria.AGERATINGID to ageRatingId))
    // Options
    addOptions(hashMapOf(
        Options.BOXBEHAVIOUR to "Group",
        Options.PAGENUMBER to pageNumber,
        Options.RECORDSPERPAGE to perPage,
        Options.IMAGETYPES to arrayOf(
            ImageTypes.THUMB_PLAYPLUS.rawValue,
            ImageTypes.LARGE.rawValue,
            ImageTypes.EPISODE_LARGE.rawValue,
            ImageTypes.LANDSCAPE.rawValue
        ),
        Options.ONLYENABLED to true,
        Options.APPLEPRICING to false,
        Options.ONLYSVOD to false,
        Options.FILLSIBLINGS to false,
        Options.FILLNIBLINGS to false,
        Options.SORTORDER to "DESC",
        Options.SORTCRITERIA to "None",
        Options.WITHPREORDERITENS to true
    ))
    // Options added for PlayPlus
    if (OTTVS.authenticationTicket == OTTVS.AuthenticationTicket.PLAYPLUS) {
        // The earlier options map already set `BOXBEHAVIOUR` to "Group". This second call changes
        // the request for PlayPlus tickets only if `addOptions` lets a later value for the same
        // key replace an earlier one.
        addOptions(hashMapOf(Options.BOXBEHAVIOUR to "SingleList"))
    }
    // Query groups
    addGroups(hashMapOf(
        Group.IMAGES to arrayOf("Url", "TypeId"),
        Group.SERIESINFO to arrayOf("EpisodeName", "SerieName", "SeasonName"),
        Group.PRICE to arrayOf("PurchasePrice", "SVODPrice", "RentPrice", "FreePrice", "PreOrder"),
        Group.METADATA to arrayOf("UniqueUrl"),
        Group.METADATA to arrayOf(Metadata.UNIQUE_URL.rawValue, Metadata.GENRES.rawValue),
        Group.FILEINFO to arrayOf("Duration"),
        Group.SMOOTH to arrayOf("TimeFrameUrl")
    ))
}

/**
 * Fetches one media item with full detail: subtitles, images, series position, streaming, prices,
 * file info, metadata and play details. `includeDisabled` drives two options at once. For example,
 * `true` sends `ONLYENABLED` false and `WITHNULLPRICE` true. `WITHPLAYINFO` is always true here,
 * whether or not a device id is given.
 */
fun MediaRemoteWorker.mediaDetailQuery(
    mediaId: Int?,
    uniqueName: String?,
    includeDisabled: Boolean,
    userId: Int?,
    profileId: String?,
    deviceId: String?
): Query = Query().apply {
    // Media type and id criteria
    hashMapOf<Criteria, Any>(Criteria.MEDIATYPE to 31).also { map ->
        if (mediaId != null) {
            // `mediaId` takes priority: when both `mediaId` and `uniqueName` are given, only the
            // id goes into the criteria and the name is ignored.
            map[Criteria.MEDIAID] = mediaId
        } else if (uniqueName != null) {
            // The unique name is used only as a fallback, when `mediaId` is null.
            map[Criteria.UNIQUENAME] = uniqueName
        } else {
            // With neither identifier the query cannot select a media item. The exception is
            // passed to `registerCrashlytics` together with its message and `OTTVS.currentUserId`,
            // then thrown, so no `Query` is returned.
            InvalidParameterException().apply { registerCrashlytics(message, OTTVS.currentUserId) }.also { throw it }
        }
    }.let { addCriteria(it) }
    // Query options
    addOptions(hashMapOf(
        Options.BOXBEHAVIOUR to "Group",
        Options.PAGENUMBER to 0,
        Options.RECORDSPERPAGE to 50,
        Options.IMAGETYPES to arrayOf(
            ImageTypes.LARGE.rawValue,
            ImageTypes.BANNER.rawValue,
            ImageTypes.THUMB_PLAYPLUS.rawValue,
            ImageTypes.THUMB_PLAYPLUS_MEDIUM.rawValue
        ),
        Options.ONLYENABLED to !includeDisabled,
        Options.APPLEPRICING to false,
        Options.ONLYSVOD to false,
        Options.FILLSIBLINGS to false,
        Options.FILLNIBLINGS to false,
        Options.SORTORDER to "DESC",
        Options.SORTCRITERIA to "None",
        Options.INCLUDE_CINEMA_ITEMS to true,
        Options.WITHNULLPRICE to includeDisabled,
        // Pre order items
        Options.WITHPREORDERITENS to true,
        // Play info
        Options.WITHPLAYINFO to true
    ))
    // Optional options
    if (deviceId != null) {
        // The device id and play-info flag are added together, but only when a device id is
        // present.
        addOptions(hashMapOf(
            Options.DEVICEID to deviceId,
            Options.WITHPLAYINFO to true
        ))
    }
    // The user and profile ids are added as separate options, each only when it is non-null, so
    // either can be sent without the other.
    if (userId != null) addOptions(hashMapOf(Options.USERID to userId))
    // A null `profileId` leaves the profile option out entirely rather than sending a null value.
    if (profileId != null) addOptions(hashMapOf(Options.PROFILEID to profileId))
    // Entities
    addEntities(
        hashMapOf(
            Entity.SUBTITLES to arrayOf(
                EntityField.URL_SRT.rawValue,
                EntityField.URL_VTT.rawValue,
                EntityField.URL_TTM.rawValue,
                EntityField.NAME.rawValue,
                EntityField.CODE.rawValue
            )
        )
    )
    // Groups
    addGroups(hashMapOf(
        Group.IMAGES to arrayOf(
            Images.TYPE_ID.rawValue,
            Images.URL.rawValue
        ),
        Group.SERIESINFO to arrayOf(
            SeriesInfo.EPISODE_NAME.rawValue,
            SeriesInfo.POSITION.rawValue
        ),
        Group.SMOOTH to arrayOf(
            Smooth.DASH_STREAMING_URL.rawValue,
            Smooth.TIME_FRAME_URL.rawValue,
            Smooth.TIME_FRAME_DISTANCE.rawValue
        ),
        Group.PRICE to arrayOf(
            Price.PURCHASE_PRICE.rawValue,
            Price.SVOD_PRICE.rawValue,
            Price.RENT_PRICE.rawValue,
            Price.FREE_PRICE.rawValue,
            Price.PRE_ORDER.rawValue
        ),
        Group.FILEINFO to arrayOf(
            FileInfo.NO_DOWNLOAD_RENTAL.rawValue,
            FileInfo.NO_DOWNLOAD_SVOD.rawValue,
            FileInfo.NO_DOWNLOAD_PURCHASE.rawValue,
            FileInfo.GEOBLOCK.rawValue,
            FileInfo.SUBTITLES.rawValue,
            FileInfo.DUB_SUB.rawValue,
            FileInfo.AUDIOS.rawValue,
            FileInfo.DURATION.rawValue,
            FileInfo.CREDIT_TIMESTAMP.rawValue,
            FileInfo.DEFINITION.rawValue
        ),
        Group.METADATA to arrayOf(
            Metadata.UNIQUE_URL.rawValue,
            Metadata.DISTRIBUTOR.rawValue,
            Metadata.GENRES.rawValue,
            Metadata.YEAR.rawValue,
            Metadata.AVERAGE_RATING.rawValue,
            Metadata.ACTORS.rawValue,
            Metadata.COUNTRY.rawValue,
            Metadata.CENSOR_INFO.rawValue,
            Metadata.DIRECTORS.rawValue,
            Metadata.SYNOPSIS.rawValue,
            Metadata.DESCRIPTION.rawValue,
            Metadata.TRAILER_URL.rawValue,
            Metadata.IS_CINEMA.rawValue,
            Metadata.PRE_ORDER_DATE.rawValue
        ),
        Group.PLAYDETAILS to arrayOf(
            PlayDetails.LAST_POSITION.rawValue,
            PlayDetails.PLAY_STATUS.rawValue
        )
    ))
}

/**
 * Same selection and base options as `mediaDetailQuery`. It also requests the `CENSORINFO` entity
 * with its age and description fields, and the season name in series info. It adds no device
 * option, so play info relies on the `WITHPLAYINFO` flag in the base map.
 */
fun MediaRemoteWorker.cacheableMediaDetailQuery(
    mediaId: Int?,
    uniqueName: String?,
    includeDisabled: Boolean,
    userId: Int?,
    profileId: String?,
    deviceId: String?
): Query = Query().apply {
    // Media type and id criteria
    hashMapOf<Criteria, Any>(Criteria.MEDIATYPE to 31).also { map ->
        if (mediaId != null) {
            // If both identifiers are supplied, the numeric id wins, as in the other detail
            // builders.
            map[Criteria.MEDIAID] = mediaId
        } else if (uniqueName != null) {
            // Reached only when `mediaId` is null and `uniqueName` is set.
            map[Criteria.UNIQUENAME] = uniqueName
        } else {
            // Both identifiers null: the exception is reported with the current user id and then
            // thrown before any options are added.
            InvalidParameterException().apply { registerCrashlytics(message, OTTVS.currentUserId) }.also { throw it }
        }
    }.let { addCriteria(it) }
    // Query options
    addOptions(hashMapOf(
        Options.BOXBEHAVIOUR to "Group",
        Options.PAGENUMBER to 0,
        Options.RECORDSPERPAGE to 50,
        Options.IMAGETYPES to arrayOf(
            ImageTypes.LARGE.rawValue,
            ImageTypes.BANNER.rawValue,
            ImageTypes.THUMB_PLAYPLUS.rawValue,
            ImageTypes.THUMB_PLAYPLUS_MEDIUM.rawValue
        ),
        Options.ONLYENABLED to !includeDisabled,
        Options.APPLEPRICING to false,
        Options.ONLYSVOD to false,
        Options.FILLSIBLINGS to false,
        Options.FILLNIBLINGS to false,
        Options.SORTORDER to "DESC",
        Options.SORTCRITERIA to "None",
        Options.INCLUDE_CINEMA_ITEMS to true,
        Options.WITHNULLPRICE to includeDisabled,
        // Pre order items
        Options.WITHPREORDERITENS to true,
        // Play info
        Options.WITHPLAYINFO to true
    ))
    // Optional options
    if (userId != null) addOptions(hashMapOf(Options.USERID to userId))
    // Profile and user options are appended only when their values are present. Absent values
    // leave the base options unchanged.
    if (profileId != null) addOptions(hashMapOf(Options.PROFILEID to profileId))
    // Entities
    addEntities(
        hashMapOf(
            Entity.SUBTITLES to arrayOf(
                EntityField.URL_SRT.rawValue,
                EntityField.URL_VTT.rawValue,
                EntityField.URL_TTM.rawValue,
                EntityField.NAME.rawValue,
                EntityField.CODE.rawValue
            ),
            Entity.CENSORINFO to arrayOf(
                EntityField.AGE.rawValue,
                EntityField.DESCRIPTION.rawValue
            )
        )
    )
    // Groups
    addGroups(hashMapOf(
        Group.IMAGES to arrayOf(
            Images.TYPE_ID.rawValue,
            Images.URL.rawValue
        ),
        Group.SERIESINFO to arrayOf(
            SeriesInfo.SEASON_NAME.rawValue,
            SeriesInfo.EPISODE_NAME.rawValue,
            SeriesInfo.POSITION.rawValue
        ),
        Group.SMOOTH to arrayOf(
            Smooth.DASH_STREAMING_URL.rawValue,
            Smooth.TIME_FRAME_URL.rawValue,
            Smooth.TIME_FRAME_DISTANCE.rawValue
        ),
        Group.PRICE to arrayOf(
            Price.PURCHASE_PRICE.rawValue,
            Price.SVOD_PRICE.rawValue,
            Price.RENT_PRICE.rawValue,
            Price.FREE_PRICE.rawValue,
            Price.PRE_ORDER.rawValue
        ),
        Group.FILEINFO to arrayOf(
            FileInfo.NO_DOWNLOAD_RENTAL.rawValue,
            FileInfo.NO_DOWNLOAD_SVOD.rawValue,
            FileInfo.NO_DOWNLOAD_PURCHASE.rawValue,
            FileInfo.GEOBLOCK.rawValue,
            FileInfo.SUBTITLES.rawValue,
            FileInfo.DUB_SUB.rawValue,
            FileInfo.AUDIOS.rawValue,
            FileInfo.DURATION.rawValue,
            FileInfo.CREDIT_TIMESTAMP.rawValue,
            FileInfo.DEFINITION.rawValue
        ),
        Group.METADATA to arrayOf(
            Metadata.UNIQUE_URL.rawValue,
            Metadata.DISTRIBUTOR.rawValue,
            Metadata.GENRES.rawValue,
            Metadata.YEAR.rawValue,
            Metadata.AVERAGE_RATING.rawValue,
            Metadata.ACTORS.rawValue,
            Metadata.COUNTRY.rawValue,
            Metadata.CENSOR_INFO.rawValue,
            Metadata.DIRECTORS.rawValue,
            Metadata.SYNOPSIS.rawValue,
            Metadata.DESCRIPTION.rawValue,
            Metadata.TRAILER_URL.rawValue,
            Metadata.IS_CINEMA.rawValue,
            Metadata.PRE_ORDER_DATE.rawValue
        ),
        Group.PLAYDETAILS to arrayOf(
            PlayDetails.LAST_POSITION.rawValue,
            PlayDetails.PLAY_STATUS.rawValue
        )
    ))
}

/**
 * Builds the part of a media detail request that depends on the user and device. The criteria and
 * base options match the cached variant, except that `WITHPLAYINFO` is not in the base map. It
 * asks only for the `PLAYDETAILS` group, and it keeps the subtitle and censor-info entities.
 */
fun MediaRemoteWorker.nonCacheableMediaDetailQuery(
    mediaId: Int?,
    uniqueName: String?,
    includeDisabled: Boolean,
    userId: Int?,
    profileId: String?,
    deviceId: String?
): Query = Query().apply {
    // Media type and id criteria
    hashMapOf<Criteria, Any>(Criteria.MEDIATYPE to 31).also { map ->
        if (mediaId != null) {
            // The id criterion is preferred whenever `mediaId` is non-null, regardless of
            // `uniqueName`.
            map[Criteria.MEDIAID] = mediaId
        } else if (uniqueName != null) {
            // Fallback selection by unique name when no numeric id is given.
            map[Criteria.UNIQUENAME] = uniqueName
        } else {
            // Without an id or a name, the exception is reported to `registerCrashlytics` and
            // thrown, so callers must supply at least one.
            InvalidParameterException().apply { registerCrashlytics(message, OTTVS.currentUserId) }.also { throw it }
        }
    }.let { addCriteria(it) }
    // Query options
    addOptions(hashMapOf(
        Options.BOXBEHAVIOUR to "Group",
        Options.PAGENUMBER to 0,
        Options.RECORDSPERPAGE to 50,
        Options.IMAGETYPES to arrayOf(
            ImageTypes.LARGE.rawValue,
            ImageTypes.BANNER.rawValue,
            ImageTypes.THUMB_PLAYPLUS.rawValue,
            ImageTypes.THUMB_PLAYPLUS_MEDIUM.rawValue
        ),
        Options.ONLYENABLED to !includeDisabled,
        Options.APPLEPRICING to false,
        Options.ONLYSVOD to false,
        Options.FILLSIBLINGS to false,
        Options.FILLNIBLINGS to false,
        Options.SORTORDER to "DESC",
        Options.SORTCRITERIA to "None",
        Options.INCLUDE_CINEMA_ITEMS to true,
        Options.WITHNULLPRICE to includeDisabled,
        // Pre order items
        Options.WITHPREORDERITENS to true
    ))
    // Optional options
    if (deviceId != null) {
        // In this builder, play info is requested only here. Without a device id, `WITHPLAYINFO`
        // is not set at all.
        addOptions(hashMapOf(
            Options.DEVICEID to deviceId,
            Options.WITHPLAYINFO to true
        ))
    }
    // The user id option is included only for a non-null `userId`.
    if (userId != null) addOptions(hashMapOf(Options.USERID to userId))
    // The profile id option is included only for a non-null `profileId`, independently of the user
    // id.
    if (profileId != null) addOptions(hashMapOf(Options.PROFILEID to profileId))
    // Entities
    addEntities(
        hashMapOf(
            Entity.SUBTITLES to arrayOf(
                EntityField.URL_SRT.rawValue,
                EntityField.URL_VTT.rawValue,
                EntityField.URL_TTM.rawValue,
                EntityField.NAME.rawValue,
                EntityField.CODE.rawValue
            ),
            Entity.CENSORINFO to arrayOf(
                EntityField.AGE.rawValue,
                EntityField.DESCRIPTION.rawValue
            )
        )
    )
    // Groups
    addGroups(hashMapOf(
        Group.PLAYDETAILS to arrayOf(
            PlayDetails.LAST_POSITION.rawValue,
            PlayDetails.PLAY_STATUS.rawValue
        )
    ))
}

/**
 * Preview of one media item. It asks for a single record (`RECORDSPERPAGE` 1, `SingleList`) with
 * subtitle names only and no play details. It always sends `WITHNULLPRICE` true and does not set
 * `ONLYENABLED` or take any user or device ids.
 */
fun MediaRemoteWorker.mediaPreviewQuery(
    mediaId: Int?,
    uniqueName: String?
): Query = Query().apply {
    // Media type and id criteria
    hashMapOf<Criteria, Any>(Criteria.MEDIATYPE to 31).also { map ->
        if (mediaId != null) {
            // As in the detail builders, a non-null id is used and any unique name is ignored.
            map[Criteria.MEDIAID] = mediaId
        } else if (uniqueName != null) {
            // The name criterion is used only when the id is absent.
            map[Criteria.UNIQUENAME] = uniqueName
        } else {
            // A preview needs one identifier. With both null, the exception is sent to
            // `registerCrashlytics` along with `OTTVS.currentUserId` and thrown.
            InvalidParameterException().apply { registerCrashlytics(message, OTTVS.currentUserId) }.also { throw it }
        }
    }.let { addCriteria(it) }
    // Query options
    addOptions(hashMapOf(
        Options.BOXBEHAVIOUR to "SingleList",
        Options.PAGENUMBER to 0,
        Options.RECORDSPERPAGE to 1,
        Options.IMAGETYPES to arrayOf(
            ImageTypes.LARGE.rawValue,
            ImageTypes.BANNER.rawValue,
            ImageTypes.THUMB_PLAYPLUS.rawValue,
            ImageTypes.THUMB_PLAYPLUS_MEDIUM.rawValue
        ),
        Options.APPLEPRICING to false,
        Options.ONLYSVOD to false,
        Options.FILLSIBLINGS to false,
        Options.FILLNIBLINGS to false,
        Options.SORTORDER to "DESC",
        Options.SORTCRITERIA to "None",
        Options.INCLUDE_CINEMA_ITEMS to true,
        Options.WITHNULLPRICE to true
    ))
    // Entities
    addEntities(
        hashMapOf(
            Entity.SUBTITLES to arrayOf(
                EntityField.NAME.rawValue
            )
        )
    )
    // Groups
    addGroups(hashMapOf(
        Group.IMAGES to arrayOf(
            Images.TYPE_ID.rawValue,
            Images.URL.rawValue
        ),
        Group.SERIESINFO to arrayOf(
            SeriesInfo.EPISODE_NAME.rawValue,
            SeriesInfo.POSITION.rawValue
        ),
        Group.SMOOTH to arrayOf(
            Smooth.TIME_FRAME_URL.rawValue,
            Smooth.TIME_FRAME_DISTANCE.rawValue
        ),
        Group.PRICE to arrayOf(
            Price.PURCHASE_PRICE.rawValue,
            Price.SVOD_PRICE.rawValue,
            Price.RENT_PRICE.rawValue,
            Price.FREE_PRICE.rawValue,
            Price.PRE_ORDER.rawValue
        ),
        Group.FILEINFO to arrayOf(
            FileInfo.NO_DOWNLOAD_RENTAL.rawValue,
            FileInfo.NO_DOWNLOAD_SVOD.rawValue,
            FileInfo.NO_DOWNLOAD_PURCHASE.rawValue,
            FileInfo.GEOBLOCK.rawValue,
            FileInfo.SUBTITLES.rawValue,
            FileInfo.DUB_SUB.rawValue,
            FileInfo.AUDIOS.rawValue,
            FileInfo.DURATION.rawValue,
            FileInfo.DEFINITION.rawValue
        ),
        Group.METADATA to arrayOf(
            Metadata.UNIQUE_URL.rawValue,
            Metadata.DISTRIBUTOR.rawValue,
            Metadata.GENRES.rawValue,
            Metadata.YEAR.rawValue,
            Metadata.AVERAGE_RATING.rawValue,
            Metadata.ACTORS.rawValue,
            Metadata.COUNTRY.rawValue,
            Metadata.CENSOR_INFO.rawValue,
            Metadata.DIRECTORS.rawValue,
            Metadata.SYNOPSIS.rawValue,
            Metadata.DESCRIPTION.rawValue,
            Metadata.TRAILER_URL.rawValue,
            Metadata.IS_CINEMA.rawValue,
            Metadata.PRE_ORDER_DATE.rawValue
        )
    ))
}

/**
 * Fetches the children of one parent media item. The parent is selected by `MEDIAID`, while
 * `PAGENUMBER` stays 0 and `RECORDSPERPAGE` 50. Paging of the children goes through
 * `CHILDPAGENUMBER` and `CHILDRECORDSPERPAGE`. For example, `pageNumber` 2 and `childrenPerPage`
 * 20 send those two values for children only. Children are sorted by "MediaName" in "ASC" order.
 */
fun MediaRemoteWorker.fetchChildMediasQuery(
    parentMediaId: Int,
    includeDisabled: Boolean,
    pageNumber: Int,
    childrenPerPage: Int,
    userId: Int?,
    profileId: String?,
    deviceId: String?
): Query = Query().apply {
    // Media type and parent id criteria
    addCriteria(hashMapOf(
        Criteria.MEDIAID to parentMediaId,
        Criteria.MEDIATYPE  to 31
    ))
    // Query options
    addOptions(hashMapOf(
        Options.BOXBEHAVIOUR to "Group",
        Options.PAGENUMBER to 0,
        Options.CHILDPAGENUMBER to pageNumber,
        Options.CHILDRECORDSPERPAGE to childrenPerPage,
        Options.ONLYENABLED to !includeDisabled,
        Options.WITHPLAYINFO to true,
        Options.APPLEPRICING to false,
        Options.SORTCRITERIA to "MediaName",
        Options.WITHNULLPRICE to includeDisabled,
        // Default params for request
        Options.SORTORDER to "ASC",
        Options.RECORDSPERPAGE to 50,
        Options.IMAGETYPES to arrayOf(
            ImageTypes.BANNER.rawValue,
            ImageTypes.DESTAQUE_PLAYPLUS.rawValue,
            ImageTypes.EPISODE_LARGE.rawValue,
            ImageTypes.LARGE.rawValue,
            ImageTypes.THUMB_PLAYPLUS.rawValue,
            ImageTypes.THUMB_PLAYPLUS_MEDIUM.rawValue
        ),
        // Pre order items
        Options.WITHPREORDERITENS to true
    ))
    // Optional options
    if (deviceId != null) {
        // `WITHPLAYINFO` is already true in the base map. The device id joins it only when one is
        // supplied.
        addOptions(hashMapOf(
            Options.DEVICEID to deviceId,
            Options.WITHPLAYINFO to true
        ))
    }
    // A user id is added only when the caller has one.
    if (userId != null) addOptions(hashMapOf(Options.USERID to userId))
    // A profile id is added only when non-null, separately from the user id.
    if (profileId != null) addOptions(hashMapOf(Options.PROFILEID to profileId))
    // Entities
    addEntities(
        hashMapOf(
            Entity.SUBTITLES to arrayOf(
                EntityField.URL_SRT.rawValue,
                EntityField.URL_VTT.rawValue,
                EntityField.URL_TTM.rawValue,
                EntityField.NAME.rawValue,
                EntityField.CODE.rawValue
            )
        )
    )
    // Groups
    addGroups(hashMapOf(
        Group.IMAGES to arrayOf(
            Images.TYPE_ID.rawValue,
            Images.URL.rawValue
        ),
        Group.SERIESINFO to arrayOf(
            SeriesInfo.EPISODE_NAME.rawValue,
            SeriesInfo.POSITION.rawValue
        ),
        Group.SMOOTH to arrayOf(
            Smooth.TIME_FRAME_URL.rawValue,
            Smooth.TIME_FRAME_DISTANCE.rawValue,
            Smooth.DASH_STREAMING_URL.rawValue
        ),
        Group.PRICE to arrayOf(
            Price.PURCHASE_PRICE.rawValue,
            Price.SVOD_PRICE.rawValue,
            Price.RENT_PRICE.rawValue,
            Price.FREE_PRICE.rawValue,
            Price.PRE_ORDER.rawValue
        ),
        Group.FILEINFO to arrayOf(
            FileInfo.NO_DOWNLOAD_RENTAL.rawValue,
            FileInfo.NO_DOWNLOAD_SVOD.rawValue,
            FileInfo.NO_DOWNLOAD_PURCHASE.rawValue,
            FileInfo.GEOBLOCK.rawValue,
            FileInfo.SUBTITLES.rawValue,
            FileInfo.DUB_SUB.rawValue,
            FileInfo.AUDIOS.rawValue,
            FileInfo.DURATION.rawValue,
            FileInfo.CREDIT_TIMESTAMP.rawValue,
            FileInfo.DEFINITION.rawValue
        ),
        Group.METADATA to arrayOf(
            Metadata.UNIQUE_URL.rawValue,
            Metadata.DISTRIBUTOR.rawValue,
            Metadata.GENRES.rawValue,
            Metadata.YEAR.rawValue,
            Metadata.AVERAGE_RATING.rawValue,
            Metadata.ACTORS.rawValue,
            Metadata.COUNTRY.rawValue,
            Metadata.CENSOR_INFO.rawValue,
            Metadata.DIRECTORS.rawValue,
            Metadata.SYNOPSIS.rawValue,
            Metadata.DESCRIPTION.rawValue,
            Metadata.TRAILER_URL.rawValue,
            Metadata.PRE_ORDER_DATE.rawValue
        ),
        Group.PLAYDETAILS to arrayOf(
            PlayDetails.LAST_POSITION.rawValue,
            PlayDetails.PLAY_STATUS.rawValue
        )
    ))
}

/**
 * Builds the same child request as `fetchChildMediasQuery`, with the same criteria, options,
 * entities and optional ids. The only difference is that its metadata group omits the pre-order
 * date.
 */
fun MediaRemoteWorker.nonCacheableChildMediasQuery(
    parentMediaId: Int,
    includeDisabled: Boolean,
    pageNumber: Int,
    childrenPerPage: Int,
    userId: Int?,
    profileId: String?,
    deviceId: String?
): Query = Query().apply {
    // Media type and parent id criteria
    addCriteria(hashMapOf(
        Criteria.MEDIAID to parentMediaId,
        Criteria.MEDIATYPE  to 31
    ))
    // Query options
    addOptions(hashMapOf(
        Options.BOXBEHAVIOUR to "Group",
        Options.PAGENUMBER to 0,
        Options.CHILDPAGENUMBER to pageNumber,
        Options.CHILDRECORDSPERPAGE to childrenPerPage,
        Options.ONLYENABLED to !includeDisabled,
        Options.WITHPLAYINFO to true,
        Options.APPLEPRICING to false,
        Options.SORTCRITERIA to "MediaName",
        Options.WITHNULLPRICE to includeDisabled,
        // Default params for request
        Options.SORTORDER to "ASC",
        Options.RECORDSPERPAGE to 50,
        Options.IMAGETYPES to arrayOf(
            ImageTypes.BANNER.rawValue,
            ImageTypes.DESTAQUE_PLAYPLUS.rawValue,
            ImageTypes.EPISODE_LARGE.rawValue,
            ImageTypes.LARGE.rawValue,
            ImageTypes.THUMB_PLAYPLUS.rawValue,
            ImageTypes.THUMB_PLAYPLUS_MEDIUM.rawValue
        ),
        // Pre order items
        Options.WITHPREORDERITENS to true
    ))
    // Optional options
    if (deviceId != null) {
        // The device option is appended only for a non-null `deviceId`, alongside the play-info
        // flag.
        addOptions(hashMapOf(
            Options.DEVICEID to deviceId,
            Options.WITHPLAYINFO to true
        ))
    }
    // The user option is skipped when `userId` is null.
    if (userId != null) addOptions(hashMapOf(Options.USERID to userId))
    // The profile option is skipped when `profileId` is null.
    if (profileId != null) addOptions(hashMapOf(Options.PROFILEID to profileId))
    // Entities
    addEntities(
        hashMapOf(
            Entity.SUBTITLES to arrayOf(
                EntityField.URL_SRT.rawValue,
                EntityField.URL_VTT.rawValue,
                EntityField.URL_TTM.rawValue,
                EntityField.NAME.rawValue,
                EntityField.CODE.rawValue
            )
        )
    )
    // Groups
    addGroups(hashMapOf(
        Group.IMAGES to arrayOf(
            Images.TYPE_ID.rawValue,
            Images.URL.rawValue
        ),
        Group.SERIESINFO to arrayOf(
            SeriesInfo.EPISODE_NAME.rawValue,
            SeriesInfo.POSITION.rawValue
        ),
        Group.SMOOTH to arrayOf(
            Smooth.TIME_FRAME_URL.rawValue,
            Smooth.TIME_FRAME_DISTANCE.rawValue,
            Smooth.DASH_STREAMING_URL.rawValue
        ),
        Group.PRICE to arrayOf(
            Price.PURCHASE_PRICE.rawValue,
            Price.SVOD_PRICE.rawValue,
            Price.RENT_PRICE.rawValue,
            Price.FREE_PRICE.rawValue,
            Price.PRE_ORDER.rawValue
        ),
        Group.FILEINFO to arrayOf(
            FileInfo.NO_DOWNLOAD_RENTAL.rawValue,
            FileInfo.NO_DOWNLOAD_SVOD.rawValue,
            FileInfo.NO_DOWNLOAD_PURCHASE.rawValue,
            FileInfo.GEOBLOCK.rawValue,
            FileInfo.SUBTITLES.rawValue,
            FileInfo.DUB_SUB.rawValue,
            FileInfo.AUDIOS.rawValue,
            FileInfo.DURATION.rawValue,
            FileInfo.CREDIT_TIMESTAMP.rawValue,
            FileInfo.DEFINITION.rawValue
        ),
        Group.METADATA to arrayOf(
            Metadata.UNIQUE_URL.rawValue,
            Metadata.DISTRIBUTOR.rawValue,
            Metadata.GENRES.rawValue,
            Metadata.YEAR.rawValue,
            Metadata.AVERAGE_RATING.rawValue,
            Metadata.ACTORS.rawValue,
            Metadata.COUNTRY.rawValue,
            Metadata.CENSOR_INFO.rawValue,
            Metadata.DIRECTORS.rawValue,
            Metadata.SYNOPSIS.rawValue,
            Metadata.DESCRIPTION.rawValue,
            Metadata.TRAILER_URL.rawValue
        ),
        Group.PLAYDETAILS to arrayOf(
            PlayDetails.LAST_POSITION.rawValue,
            PlayDetails.PLAY_STATUS.rawValue
        )
    ))
}

/**
 * Child request without device handling. Its parameters run `profileId` then `userId`, the reverse
 * of the other child builders, so positional callers must follow this order. Its metadata group
 * matches the non-cacheable variant's.
 */
fun MediaRemoteWorker.cacheableChildMediasQuery(
    parentMediaId: Int,
    includeDisabled: Boolean,
    pageNumber: Int,
    childrenPerPage: Int,
    profileId: String?,
    userId: Int?
): Query = Query().apply {
    // Media type and parent id criteria
    addCriteria(hashMapOf(
        Criteria.MEDIAID to parentMediaId,
        Criteria.MEDIATYPE  to 31
    ))
    // Query options
    addOptions(hashMapOf(
        Options.BOXBEHAVIOUR to "Group",
        Options.PAGENUMBER to 0,
        Options.CHILDPAGENUMBER to pageNumber,
        Options.CHILDRECORDSPERPAGE to childrenPerPage,
        Options.ONLYENABLED to !includeDisabled,
        Options.WITHPLAYINFO to true,
        Options.APPLEPRICING to false,
        Options.SORTCRITERIA to "MediaName",
        Options.WITHNULLPRICE to includeDisabled,
        // Default params for request
        Options.SORTORDER to "ASC",
        Options.RECORDSPERPAGE to 50,
        Options.IMAGETYPES to arrayOf(
            ImageTypes.BANNER.rawValue,
            ImageTypes.DESTAQUE_PLAYPLUS.rawValue,
            ImageTypes.EPISODE_LARGE.rawValue,
            ImageTypes.LARGE.rawValue,
            ImageTypes.THUMB_PLAYPLUS.rawValue,
            ImageTypes.THUMB_PLAYPLUS_MEDIUM.rawValue
        ),
        // Pre order items
        Options.WITHPREORDERITENS to true
    ))
    // Entities
    addEntities(
        hashMapOf(
            Entity.SUBTITLES to arrayOf(
                EntityField.URL_SRT.rawValue,
                EntityField.URL_VTT.rawValue,
                EntityField.URL_TTM.rawValue,
                EntityField.NAME.rawValue,
                EntityField.CODE.rawValue
            )
        )
    )
    // Optional option
    profileId?.let { addOptions(hashMapOf(Options.PROFILEID to it)) }
    // The profile and user options are added through `let`, so each appears only when its value is
    // non-null. They come after the entities here, which does not matter because options and
    // entities are separate calls.
    userId?.let { addOptions(hashMapOf(Options.USERID to it)) }
    // Groups
    addGroups(hashMapOf(
        Group.IMAGES to arrayOf(
            Images.TYPE_ID.rawValue,
            Images.URL.rawValue
        ),
        Group.SERIESINFO to arrayOf(
            SeriesInfo.EPISODE_NAME.rawValue,
            SeriesInfo.POSITION.rawValue
        ),
        Group.SMOOTH to arrayOf(
            Smooth.TIME_FRAME_URL.rawValue,
            Smooth.TIME_FRAME_DISTANCE.rawValue,
            Smooth.DASH_STREAMING_URL.rawValue
        ),
        Group.PRICE to arrayOf(
            Price.PURCHASE_PRICE.rawValue,
            Price.SVOD_PRICE.rawValue,
            Price.RENT_PRICE.rawValue,
            Price.FREE_PRICE.rawValue,
            Price.PRE_ORDER.rawValue
        ),
        Group.FILEINFO to arrayOf(
            FileInfo.NO_DOWNLOAD_RENTAL.rawValue,
            FileInfo.NO_DOWNLOAD_SVOD.rawValue,
            FileInfo.NO_DOWNLOAD_PURCHASE.rawValue,
            FileInfo.GEOBLOCK.rawValue,
            FileInfo.SUBTITLES.rawValue,
            FileInfo.DUB_SUB.rawValue,
            FileInfo.AUDIOS.rawValue,
            FileInfo.DURATION.rawValue,
            FileInfo.CREDIT_TIMESTAMP.rawValue,
            FileInfo.DEFINITION.rawValue
        ),
        Group.METADATA to arrayOf(
            Metadata.UNIQUE_URL.rawValue,
            Metadata.DISTRIBUTOR.rawValue,
            Metadata.GENRES.rawValue,
            Metadata.YEAR.rawValue,
            Metadata.AVERAGE_RATING.rawValue,
            Metadata.ACTORS.rawValue,
            Metadata.COUNTRY.rawValue,
            Metadata.CENSOR_INFO.rawValue,
            Metadata.DIRECTORS.rawValue,
            Metadata.SYNOPSIS.rawValue,
            Metadata.DESCRIPTION.rawValue,
            Metadata.TRAILER_URL.rawValue
        ),
        Group.PLAYDETAILS to arrayOf(
            PlayDetails.LAST_POSITION.rawValue,
            PlayDetails.PLAY_STATUS.rawValue
        )
    ))
}

/**
 * Fetches up to 25 media related to `mediaId` through the `RELATEDID` criterion. When `type` is
 * null the media-type criterion falls back to 31, the value the other builders use. It applies the
 * same kids and age-rating filters, and the same PlayPlus box-behaviour switch, as the section
 * query.
 */
fun MediaRemoteWorker.fetchMediasRelatedToQuery(
    mediaId: Int,
    type: Int?
): Query = Query().apply {
    // Criteria
    addCriteria(
        hashMapOf(
            Criteria.MEDIATYPE to (type ?: 31),
            Criteria.RELATEDID to mediaId
        )
    )
    // Optional criteria
    if (OTTVS.currentProfile?.isKids == true) addCriteria(hashMapOf(Criteria.ISKIDS to true))
    // A missing profile or age rating becomes 0, so the age-rating criterion is always present.
    val ageRatingId: Int = OTTVS.currentProfile?.ageRatingId ?: 0
    // Added unconditionally, after the optional kids criterion.
    addCriteria(hashMapOf(Criteria.AGERATINGID to ageRatingId))
    // Options
    addOptions(hashMapOf(
        Options.BOXBEHAVIOUR to "Group",
        Options.PAGENUMBER to 0,
        Options.RECORDSPERPAGE to 25,
        Options.IMAGETYPES to arrayOf(ImageTypes.LARGE.rawValue),
        Options.ONLYENABLED to true,
        Options.APPLEPRICING to false,
        Options.ONLYSVOD to false,
        Options.FILLSIBLINGS to false,
        Options.FILLNIBLINGS to false,
        Options.SORTORDER to "Desc",
        Options.SORTCRITERIA to "None"
    ))
    // Options added for PlayPlus
    if (OTTVS.authenticationTicket == OTTVS.AuthenticationTicket.PLAYPLUS) {
        // For PlayPlus tickets a "SingleList" box behaviour is sent after the "Group" default. The
        // effect depends on how `addOptions` treats a repeated key.
        addOptions(hashMapOf(Options.BOXBEHAVIOUR to "SingleList"))
    }
    // Groups
    addGroups(hashMapOf(
        Group.IMAGES to arrayOf(Images.URL.rawValue, Images.TYPE_ID.rawValue),
        Group.SERIESINFO to arrayOf(SeriesInfo.EPISODE_NAME.rawValue),
        Group.PRICE to arrayOf(Price.PURCHASE_PRICE.rawValue, Price.SVOD_PRICE.rawValue, Price.RENT_PRICE.rawValue, Price.FREE_PRICE.rawValue, Price.PRE_ORDER.rawValue),
        Group.METADATA to arrayOf(Metadata.UNIQUE_URL.rawValue)
    ))
}

/**
 * Builds a single-record request for playback. It asks for streaming fields such as the HLS URL,
 * DASH URL and `KID`, plus last position and play status. Unlike the detail builders, it does not
 * require an identifier. A null `mediaId` and a null `uniqueName` simply add no id criterion, and
 * both are added when both are given.
 */
fun MediaRemoteWorker.fetchPlayableMediaQuery(
    mediaId: Int?,
    uniqueName: String?,
    userId: Int?,
    profileId: String?,
    deviceId: String?
): Query = Query().apply {
    // Media type criteria
    addCriteria(hashMapOf(Criteria.MEDIATYPE  to 31))
    // Age rating criteria
    if (OTTVS.currentProfile?.isKids == true) addCriteria(hashMapOf(Criteria.ISKIDS to true))
    // The age rating defaults to 0 when the profile or its rating is missing.
    val ageRatingId: Int = OTTVS.currentProfile?.ageRatingId ?: 0
    // The age-rating criterion is always sent, even for a playback lookup by id.
    addCriteria(hashMapOf(Criteria.AGERATINGID to ageRatingId))
    // Media id and unique name criteria
    mediaId?.let { addCriteria(hashMapOf(Criteria.MEDIAID to it)) }
    // Each identifier gets its own `addCriteria` call. This differs from the detail builders,
    // which choose one and throw when neither is present.
    uniqueName?.let { addCriteria(hashMapOf(Criteria.UNIQUENAME to it)) }
    // Entities
    addEntities(
        hashMapOf(
            Entity.SUBTITLES to arrayOf(
                EntityField.URL_SRT.rawValue,
                EntityField.URL_VTT.rawValue,
                EntityField.URL_TTM.rawValue,
                EntityField.NAME.rawValue,
                EntityField.CODE.rawValue
            )
        )
    )
    // Options
    addOptions(hashMapOf(
        Options.BOXBEHAVIOUR to "SingleList",
        Options.PAGENUMBER to 0,
        Options.RECORDSPERPAGE to 1,
        Options.ONLYENABLED to false,
        Options.ONLYSVOD to false,
        Options.FILLSIBLINGS to false,
        Options.FILLNIBLINGS to false,
        Options.WITHNULLPRICE to true,
        Options.INCLUDE_CINEMA_ITEMS to true,
        Options.SORTORDER to "Desc",
        Options.SORTCRITERIA to "None",
        Options.IMAGETYPES to arrayOf(ImageTypes.LARGE.rawValue),
        // Pre order items
        Options.WITHPREORDERITENS to true
    ))
    // Optional options
    if (deviceId != null) {
        addOptions(hashMapOf(
            Options.DEVICEID to deviceId,
            Options.WITHPLAYINFO to true
        ))
    }
    if (userId != null) addOptions(hashMapOf(Options.USERID to userId))
    if (profileId != null) addOptions(hashMapOf(Options.PROFILEID to profileId))
    // Groups
    addGroups(hashMapOf(
        Group.IMAGES to arrayOf(
            Images.TYPE_ID.rawValue,
            Images.URL.rawValue
        ),
        Group.SERIESINFO to arrayOf(
            SeriesInfo.SEASON_NAME.rawValue,
            SeriesInfo.EPISODE_NAME.rawValue,
            SeriesInfo.POSITION.rawValue
        ),
        Group.SMOOTH to arrayOf(
            Smooth.HLS_URL.rawValue,
            Smooth.DASH_STREAMING_URL.rawValue,
            Smooth.KID.rawValue,
            Smooth.TIME_FRAME_URL.rawValue,
            Smooth.TIME_FRAME_DISTANCE.rawValue
        ),
        Group.PRICE to arrayOf(
            Price.PURCHASE_PRICE.rawValue,
            Price.SVOD_PRICE.rawValue,
            Price.RENT_PRICE.rawValue,
            Price.FREE_PRICE.rawValue
        ),
        Group.FILEINFO to arrayOf(
            FileInfo.SUBTITLES.rawValue,
            FileInfo.DURATION.rawValue,
            FileInfo.CREDIT_TIMESTAMP.rawValue
        ),
        Group.METADATA to arrayOf(
            Metadata.UNIQUE_URL.rawValue,
            Metadata.CENSOR_INFO.rawValue,
            Metadata.TRAILER_URL.rawValue,
            Metadata.GENRES.rawValue
        ),
        Group.PLAYDETAILS to arrayOf(
            PlayDetails.LAST_POSITION.rawValue,
            PlayDetails.PLAY_STATUS.rawValue
        )
    ))
}

/**
 * Minimal single-record request whose only returned group is the distributor metadata for
 * `mediaId`. It still applies the profile's kids and age-rating filters and includes disabled and
 * null-priced items.
 */
fun MediaRemoteWorker.fetchDistributorIdQuery(mediaId: Int): Query = Query().apply {
    // Media type criteria
    addCriteria(hashMapOf(Criteria.MEDIATYPE  to 31))
    // Age rating criteria
    if (OTTVS.currentProfile?.isKids == true) addCriteria(hashMapOf(Criteria.ISKIDS to true))
    // Falls back to 0 when there is no current profile or it has no age rating.
    val ageRatingId: Int = OTTVS.currentProfile?.ageRatingId ?: 0
    // Sent on every call, so the distributor lookup is also filtered by age rating.
    addCriteria(hashMapOf(Criteria.AGERATINGID to ageRatingId))
    // Media id criteria
    addCriteria(hashMapOf(Criteria.MEDIAID to mediaId))
    // Options
    addOptions(hashMapOf(
        Options.BOXBEHAVIOUR to "SingleList",
        Options.PAGENUMBER to 0,
        Options.RECORDSPERPAGE to 1,
        Options.ONLYENABLED to false,
        Options.ONLYSVOD to false,
        Options.FILLSIBLINGS to false,
        Options.FILLNIBLINGS to false,
        Options.WITHNULLPRICE to true,
        Options.INCLUDE_CINEMA_ITEMS to true,
        Options.SORTORDER to "Desc",
        Options.SORTCRITERIA to "None"
    ))
    // Groups
    addGroups(hashMapOf(
        Group.METADATA to arrayOf(Metadata.DISTRIBUTOR.rawValue)
    ))
}

/**
 * Requests the first page of up to 50 media for the given user's watch-later list. `userId` is
 * required and goes straight into the base options, while `profileId` is added only when present.
 * The current profile's kids and age-rating filters apply.
 */
fun MediaRemoteWorker.fetchWatchLaterMediasQuery(
    userId: Int,
    profileId: String?
): Query = Query().apply {
    // Criteria
    addCriteria(hashMapOf(Criteria.MEDIATYPE to 31))
    // Optional criteria
    if (OTTVS.currentProfile?.isKids == true) addCriteria(hashMapOf(Criteria.ISKIDS to true))
    // A null profile or rating yields 0 here, and the criterion below is always added.
    val ageRatingId: Int = OTTVS.currentProfile?.ageRatingId ?: 0
    addCriteria(hashMapOf(Criteria.AGERATINGID to ageRatingId))
    // Options
    addOptions(hashMapOf(
        Options.BOXBEHAVIOUR to "Group",
        Options.PAGENUMBER to 0,
        Options.RECORDSPERPAGE to 50,
        Options.ONLYENABLED to true,
        Options.ONLYSVOD to false,
        Options.FILLSIBLINGS to false,
        Options.FILLNIBLINGS to false,
        Options.SORTORDER to "Desc",
        Options.SORTCRITERIA to "None",
        Options.IMAGETYPES to arrayOf(
            ImageTypes.LARGE.rawValue,
            ImageTypes.BANNER.rawValue,
            ImageTypes.THUMB_PLAYPLUS.rawValue,
            ImageTypes.THUMB_PLAYPLUS_MEDIUM.rawValue
        ),
        Options.USERID to userId,
        Options.INCLUDE_CINEMA_ITEMS to true,
        // Pre order items
        Options.WITHPREORDERITENS to true
    ))
    // Optional options
    if (profileId != null) addOptions(hashMapOf(Options.PROFILEID to profileId))
    // Groups
    addGroups(hashMapOf(
        Group.IMAGES to arrayOf(
            Images.TYPE_ID.rawValue,
            Images.URL.rawValue
        ),
        Group.SERIESINFO to arrayOf(
            SeriesInfo.EPISODE_NAME.rawValue
        ),
        Group.PRICE to arrayOf(
            Price.PURCHASE_PRICE.rawValue,
            Price.SVOD_PRICE.rawValue,
            Price.RENT_PRICE.rawValue,
            Price.FREE_PRICE.rawValue,
            Price.PRE_ORDER.rawValue
        ),
        Group.METADATA to arrayOf(
            Metadata.UNIQUE_URL.rawValue,
            Metadata.GENRES.rawValue
        )
    ))
}

/**
 * Same request shape as `fetchWatchLaterMediasQuery`, with the same criteria, options, groups and
 * required `userId`, used for the favorites list. The two builders differ only in name.
 */
fun MediaRemoteWorker.fetchFavoriteMediasQuery(
    userId: Int,
    profileId: String?
): Query = Query().apply {
    // Criteria
    addCriteria(hashMapOf(Criteria.MEDIATYPE to 31))
    // Optional criteria
    if (OTTVS.currentProfile?.isKids == true) addCriteria(hashMapOf(Criteria.ISKIDS to true))
    // When no profile or rating is available, the age rating sent is 0.
    val ageRatingId: Int = OTTVS.currentProfile?.ageRatingId ?: 0
    addCriteria(hashMapOf(Criteria.AGERATINGID to ageRatingId))
    // Options
    addOptions(hashMapOf(
        Options.BOXBEHAVIOUR to "Group",
        Options.PAGENUMBER to 0,
        Options.RECORDSPERPAGE to 50,
        Options.ONLYENABLED to true,
        Options.ONLYSVOD to false,
        Options.FILLSIBLINGS to false,
        Options.FILLNIBLINGS to false,
        Options.SORTORDER to "Desc",
        Options.SORTCRITERIA to "None",
        Options.IMAGETYPES to arrayOf(
            ImageTypes.LARGE.rawValue,
            ImageTypes.BANNER.rawValue,
            ImageTypes.THUMB_PLAYPLUS.rawValue,
            ImageTypes.THUMB_PLAYPLUS_MEDIUM.rawValue
        ),
        Options.USERID to userId,
        Options.INCLUDE_CINEMA_ITEMS to true,
        // Pre order items
        Options.WITHPREORDERITENS to true
    ))
    // Optional options
    if (profileId != null) addOptions(hashMapOf(Options.PROFILEID to profileId))
    // Groups
    addGroups(hashMapOf(
        Group.IMAGES to arrayOf(
            Images.TYPE_ID.rawValue,
            Images.URL.rawValue
        ),
        Group.SERIESINFO to arrayOf(
            SeriesInfo.EPISODE_NAME.rawValue
        ),
        Group.PRICE to arrayOf(
            Price.PURCHASE_PRICE.rawValue,
            Price.SVOD_PRICE.rawValue,
            Price.RENT_PRICE.rawValue,
            Price.FREE_PRICE.rawValue,
            Price.PRE_ORDER.rawValue
        ),
        Group.METADATA to arrayOf(
            Metadata.UNIQUE_URL.rawValue,
            Metadata.GENRES.rawValue
        )
    ))
}

/**
 * Search request. The same `queryString` fills the name, original name, actor and director
 * criteria inside one criteria map. `type` defaults to null, which makes the media type 31.
 * Results come 50 per page, sorted by "MediaName" with sort order "desc", for the requested
 * `pageNumber`.
 */
fun MediaRemoteWorker.fetchMediasQueryWithQuery(
    queryString: String,
    pageNumber: Int,
    type: Int? = null
): Query = Query().apply {
    // Criteria
    addCriteria(
        hashMapOf(
            Criteria.NAME to queryString,
            Criteria.ORIGINALNAME to queryString,
            Criteria.ACTOR to queryString,
            Criteria.DIRECTOR to queryString,
            Criteria.MEDIATYPE to (type ?: 31)
        )
    )
    // Optional criteria
    if (OTTVS.currentProfile?.isKids == true)
        // Added only when the current profile is non-null and its `isKids` is exactly true.
        addCriteria(hashMapOf(Criteria.ISKIDS to true))
    // Falls back to 0 when the profile or its `ageRatingId` is missing.
    val ageRatingId: Int = OTTVS.currentProfile?.ageRatingId ?: 0
    // The age-rating criterion is added for every search, kids or not.
    addCriteria(hashMapOf(Criteria.AGERATINGID to ageRatingId))
    // Option
    addOptions(hashMapOf(
        Options.BOXBEHAVIOUR to "SingleList",
        Options.PAGENUMBER to pageNumber,
        Options.RECORDSPERPAGE to 50,
        Options.IMAGETYPES to arrayOf(
            ImageTypes.LARGE.rawValue,
            ImageTypes.THUMB_PLAYPLUS.rawValue
        ),
        Options.ONLYENABLED to true,
        Options.APPLEPRICING to false,
        Options.ONLYSVOD to false,
        Options.FILLSIBLINGS to false,
        Options.FILLNIBLINGS to false,
        Options.SORTORDER to "desc",
        Options.SORTCRITERIA to "MediaName"
    ))
    // Query group fields
    addGroups(
        hashMapOf(
            Group.IMAGES to arrayOf(Images.TYPE_ID.rawValue, Images.URL.rawValue),
            Group.SERIESINFO to arrayOf(SeriesInfo.SEASON_NAME.rawValue, SeriesInfo.EPISODE_NAME.rawValue),
            Group.PRICE to arrayOf(Price.PURCHASE_PRICE.rawValue, Price.SVOD_PRICE.rawValue, Price.RENT_PRICE.rawValue, Price.FREE_PRICE.rawValue, Price.PRE_ORDER.rawValue),
            Group.METADATA to arrayOf(Metadata.UNIQUE_URL.rawValue, Metadata.GENRES.rawValue)
        )
    )
}

/**
 * Deep-link lookup. It builds one criteria map that always holds the media type and holds
 * `MEDIAID` only when `mediaId` is non-null, so a null id sends a media-type-only query. It sets
 * no paging or image options, only "SingleList" box behaviour, and requests series and price
 * fields by literal names.
 */
fun MediaRemoteWorker.mediaDeeplinkQuery(mediaId: Int?): Query = Query().apply {
    // Build criteria with mandatory media type, optional media id
    val criteria = hashMapOf<Criteria, Any>(
        Criteria.MEDIATYPE to 31
    )
    // Optional criteria
    mediaId?.let { criteria[Criteria.MEDIAID] = it }
    // Add criteria to query
    addCriteria(criteria)
    // Add options to query
    addOptions(hashMapOf(Options.BOXBEHAVIOUR to "SingleList"))
    // Query group fields
    addGroups(
        hashMapOf(
            Group.SERIESINFO to arrayOf("EpisodeName", "SerieName", "SeasonName"),
            Group.PRICE to arrayOf("PurchasePrice", "SVODPrice", "RentPrice", "FreePrice", "PreOrder")
        )
    )
}
