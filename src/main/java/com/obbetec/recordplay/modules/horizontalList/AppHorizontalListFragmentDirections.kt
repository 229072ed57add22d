/*
 * Gives the horizontal list screen its own entry points for navigation actions. Each function
 * forwards its arguments unchanged to the matching action on NavLeanbackMainGraphDirections and
 * returns the resulting NavDirections. Callers pass that result to a NavController. Because every
 * argument has a default, callers can name only the values they need.
 */
package com.obbetec.recordplay.modules.horizontalList

import androidx.navigation.NavDirections

import com.obbetec.recordplay.NavLeanbackMainGraphDirections

/**
 * The private constructor blocks instances, so the companion functions are the only way in.
 */
class AppHorizontalListFragmentDirections private constructor() {
    companion object {
        /**
         * Takes no arguments and returns the on-air action directly.
         */
        fun toOnAirFragment(): NavDirections {
            return NavLeanbackMainGraphDirections.toOnAirFragment()
        }

        /**
         * If neither argument is given, the call forwards an empty group name and group id 0.
         */
        fun toOnAirLiveByGroup(
            liveGroupName: String = "",
            liveGroupId: Int = 0
        ): NavDirections {
            return NavLeanbackMainGraphDirections.toOnAirLiveByGroup(liveGroupName, liveGroupId)
        }

        fun toOnAirLiveByGroupProgramming(): NavDirections {
            return NavLeanbackMainGraphDirections.toOnAirLiveByGroupProgramming()
        }

        /**
         * Defaults fill any omitted argument, so toLeanbackCategory(sectionId = 5) forwards ("",
         * 0, 5, "").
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

        /**
         * Has the same four parameters and defaults as toLeanbackCategory, but targets the
         * vertical grid destination.
         */
        fun toVerticalGridFragment(
            screenName: String = "",
            source: Int = 0,
            sectionId: Int = 0,
            sectionName: String = ""
        ): NavDirections {
            return NavLeanbackMainGraphDirections.toVerticalGridFragment(
                screenName,
                source,
                sectionId,
                sectionName
            )
        }

        /**
         * Uses the same argument set for the podcasts destination, forwarded in the same order.
         */
        fun toLeanbackPodcasts(
            screenName: String = "",
            source: Int = 0,
            sectionId: Int = 0,
            sectionName: String = ""
        ): NavDirections {
            return NavLeanbackMainGraphDirections.toLeanbackPodcasts(
                screenName,
                source,
                sectionId,
                sectionName
            )
        }

        /**
         * includeDisabled defaults to false, and mediaId defaults to 0 alongside an empty
         * uniqueNameOrId.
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
         * Leaving out sectionLocationId forwards 0 together with an empty screenName.
         */
        fun toLeanbackMainFragment(
            screenName: String = "",
            sectionLocationId: Int = 0
        ): NavDirections {
            return NavLeanbackMainGraphDirections.toLeanbackMainFragment(
                screenName,
                sectionLocationId
            )
        }
    }
}
