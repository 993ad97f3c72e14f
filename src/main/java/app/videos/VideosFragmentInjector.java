package app.videos;

/** Injects members into VideosFragment. */
public interface VideosFragmentInjector {
    void injectVideosFragment();
}
