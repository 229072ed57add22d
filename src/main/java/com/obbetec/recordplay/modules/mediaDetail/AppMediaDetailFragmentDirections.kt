/*
 * Exposes the navigation targets of the media detail screen. Each companion function forwards to
 * the function of the same name in NavLeanbackMainGraphDirections and returns its NavDirections
 * unchanged. The private constructor leaves the companion as the only way in. Default arguments
 * let callers leave values out: strings become empty, numbers become 0 and includeDisabled becomes
 * false.
 */
package com.obbetec.recordplay.modules.mediaDetail

import androidx.navigation.NavDirections
import com.obbetec.recordplay.NavLeanbackMainGraphDirections

class AppMediaDetailFragmentDirections private constructor() {
    companion object {
        fun toOnAirFragment(): NavDirections {
            return NavLeanbackMainGraphDirections.toOnAirFragment()
        }

        /**
         * Leaving out both arguments passes an empty name and id 0 on to the graph directions.
         */
        fun toOnAirLiveByGroup(liveGroupName: String = "", liveGroupId: Int = 0): NavDirections {
            return NavLeanbackMainGraphDirections.toOnAirLiveByGroup(liveGroupName, liveGroupId)
        }

        fun toOnAirLiveByGroupProgramming(): NavDirections {
            return NavLeanbackMainGraphDirections.toOnAirLiveByGroupProgramming()
        }

        /**
         * The category, vertical grid and podcast targets take the same four arguments in the same
         * order. Swapping source and sectionId would still compile, since both are Int.
         */
        fun toLeanbackCategory(
            screenName: String = "",
            source: Int = 0,
            sectionId: Int = 0,
            sectionName: String = ""
        ): NavDirections {
            return NavLeanbackMainGraphDirections.toLeanbackCategory(
                screenName,
                source,
                sectionId,
                sectionName
            )
        }

        fun toVerticalGridFragment(
            screenName: String = "",
            source: Int = 0,
            sectionId: Int = 0,
            sectionName: String = ""
        ): NavDirections {
            return NavLeanbackMainGraphDirections.toVerticalGridFragment(
                screenName, source, sectionId,
                sectionName
            )
        }

        fun toLeanbackPodcasts(
            screenName: String = "",
            source: Int = 0,
            sectionId: Int = 0,
            sectionName: String = ""
        ): NavDirections {
            return NavLeanbackMainGraphDirections.toLeanbackPodcasts(
                screenName, source, sectionId,
                sectionName
            )
        }

        /**
         * The parameters mirror AppMediaDetailFragment.newInstance, so the same four values serve
         * both.
         */
        fun toAppMediaDetailFragment(
            uniqueNameOrId: String = "",
            includeDisabled: Boolean = false,
            mediaId: Int = 0,
            mediaName: String = ""
        ): NavDirections {
            return NavLeanbackMainGraphDirections.toAppMediaDetailFragment(
                uniqueNameOrId,
                includeDisabled,
                mediaId,
                mediaName
            )
        }

        /**
         * sectionLocationId defaults to 0 when omitted, like the other numeric arguments.
         */
        fun toLeanbackMainFragment(
            screenName: String = "",
            sectionLocationId: Int = 0
        ): NavDirections {
            return NavLeanbackMainGraphDirections.toLeanbackMainFragment(
                screenName, sectionLocationId
            )
        }
    }
}
