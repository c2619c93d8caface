package com.pelmenex.statussaverforwhatsapp.Activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pelmenex.statussaverforwhatsapp.R;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

/**
 * The app's start, with Robolectric as its host (see README): puts the files of the folder given
 * as -Dstatuses into the device's status folder, grants storage as the user would, starts
 * MainActivity and prints each tab's title with the files it lists.
 */
public class LaunchApp extends StatusAppTest {

    @Test
    public void launch() throws Exception {
        statusFolder().mkdirs();
        File[] given = System.getProperty("statuses") == null ? null : new File(System.getProperty("statuses")).listFiles();
        if (given != null) {
            for (File file : given) {
                Files.copy(file.toPath(), new File(statusFolder(), file.getName()).toPath(), StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
        grantStorage();
        MainActivity activity = startMain();

        TabLayout tabs = activity.findViewById(R.id.tabs);
        int[] grids = {R.id.recyclerViewMedia, R.id.recyclerView_video, R.id.recyclerViewMedia};
        for (int i = 0; i < tabs.getTabCount(); i++) {
            View tab = tab(activity, i);
            List<String> names = cellNames((RecyclerView) tab.findViewById(grids[i]));
            boolean empty = tab.findViewById(R.id.no_items_layout).getVisibility() == View.VISIBLE;
            System.out.println(tabs.getTabAt(i).getText() + ": " + (empty ? "No items" : String.join(", ", names)));
        }
    }
}
