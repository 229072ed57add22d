/*
 * Holds in-memory lists of live events and live event grids, with a shared instance returned by
 * default(). Store calls insert or replace by id, deletes remove by id, and lookups scan the list.
 * Each change assigns a new list, so a list a caller already read stays unchanged.
 */
package com.fennobex.encriptaWorkers.live

import com.fennobex.ottvs.models.LiveEvent
import com.fennobex.ottvs.models.LiveEventGrid

class LiveDataStore {

    var liveEvents: List<LiveEvent> = listOf()
    var liveEventGrids: List<LiveEventGrid> = listOf()

    /**
     * Returns the first entry with this id, or null if none has it.
     */
    fun liveEventWithId(liveEventId: Int): LiveEvent? {
        return liveEvents.find { it.id == liveEventId }
    }

    fun liveEventGridWithId(liveEventGridId: Int): LiveEventGrid? {
        return liveEventGrids.find { it.id == liveEventGridId }
    }

    fun liveEventsWithIds(liveEventIds: List<Int>): List<LiveEvent> {
        return liveEvents.filter { liveEventIds.contains(it.id) }
    }

    fun liveEventGridsWithIds(liveEventGridIds: List<Int>): List<LiveEventGrid> {
        return liveEventGrids.filter { liveEventGridIds.contains(it.id) }
    }

    /**
     * Drops any entry with the same id, then appends this one, so a replaced event moves to the
     * end; null is ignored.
     */
    fun storeLiveEvent(liveEvent: LiveEvent?) {
        liveEvent?.let { event ->
            liveEvents = liveEvents.filter { it.id != event.id } + event
        }
    }

    fun storeLiveEventGrid(liveEventGrid: LiveEventGrid?) {
        liveEventGrid?.let { grid ->
            liveEventGrids = liveEventGrids.filter { it.id != grid.id } + grid
        }
    }

    /**
     * Stores items one by one, so a later duplicate id in the input wins.
     */
    fun storeLiveEvents(liveEvents: List<LiveEvent>?) {
        liveEvents?.forEach { storeLiveEvent(it) }
    }

    fun storeLiveEventGrids(liveEventGrids: List<LiveEventGrid>?) {
        liveEventGrids?.forEach { storeLiveEventGrid(it) }
    }

    fun deleteLiveEvent(liveEvent: LiveEvent?) {
        liveEvent?.let { deleteLiveEventWithId(it.id) }
    }

    fun deleteLiveEventGrid(liveEventGrid: LiveEventGrid?) {
        liveEventGrid?.let { deleteLiveEventGridWithId(it.id) }
    }

    fun deleteLiveEventWithId(liveEventId: Int) {
        liveEvents = liveEvents.filter { it.id != liveEventId }
    }

    fun deleteLiveEventGridWithId(liveEventGridId: Int) {
        liveEventGrids = liveEventGrids.filter { it.id != liveEventGridId }
    }

    companion object {
        /**
         * Built once with the companion; the public constructor still allows other instances.
         */
        private val singleton = LiveDataStore()
        fun default(): LiveDataStore = singleton
    }
}
