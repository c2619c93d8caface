/*
 * Shows the video grid. onCreateView inflates the layout, creates the interstitial, builds a
 * three-column grid with equal cell padding, installs an empty VideoAdapter wired to
 * VideoClickListener, starts a VideoLoadTask with the progress bar and hooks up pull-to-refresh.
 * onResume then preloads a video ad, relying on onCreateView having created it first. The adapter
 * and empty-state layout are static so VideoRefreshTask reaches them through the class, and each
 * new view replaces them.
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

import app.gallery.main.adapter.VideoAdapter;
import app.gallery.main.listener.VideoClickCallback;
import app.gallery.main.task.VideoLoadTask;

public class VideoFragment extends Fragment {
    public static VideoAdapter videoAdapter;
    public static LinearLayout noItemsLayout;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefresh;
    LinearLayoutManager layoutManager;
    View rootView;
    ProgressBar progressBar;
    StartAppAd ad;
    /**
     * Made at construction and holds only this fragment; it reads ad when a tap arrives, after the
     * view exists.
     */
    VideoClickCallback clickListener = new VideoClickListener(this);

    @Override
    public void onResume() {
        super.onResume();
        // Preload a video ad if none is ready yet
        if (!ad.isReady()) {
            ad.loadAd(StartAppAd.AdMode.VIDEO);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = layoutInflater.inflate(R.layout.fragment_video, viewGroup, false);
        recyclerView = rootView.findViewById(R.id.recyclerView_video);
        swipeRefresh = rootView.findViewById(R.id.swipe_refresh);
        // Must be set here because onResume, which the fragment lifecycle runs after onCreateView,
        // calls isReady on it.
        ad = new StartAppAd(getActivity());
        progressBar = rootView.findViewById(R.id.progressbar);
        noItemsLayout = rootView.findViewById(R.id.no_items_layout);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // 8 px on each side of every cell gives 16 px between neighbours and 8 px at the outer
        // edge.
        recyclerView.addItemDecoration(new VideoSpacingDecoration(8));
        videoAdapter = new VideoAdapter(new ArrayList<String>(), getActivity(), clickListener);
        recyclerView.setAdapter(videoAdapter);
        new VideoLoadTask(getActivity(), progressBar).execute();
        swipeRefresh.setColorSchemeColors(getActivity().getResources().getColor(R.color.colorPrimary));
        // The listener keeps this fragment so its delayed task can stop this spinner.
        swipeRefresh.setOnRefreshListener(new VideoRefreshListener(this));
        return rootView;
    }

    public class VideoSpacingDecoration extends RecyclerView.ItemDecoration {

        private int spacing;

        public VideoSpacingDecoration(int spacing) {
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
