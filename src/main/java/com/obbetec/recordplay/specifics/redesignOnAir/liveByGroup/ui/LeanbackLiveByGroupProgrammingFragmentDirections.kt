/*
 * Gives the live-by-group programming screen access to the main graph's shared actions. Every
 * companion function only delegates to NavLeanbackMainGraphDirections with its arguments in the
 * same order and returns that NavDirections.
 */
package com.obbetec.recordplay.specifics.redesignOnAir.liveByGroup.ui

import androidx.navigation.NavDirections

import com.obbetec.recordplay.NavLeanbackMainGraphDirections

/**
 * No instances can be made, so callers use the companion functions directly, for example
 * toOnAirFragment().
 */
class LeanbackLiveByGroupProgrammingFragmentDirections private constructor()  {
  companion object {
    public fun toOnAirFragment(): NavDirections =
        NavLeanbackMainGraphDirections.toOnAirFragment()

    public fun toOnAirLiveByGroup(liveGroupName: String = "", liveGroupId: Int = 0):
        NavDirections = NavLeanbackMainGraphDirections.toOnAirLiveByGroup(liveGroupName,
        liveGroupId)

    /**
     * Takes no arguments, so this call passes no values to the target.
     */
    public fun toOnAirLiveByGroupProgramming(): NavDirections =
        NavLeanbackMainGraphDirections.toOnAirLiveByGroupProgramming()

    public fun toLeanbackCategory(screenName: String = "", source: Int = 0,
        sectionId: Int = 0, sectionName: String = ""): NavDirections =
        NavLeanbackMainGraphDirections.toLeanbackCategory(screenName, source,
        sectionId, sectionName)

    /**
     * Leaving out all arguments sends screenName and sectionName as empty strings and source and
     * sectionId as 0.
     */
    public fun toVerticalGridFragment(screenName: String = "", source: Int = 0,
        sectionId: Int = 0, sectionName: String = ""): NavDirections =
        NavLeanbackMainGraphDirections.toVerticalGridFragment(screenName, source,
        sectionId, sectionName)

    public fun toLeanbackPodcasts(screenName: String = "", source: Int = 0,
        sectionId: Int = 0, sectionName: String = ""): NavDirections =
        NavLeanbackMainGraphDirections.toLeanbackPodcasts(screenName, source,
        sectionId, sectionName)

    public fun toAppMediaDetailFragment(uniqueNameOrId: String = "", includeDisabled: Boolean =
        false, mediaId: Int = 0, mediaName: String = ""): NavDirections =
        NavLeanbackMainGraphDirections.toAppMediaDetailFragment(uniqueNameOrId, includeDisabled,
        mediaId, mediaName)

    /**
     * Called with no arguments, this gives an empty screenName and a sectionLocationId of 0.
     */
    public fun toLeanbackMainFragment(screenName: String = "", sectionLocationId: Int = 0):
        NavDirections = NavLeanbackMainGraphDirections.toLeanbackMainFragment(screenName,
        sectionLocationId)
  }
}
