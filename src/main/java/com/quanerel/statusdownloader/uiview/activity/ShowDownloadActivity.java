/*
 * Lists saved statuses held by MainViewModel. onCreate inflates the binding, gets the
 * activity-scoped MainViewModel and observes its savedStatuses with a SavedStatusObserver that
 * receives this activity. onResume then calls fetchSavedStatus, so the data is reloaded each time
 * the screen returns to the foreground, and the observer reacts to every new value. The back arrow
 * and rlSelection get click listeners built with this activity.
 */
package com.quanerel.statusdownloader.uiview.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.quanerel.statusdownloader.R;
import com.quanerel.statusdownloader.data.MainViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.listeners.SupportClickListener;
import app.listeners.VolumeClickListener;

import binding.ShowDownloadBinding;

import kotlin.jvm.functions.Function0;

import common.BaseStatusActivity;

import kotlin.jvm.internal.Lambda;

import observer.SavedStatusObserver;

import adapter.SavedItemsAdapter;

public final class ShowDownloadActivity extends BaseStatusActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Inflation waits for the first getBinding call, which is setContentView in onCreate, because
     * the activity has no inflater while its constructor runs.
     */
    public final Lazy binding;
    public MainViewModel viewModel;
    public SavedItemsAdapter adapter;


    public ShowDownloadActivity() {
        Function0 bindingFactory = new BindingFactory();
        this.binding = LazyKt.lazy(bindingFactory);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().rootView);

        // ViewModelProvider keeps one MainViewModel per activity across configuration changes; it
        // must be assigned here because onResume, which always follows onCreate, dereferences
        // viewModel.
        viewModel = new ViewModelProvider(this).get(MainViewModel.class);


        // With this activity as lifecycle owner, values are delivered only while the screen is at
        // least started, and the observer is removed when it is destroyed.
        viewModel.savedStatuses.observe(this,new SavedStatusObserver(this));

        getBinding().backArrow.setOnClickListener(new SupportClickListener(this, 1));
        getBinding().rlSelection.setOnClickListener(new VolumeClickListener(this, 1));
    }

    public final ShowDownloadBinding getBinding() {
        return (ShowDownloadBinding) this.binding.getValue();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This runs on the first display as well as after each return, so onCreate needs no fetch
        // of its own.
        this.viewModel.fetchSavedStatus();
    }

    /**
     * Uses the same fail-fast lookup as the viewer screens, where id tracks the view being checked
     * so a missing one is named in the exception. animationsaved, cardsaved, selectedApp, title
     * and titlee are only checked for presence. The root is cast to ConstraintLayout and passed in
     * with the other four views.
     */
    private final class BindingFactory extends Lambda implements Function0 {

        BindingFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            View view = ShowDownloadActivity.this.getLayoutInflater().inflate(R.layout.activity_show_download, (ViewGroup) null, false);
            int id = R.id.animationsaved;
            if (((ImageView) ViewBindings.findChildViewById(view, R.id.animationsaved)) != null) {
                id = R.id.back_arrow;
                ImageView imageView2 = ViewBindings.findChildViewById(view, R.id.back_arrow);
                if (imageView2 != null) {
                    id = R.id.cardsaved;
                    if (((CardView) ViewBindings.findChildViewById(view, R.id.cardsaved)) != null) {
                        id = R.id.rlSelection;
                        RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(view, R.id.rlSelection);
                        if (relativeLayout2 != null) {
                            id = R.id.rlanimsaved;
                            RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(view, R.id.rlanimsaved);
                            if (relativeLayout3 != null) {
                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                id = R.id.rvsaveditems;
                                RecyclerView recyclerView2 = ViewBindings.findChildViewById(view, R.id.rvsaveditems);
                                if (recyclerView2 != null) {
                                    id = R.id.selectedApp;
                                    if (((TextView) ViewBindings.findChildViewById(view, R.id.selectedApp)) != null) {
                                        id = R.id.title;
                                        if (((TextView) ViewBindings.findChildViewById(view, R.id.title)) != null) {
                                            id = R.id.titlee;
                                            if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.titlee)) != null) {
                                                return new ShowDownloadBinding(constraintLayout,  imageView2, relativeLayout2, relativeLayout3, recyclerView2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

}
