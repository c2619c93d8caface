package com.pelmenex.statussaverforwhatsapp.Classes;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a status into the saved folder. The counters count saves since the last interstitial:
 * at 2 the next save is the ad-gated one.
 */
public class FileSaver {
    public static int imageSaveCount = 1;
    public static int videoSaveCount = 1;

    /**
     * Makes the destination's folder when missing, copies the bytes and tells the media scanner,
     * so the copy shows in the gallery.
     */
    public static void copyFile(Context context, File source, File destination) throws IOException {
        // A folder that can't be made shows as the FileNotFoundException of the copy below.
        destination.getParentFile().mkdirs();
        InputStream in = new FileInputStream(source);
        try {
            OutputStream out = new FileOutputStream(destination);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        MediaScannerConnection.scanFile(context, new String[]{destination.getPath()}, null, null);
    }
}
