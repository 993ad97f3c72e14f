/*
 * Callback contract with one hook; implementers put their follow-up work in onComplete.
 */
package app.listeners;

public interface ActionCallback {
    void onComplete();
}
