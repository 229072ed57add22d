/*
 * Exposes the main navigation graph's shared actions to the live-by-group screen. Each companion
 * function passes its arguments unchanged to NavLeanbackMainGraphDirections and returns the
 * resulting NavDirections for a NavController to follow.
 */
package com.obbetec.recordplay.specifics.redesignOnAir.liveByGroup.ui

import androidx.navigation.NavDirections

import com.obbetec.recordplay.NavLeanbackMainGraphDirections

/**
 * The private constructor leaves the companion functions as the only entry points, so no instance
 * is ever created.
 */
class LeanbackLiveByGroupFragmentDirections private constructor()  {
  companion object {
    public fun toOnAirFragment(): NavDirections =
        NavLeanbackMainGraphDirections.toOnAirFragment()

    /**
     * Omitted arguments fall back to an empty name and id 0, and these are passed on as they are.
     */
    public fun toOnAirLiveByGroup(liveGroupName: String = "", liveGroupId: Int = 0):
        NavDirections = NavLeanbackMainGraphDirections.toOnAirLiveByGroup(liveGroupName,
        liveGroupId)

    public fun toOnAirLiveByGroupProgramming(): NavDirections =
        NavLeanbackMainGraphDirections.toOnAirLiveByGroupProgramming()

    /**
     * The category, vertical grid and podcast actions share the same four arguments and defaults.
     */
    public fun toLeanbackCategory(screenName: String = "", source: Int = 0,
        sectionId: Int = 0, sectionName: String = ""): NavDirections =
        NavLeanbackMainGraphDirections.toLeanbackCategory(screenName, source,
        sectionId, sectionName)

    public fun toVerticalGridFragment(screenName: String = "", source: Int = 0,
        sectionId: Int = 0, sectionName: String = ""): NavDirections =
        NavLeanbackMainGraphDirections.toVerticalGridFragment(screenName, source,
        sectionId, sectionName)

    public fun toLeanbackPodcasts(screenName: String = "", source: Int = 0,
        sectionId: Int = 0, sectionName: String = ""): NavDirections =
        NavLeanbackMainGraphDirections.toLeanbackPodcasts(screenName, source,
        sectionId, sectionName)

    /**
     * includeDisabled defaults to false when the caller leaves it out.
     */
    public fun toAppMediaDetailFragment(uniqueNameOrId: String = "", includeDisabled: Boolean =
        false, mediaId: Int = 0, mediaName: String = ""): NavDirections =
        NavLeanbackMainGraphDirections.toAppMediaDetailFragment(uniqueNameOrId,
        includeDisabled, mediaId, mediaName)

    public fun toLeanbackMainFragment(screenName: String = "", sectionLocationId: Int = 0):
        NavDirections = NavLeanbackMainGraphDirections.toLeanbackMainFragment(screenName,
        sectionLocationId)
  }
}
