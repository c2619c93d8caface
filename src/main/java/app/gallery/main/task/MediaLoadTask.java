package app.gallery.main.task;

import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import app.gallery.main.adapter.MediaAdapter;

/**
 * Lists a folder's files with the given endings (any file when none is given), newest first, in
 * the background; then adds them to the tab's adapter, hides the spinner and shows the tab's
 * no-items layout when nothing was found. A missing folder lists nothing.
 */
public abstract class MediaLoadTask extends AsyncTask<Void, Void, ArrayList<String>> {

    /**
     * Where WhatsApp keeps the statuses the user has viewed.
     */
    static File statusFolder() {
        return new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
    }

    private final ProgressBar progressBar;
    private final File folder;
    private final String[] endings;

    MediaLoadTask(ProgressBar progressBar, File folder, String... endings) {
        this.progressBar = progressBar;
        this.folder = folder;
        this.endings = endings;
    }

    abstract MediaAdapter adapter();

    abstract LinearLayout noItemsLayout();

    @Override
    protected ArrayList<String> doInBackground(Void... voids) {
        ArrayList<String> paths = new ArrayList<>();
        File[] files = folder.listFiles();
        if (files == null) {
            return paths;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        for (File file : files) {
            if (file.isFile() && hasEnding(file.getName().toLowerCase())) {
                paths.add(file.getPath());
            }
        }
        return paths;
    }

    private boolean hasEnding(String name) {
        for (String ending : endings) {
            if (name.endsWith(ending)) {
                return true;
            }
        }
        return endings.length == 0;
    }

    @Override
    protected void onPostExecute(ArrayList<String> paths) {
        adapter().addItems(paths);
        adapter().updateItems();
        progressBar.setVisibility(View.GONE);
        noItemsLayout().setVisibility(paths.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
