/*
 * Lists every regular file of the saved folder into the Saved tab's grid, using SavedFragment's
 * static adapter and no-items layout.
 */
package app.gallery.main.task;

import android.content.Context;
import android.os.Environment;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.pelmenex.statussaverforwhatsapp.R;

import java.io.File;

import app.gallery.main.adapter.MediaAdapter;
import app.gallery.ui.SavedFragment;

/**
 * Fills the Saved tab with every file of the folder the save buttons write to.
 */
public class SavedLoadTask extends MediaLoadTask {

    public SavedLoadTask(Context context, ProgressBar progressBar) {
        // The folder is Downloads on external storage plus the app's name from resources. Passing
        // no endings makes hasEnding accept every file.
        super(progressBar, new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + context.getResources().getString(R.string.app_name)));
    }

    @Override
    MediaAdapter adapter() {
        return SavedFragment.savedAdapter;
    }

    @Override
    LinearLayout noItemsLayout() {
        return SavedFragment.noItemsLayout;
    }
}
