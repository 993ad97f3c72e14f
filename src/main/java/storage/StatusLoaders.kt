package storage

import android.net.Uri
import android.os.Build

import app.statussaver2.StatusSaverState

import com.quanerel.statusdownloader.data.MainViewModel

import model.MediaFile

import sorting.FileComparators

private val imageEndings = listOf(".jpg", ".jpeg", ".png", ".gif", ".webp")

/** Fills [MainViewModel.statusImages] with the selected app's status images, newest first. */
fun loadStatusImages(viewModel: MainViewModel) {
  viewModel.statusImages.value = loadStatuses(viewModel, StatusSaverState.typeOneItems) { name ->
    imageEndings.any { name.endsWith(it, ignoreCase = true) }
  }
}

/** Fills [MainViewModel.statusVideos] with the selected app's status videos, newest first. */
fun loadStatusVideos(viewModel: MainViewModel) {
  viewModel.statusVideos.value = loadStatuses(viewModel, StatusSaverState.typeTwoItems) { name ->
    name.endsWith(".mp4", ignoreCase = true)
  }
}

/**
 * Refills [items] from the `.Statuses` folder below API 30, and from the folder tree the user
 * granted from API 30; with no tree granted the list stays empty.
 */
private fun loadStatuses(
  viewModel: MainViewModel,
  items: ArrayList<MediaFile>,
  accepts: (String) -> Boolean,
): ArrayList<MediaFile> {
  items.clear()
  val repository = viewModel.repository
  if (Build.VERSION.SDK_INT >= 30) {
    val files = runCatching { repository.getStatusDocumentFile().listFiles() }.getOrDefault(emptyArray())
    for (file in files.sortedByDescending { it.lastModified() }) {
      val name = file.name ?: continue
      if (accepts(name)) items.add(MediaFile(file.uri, name))
    }
  } else {
    val files = repository.getStatusFolder().listFiles() ?: emptyArray()
    for (file in files.sortedWith(FileComparators.ORDER)) {
      if (accepts(file.name)) items.add(MediaFile(Uri.fromFile(file), file.name))
    }
  }
  return items
}
