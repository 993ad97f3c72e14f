package app.videos;

import androidx.activity.i_2;

public final class BackPressCallback extends i_2 {
    public final VideosFragment fragment;

    public BackPressCallback(VideosFragment fragment) {
        this.fragment = fragment;
        super(true);
    }

    @Override
    public final void a() {
        fragment.U().onBackPressed();
    }
}
