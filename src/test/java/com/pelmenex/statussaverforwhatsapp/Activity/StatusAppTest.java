package com.pelmenex.statussaverforwhatsapp.Activity;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelmenex.statussaverforwhatsapp.Classes.AdCounter;
import com.pelmenex.statussaverforwhatsapp.Classes.FileSaver;
import com.pelmenex.statussaverforwhatsapp.R;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * What the tests share: the device's folders, the storage grant, the app's start, and reading
 * a grid as the screen shows it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StatusAppTest {

    @Before
    public void resetProcessState() throws Exception {
        // Background work runs at once; its result reaches the main thread when it idles.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        AdCounter.imageClicks = 1;
        AdCounter.videoClicks = 1;
        FileSaver.imageSaveCount = 1;
        FileSaver.videoSaveCount = 1;
        // FileProvider keeps each authority's roots for the life of the process, but every test has
        // its own external storage.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    static File statusFolder() {
        return new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
    }

    static File savedFolder() {
        return new File(Environment.getExternalStorageDirectory(), "Download/Status Saver");
    }

    static File writeFile(File folder, String name, String content, long modified) throws IOException {
        folder.mkdirs();
        File file = new File(folder, name);
        FileOutputStream out = new FileOutputStream(file);
        out.write(content.getBytes("UTF-8"));
        out.close();
        file.setLastModified(modified);
        return file;
    }

    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    static MainActivity startMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity;
    }

    /**
     * The view of the tab (0 Image, 1 Video, 2 Saved) after moving to it, with its load done.
     */
    static View tab(MainActivity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        pager.setCurrentItem(index);
        settle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /**
     * An interstitial that reports itself ready, then fails to show.
     */
    static StartAppAd adThatFailsToShow(Context context) {
        return new StartAppAd(context) {
            @Override
            public boolean isReady() {
                return true;
            }

            @Override
            public void showAd(AdDisplayListener listener) {
                listener.adNotDisplayed(this);
            }
        };
    }

    static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The names of the analytics events logged so far, in order.
     */
    static List<String> loggedEvents() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            events.add(item.msg.split(" ")[0]);
        }
        return events;
    }

    /**
     * The file names the grid's cells show, in order.
     */
    static List<String> cellNames(RecyclerView grid) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 720, 1280);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(String.valueOf(grid.getChildAt(i).getContentDescription()));
        }
        return names;
    }
}
