package com.zalrenix.lalifa.utils.video;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;

import com.zalrenix.lalifa.utils.FileUtils;

import java.io.FileOutputStream;

/**
 * 视频封面：a frame of a video as a bitmap, saved as a PNG in FileUtils.getSDRoot().
 */
public class VideoUtils {
    private static final VideoUtils INSTANCE = new VideoUtils();

    public static VideoUtils getInstance() {
        return INSTANCE;
    }

    /** The first frame of the video scaled to width x height; kind is the thumbnail kind of MediaStore (1 mini). */
    public Bitmap getVideoThumbnail(String videoPath, int width, int height, int kind) {
        // Any failure to read the file gives null rather than an exception.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap bitmap = null;
        try {
            retriever.setDataSource(videoPath);
            bitmap = retriever.getFrameAtTime(0);
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                // The release has its own try, so a failure there cannot replace a frame already
                // read.
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // OPTIONS_RECYCLE_INPUT recycles the full-size frame, so only the scaled bitmap stays
        // usable.
        return bitmap == null ? null : ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }

    public void saveBitmap(Bitmap bitmap, String name) {
        if (bitmap == null) return;
        // An existing file of that name is overwritten. The stream closes even when compress
        // fails.
        try (FileOutputStream out = new FileOutputStream(FileUtils.getSDRoot() + name + ".png")) {
            // PNG is lossless and ignores the quality of 90.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
