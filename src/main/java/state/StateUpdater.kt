package state

/** Holds a yes-or-no state that its owner sets through [update]. */
class StateUpdater(var state: Boolean = true) {
  fun update(value: Boolean) {
    state = value
  }
}
