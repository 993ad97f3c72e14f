/*
 * Holds image, video and saved-status lists as LiveData and fills them in coroutines. Saved
 * statuses come from the repository on the view model scope's IO dispatcher. Images and videos are
 * loaded on a private main-thread scope that onCleared cancels.
 */
package com.quanerel.statusdownloader.data

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import model.MediaFile
import models.StatusFile
import app.statussaver2.StatusSaverState
import app.statussaver.StatusRepository
import storage.loadStatusImages
import storage.loadStatusVideos

class MainViewModel(@JvmField val repository: StatusRepository) :ViewModel() {
    @JvmField val statusImages = MutableLiveData<ArrayList<MediaFile>>()

    @JvmField val statusVideos = MutableLiveData<ArrayList<MediaFile>>()
    @JvmField val savedStatuses = MutableLiveData<List<StatusFile>>()
    /**
     * With a supervisor job, a failure in one launched loader does not cancel the other loaders on
     * this scope.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    init {
        repository.getSavedStatuses()
    }

    fun fetchSavedStatus(){
        val list = StatusSaverState.INSTANCE
        val statuses = savedStatuses.value
        Log.d("StatusSaverInfo", "fetchSavedStatus: ${statuses?.size}")
        viewModelScope.launch(Dispatchers.IO) {
            async {
                // postValue is used because this runs on an IO thread, not the main thread.
                savedStatuses.postValue(repository.getSavedStatuses())
            }.await()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops image and video loads still running; viewModelScope work is cancelled separately
        // by the framework.
        job.cancel()
    }

    fun fetchStatusImages() {
        try {
            scope.launch {
                loadStatusImages(this@MainViewModel)
            }
        } catch (ex: Exception) {
        }
    }
    fun fetchStatusVideos() {
        try {
            scope.launch {
                loadStatusVideos(this@MainViewModel)
            }
        } catch (ex: Exception) {}
    }

}
