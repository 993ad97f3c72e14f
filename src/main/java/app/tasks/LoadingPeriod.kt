package app.tasks

/** A period of media that loads in steps; [callback] is asked to continue until it is released. */
class LoadingPeriod(val callback: Callback?) {
  @Volatile var released = false

  fun interface Callback {
    fun onContinueLoadingRequested(period: LoadingPeriod)
  }
}
