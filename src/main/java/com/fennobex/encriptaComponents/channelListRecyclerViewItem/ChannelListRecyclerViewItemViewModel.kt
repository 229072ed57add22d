/*
 * Loads one section and the channels of one location for a channel-list row, and exposes them as
 * LiveData. Each fetch creates its own worker, maps the models into view models, switches to the
 * main thread and publishes the result. Failures are reported through registerCrashlytics and then
 * pushed to the shared error stream. All subscriptions go into one CompositeDisposable, which is
 * disposed when the ViewModel is cleared, so results that arrive later are dropped.
 */
package com.fennobex.encriptaComponents.channelListRecyclerViewItem

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fennobex.encriptaWorkers.channel.ChannelWorker
import com.fennobex.encriptaWorkers.section.SectionLocalWorker
import com.fennobex.ottvs.OTTVS
import com.fennobex.ottvs.exceptions.registerCrashlytics
import com.fennobex.ottvs.models.Channel
import com.fennobex.ottvs.models.Section
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

class ChannelListRecyclerViewItemViewModel : ViewModel() {
    private val compositeDisposable = CompositeDisposable()

    private val _sectionViewModel = MutableLiveData<ChannelListRecyclerViewItemModels.SectionViewModel>()
    val sectionViewModel: LiveData<ChannelListRecyclerViewItemModels.SectionViewModel>
        get() = _sectionViewModel

    private val _channelViewModels = MutableLiveData<List<ChannelListRecyclerViewItemModels.ChannelViewModel>>()
    val channelViewModels: LiveData<List<ChannelListRecyclerViewItemModels.ChannelViewModel>>
        get() = _channelViewModels

    private val _error = MutableLiveData<Throwable>()
    val error: LiveData<Throwable>
        get() = _error


    override fun onCleared() {
        super.onCleared()

        // Disposing here cancels every fetch still in flight, so no callback can write to LiveData
        // after the ViewModel is gone.
        compositeDisposable.dispose()
    }

    fun fetchSection(sectionId: Int) {
        val worker = SectionLocalWorker()
        val disposable = worker.fetch(sectionId)
                .map { section -> viewModelFrom(section) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    _sectionViewModel.postValue(it)
                }, {
                    it.registerCrashlytics(it.message, OTTVS.currentUserId)

                    // Setting the value directly hands the throwable to active observers at once.
                    // The posted null follows on a later main-thread pass, so observers that
                    // attach later do not get the old error again.
                    _error.value = it
                    _error.postValue(null)
                })

        compositeDisposable.add(disposable)
    }

    fun fetchChannels(channelLocationId: Int) {
        val worker = ChannelWorker()
        val disposable = worker.fetchChannels(channelLocationId)
                .map { channels -> channels.map { channel -> viewModelFrom(channel) } }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    _channelViewModels.postValue(it)
                }, {
                    it.registerCrashlytics(it.message, OTTVS.currentUserId)

                    _error.value = it
                    _error.postValue(null)
                })

        compositeDisposable.add(disposable)
    }

    /**
     * An empty image URL becomes null, just like a missing one. Style and type are converted from
     * their raw values only when present.
     */
    private fun viewModelFrom(section: Section) = ChannelListRecyclerViewItemModels.SectionViewModel(
            id = section.id,
            name = section.name,
            imageURL = if (section.imageURL != null && section.imageURL!!.isNotEmpty()) section.imageURL!! else null,
            style = if (section.style != null) ChannelListRecyclerViewItemModels.SectionViewModel.SectionStyle.from(section.style!!.value) else null,
            type = if (section.type != null) ChannelListRecyclerViewItemModels.SectionViewModel.SectionType.from(section.type!!.value) else null)

    /**
     * name!! throws on a null name. Because this runs inside the map step, the exception reaches
     * the error callback in fetchChannels, and no list is emitted.
     */
    private fun viewModelFrom(channel: Channel) = ChannelListRecyclerViewItemModels.ChannelViewModel(
            id = channel.id,
            name = channel.name!!,
            imagePURL = if (channel.imagePURL != null && channel.imagePURL!!.isNotEmpty()) channel.imagePURL!! else null)
}
