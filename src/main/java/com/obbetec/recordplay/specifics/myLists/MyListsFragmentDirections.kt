/*
 * Gives this screen's navigation actions as static factories, each passing its arguments unchanged
 * and in the same order to the matching NavLeanbackMainGraphDirections action. Defaults of empty
 * strings, 0 and false let callers leave out any argument.
 */
package com.obbetec.recordplay.specifics.myLists

import androidx.navigation.NavDirections

import com.obbetec.recordplay.NavLeanbackMainGraphDirections

/**
 * The private constructor allows the class to be used only through its companion functions.
 */
class MyListsFragmentDirections private constructor() {
    companion object {
        /**
         * Destinations without parameters forward with no arguments.
         */
        fun toOnAirFragment(): NavDirections = NavLeanbackMainGraphDirections.toOnAirFragment()

        fun toOnAirLiveByGroup(liveGroupName: String = "", liveGroupId: Int = 0): NavDirections = NavLeanbackMainGraphDirections.toOnAirLiveByGroup(liveGroupName, liveGroupId)

        fun toOnAirLiveByGroupProgramming(): NavDirections = NavLeanbackMainGraphDirections.toOnAirLiveByGroupProgramming()

        /**
         * This function and the next two share the same four parameters and differ only in the
         * graph action they call.
         */
        fun toLeanbackCategory(screenName: String = "", source: Int = 0, sectionId: Int = 0, sectionName: String = ""): NavDirections = NavLeanbackMainGraphDirections.toLeanbackCategory(screenName,source,sectionId,sectionName)

        fun toVerticalGridFragment(screenName: String = "", source: Int = 0, sectionId: Int = 0, sectionName: String = ""): NavDirections = NavLeanbackMainGraphDirections.toVerticalGridFragment(screenName,source,sectionId,sectionName)

        fun toLeanbackPodcasts(screenName: String = "", source: Int = 0, sectionId: Int = 0, sectionName: String = ""): NavDirections = NavLeanbackMainGraphDirections.toLeanbackPodcasts(screenName,source,sectionId,sectionName)

        /**
         * Both an identifier string and a numeric id with a name can be passed; which of them the
         * destination uses is left to it.
         */
        fun toAppMediaDetailFragment(uniqueNameOrId: String = "", includeDisabled: Boolean = false, mediaId: Int = 0, mediaName: String = ""): NavDirections = NavLeanbackMainGraphDirections.toAppMediaDetailFragment(uniqueNameOrId, includeDisabled, mediaId, mediaName)

        fun toLeanbackMainFragment(screenName: String = "", sectionLocationId: Int = 0): NavDirections = NavLeanbackMainGraphDirections.toLeanbackMainFragment(screenName, sectionLocationId)
    }
}
