/*
 * Shows the saved-files grid the same way the image tab does, but with no ad and an adapter that
 * gets no click callback. onCreateView inflates the layout, sets a three-column grid with equal
 * cell padding, installs an empty SavedAdapter, starts a SavedLoadTask with the progress bar and
 * wires pull-to-refresh. The adapter and empty-state layout are static so SavedRefreshTask can
 * reach them through the class, and each onCreateView replaces both.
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

import com.pelmenex.statussaverforwhatsapp.R;

import java.util.ArrayList;

import app.gallery.main.adapter.SavedAdapter;
import app.gallery.main.task.SavedLoadTask;

public class SavedFragment extends Fragment {
    /**
     * Overwritten on each onCreateView, so SavedRefreshTask always acts on whichever adapter was
     * made last.
     */
    public static SavedAdapter savedAdapter;
    public static LinearLayout noItemsLayout;
    View rootView;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    SwipeRefreshLayout swipeRefresh;
    ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.fragment_saved, viewGroup, false);
        recyclerView = rootView.findViewById(R.id.recyclerViewMedia);
        swipeRefresh = rootView.findViewById(R.id.swipe_refresh);
        progressBar = rootView.findViewById(R.id.progressbar);
        noItemsLayout = rootView.findViewById(R.id.no_items_layout);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // 8 px on every side of each cell gives 16 px between neighbours and 8 px at the outer
        // edge.
        recyclerView.addItemDecoration(new SavedSpacingDecoration(8));
        savedAdapter = new SavedAdapter(new ArrayList<String>(), getActivity());
        recyclerView.setAdapter(savedAdapter);
        new SavedLoadTask(getActivity(), progressBar).execute();
        swipeRefresh.setColorSchemeColors(getActivity().getResources().getColor(R.color.colorPrimary));
        // The listener holds this fragment so the delayed task can stop its spinner.
        swipeRefresh.setOnRefreshListener(new SavedRefreshListener(this));
        return rootView;
    }

    public class SavedSpacingDecoration extends RecyclerView.ItemDecoration {

        private int spacing;

        public SavedSpacingDecoration(int spacing) {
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
