/*
 * Shows the image grid. onCreateView inflates the layout, builds a three-column grid with equal
 * padding round each cell, installs an adapter that starts empty, starts an ImageLoadTask with the
 * progress bar, and hooks up pull-to-refresh. Taps reach ImageClickListener through the adapter's
 * callback, and that listener uses this fragment's ad and startActivity. The adapter and
 * empty-state layout are static, so the refresh task reaches them through the class, and each new
 * view replaces them.
 */
package app.gallery.ui;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.pelmenex.statussaverforwhatsapp.R;

import java.util.ArrayList;

import app.gallery.main.adapter.ImageAdapter;
import app.gallery.main.listener.ImageClickCallback;
import app.gallery.main.task.ImageLoadTask;

public class ImageFragment extends Fragment {
    /**
     * Reassigned on every onCreateView, so it always refers to the adapter of the most recently
     * created view.
     */
    public static ImageAdapter imageAdapter;
    public static LinearLayout noItemsLayout;
    View rootView;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    SwipeRefreshLayout swipeRefresh;
    ProgressBar progressBar;
    StartAppAd ad;
    /**
     * Built when the fragment is constructed, before any view exists; it only holds this fragment
     * and reads ad when a tap arrives.
     */
    ImageClickCallback clickListener = new ImageClickListener(this);

    @Override
    public void onResume() {
        super.onResume();
        // Preload a video ad if none is ready yet
        if (!ad.isReady()) {
            ad.loadAd(StartAppAd.AdMode.VIDEO);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        rootView = layoutInflater.inflate(R.layout.fragment_image, viewGroup, false);
        recyclerView = rootView.findViewById(R.id.recyclerViewMedia);
        swipeRefresh = rootView.findViewById(R.id.swipe_refresh);
        // Created here, so onResume() relies on the view having been made first.
        ad = new StartAppAd(getActivity());
        progressBar = rootView.findViewById(R.id.progressbar);
        noItemsLayout = rootView.findViewById(R.id.no_items_layout);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Each side of every cell gets 8 px, so two neighbouring cells sit 8 + 8 = 16 px apart
        // while the grid's outer edge gets 8.
        recyclerView.addItemDecoration(new ImageSpacingDecoration(8));
        imageAdapter = new ImageAdapter(new ArrayList<String>(), getActivity(), clickListener);
        recyclerView.setAdapter(imageAdapter);
        new ImageLoadTask(getActivity(), progressBar).execute();
        swipeRefresh.setColorSchemeColors(getActivity().getResources().getColor(R.color.colorPrimary));
        // The listener keeps this fragment so its delayed task can reach the progress bar and the
        // refresh spinner.
        swipeRefresh.setOnRefreshListener(new ImageRefreshListener(this));
        return rootView;
    }

    public class ImageSpacingDecoration extends RecyclerView.ItemDecoration {

        private int spacing;

        public ImageSpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = spacing;
            outRect.top = spacing;
            outRect.left = spacing;
            outRect.right = spacing;
        }
    }
}
