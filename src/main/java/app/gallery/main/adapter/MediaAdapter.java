/*
 * Shows a list of file paths as a grid of pictures and leaves taps to subclasses. addItems and
 * clearItems change the shared list without redrawing, so callers follow them with updateItems.
 * Each bind decodes its cell's picture from the file: a frame for .mp4 paths and a downsampled
 * bitmap for anything else.
 */
package app.gallery.main.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmenex.statussaverforwhatsapp.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of file paths, each cell showing the file's picture (for a video, a frame of it).
 */
public abstract class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.ViewHolder> {

    /**
     * Kept as given, so the caller's list and the grid see the same changes.
     */
    final ArrayList<String> fileList;
    final Context context;

    MediaAdapter(ArrayList<String> fileList, Context context) {
        this.fileList = fileList;
        this.context = context;
    }

    public void addItems(List<String> files) {
        fileList.addAll(files);
    }

    public void clearItems() {
        fileList.clear();
    }

    public void updateItems() {
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout's root must be an ImageView, since ViewHolder casts the inflated view to one.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_media, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String path = fileList.get(position);
        Bitmap picture;
        if (isVideo(path)) {
            picture = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND);
        } else {
            // A quarter of each side is plenty for a third of the screen's width.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 4;
            picture = BitmapFactory.decodeFile(path, options);
        }
        holder.thumbnail.setImageBitmap(picture);
        // The tests read the file name back from the content description to learn the grid's
        // order.
        holder.thumbnail.setContentDescription(new File(path).getName());
    }

    @Override
    public int getItemCount() {
        return fileList.size();
    }

    abstract void onItemClick(int position);

    /**
     * Only the name's ending counts, ignoring case: clip.MP4 is a video, and a file with any other
     * ending is decoded as an image.
     */
    static boolean isVideo(String path) {
        return path.toLowerCase().endsWith(".mp4");
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView thumbnail;

        ViewHolder(View view) {
            super(view);
            thumbnail = (ImageView) view;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // A click during a data change can yield NO_POSITION, which is dropped instead of
            // reaching onItemClick as -1.
            if (position != RecyclerView.NO_POSITION) {
                onItemClick(position);
            }
        }
    }
}
