/*
 * Remuxes part of a media file. Every track of the extractor is selected and added to an MP4
 * muxer, and the extractor seeks near the start time. Samples are then copied in file order until
 * one lies past the end time. The setters must all be called before clip(); times are
 * milliseconds, multiplied by 1000 for the extractor's microseconds.
 */
package com.zalrenix.lalifa.utils.video;

import android.app.Activity;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * 视频裁剪：copies the samples of filePath between startTime and endTime (ms) into
 * workingPath + outName, track by track, without re-encoding.
 */
public class VideoClip {
    private String filePath, workingPath, outName;
    private long startTime, endTime;

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setWorkingPath(String workingPath) {
        this.workingPath = workingPath;
    }

    public void setOutName(String outName) {
        this.outName = outName;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void clip(Activity activity) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        extractor.setDataSource(filePath);
        MediaMuxer muxer = new MediaMuxer(workingPath + outName, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        // The sample buffer is 1 MiB unless a track declares a larger KEY_MAX_INPUT_SIZE.
        int count = extractor.getTrackCount(), max = 1 << 20;
        int[] tracks = new int[count];
        for (int i = 0; i < count; i++) {
            MediaFormat format = extractor.getTrackFormat(i);
            extractor.selectTrack(i);
            // tracks maps each extractor track index to its muxer track index; every addTrack call
            // must come before muxer.start().
            tracks[i] = muxer.addTrack(format);
            if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) max = Math.max(max, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
        }
        // Seeking to the previous sync sample makes the first copied video sample a key frame, so
        // output may begin slightly before startTime.
        extractor.seekTo(startTime * 1000, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
        ByteBuffer buffer = ByteBuffer.allocate(max);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        muxer.start();
        for (int size; (size = extractor.readSampleData(buffer, 0)) >= 0; extractor.advance()) {
            long time = extractor.getSampleTime();
            if (time > endTime * 1000) break;
            // Timestamps are shifted to start at zero and clamped: with startTime 2000 and a key
            // frame at 1.8 s, the 1.8 s sample gets 0 and a 2.5 s sample gets 500000 µs.
            info.set(0, size, Math.max(0, time - startTime * 1000), extractor.getSampleFlags());
            muxer.writeSampleData(tracks[extractor.getSampleTrackIndex()], buffer, info);
        }
        muxer.stop();
        muxer.release();
        extractor.release();
    }
}
