package app.gallery.main.adapter;

import android.content.Context;
import android.content.Intent;

import com.pelmenex.statussaverforwhatsapp.Activity.PlayVideoActivity;
import com.pelmenex.statussaverforwhatsapp.Activity.ShowActivity;

import java.util.ArrayList;

/**
 * The Saved tab's grid. A tap opens an image in ShowActivity and a video in PlayVideoActivity,
 * each with the saved files of its own kind, so swiping stays within that kind.
 */
public class SavedAdapter extends MediaAdapter {

    public SavedAdapter(ArrayList<String> savedList, Context context) {
        super(savedList, context);
    }

    @Override
    void onItemClick(int position) {
        String path = fileList.get(position);
        boolean video = isVideo(path);
        ArrayList<String> sameKind = new ArrayList<>();
        for (String file : fileList) {
            if (isVideo(file) == video) {
                sameKind.add(file);
            }
        }
        Intent intent = new Intent(context, video ? PlayVideoActivity.class : ShowActivity.class);
        intent.putExtra("position", sameKind.indexOf(path));
        intent.putStringArrayListExtra(video ? "videoList" : "imageList", sameKind);
        context.startActivity(intent);
    }
}
