/*
 * Drives one MediaRecorder per recording: recorderStart configures and starts it, then
 * recorderSave or recorderStop ends it through stop(). stop() releases the recorder and reports
 * whether one was running. Events go through RxManager's process-wide bus, so any subscriber to
 * "start" hears them.
 */
package com.zalrenix.lalifa.utils.video;

import android.media.MediaRecorder;

import com.zalrenix.lalifa.utils.FileUtils;
import com.zalrenix.lalifa.weight.baserx.RxManager;

import java.io.File;

/**
 * 录音：records the microphone to luyin.mp3 in FileUtils.getSDRoot(); posts "start" "0" when the
 * recording starts and "1" when it is saved.
 */
public class MediaRecorderUtil {
    private MediaRecorder recorder;
    private final RxManager rxManager = new RxManager();

    private static String getPath() {
        return FileUtils.getSDRoot() + "luyin.mp3";
    }

    public void recorderStart() {
        try {
            // MediaRecorder needs this order: source, format, encoder, output file, prepare,
            // start. Any failure leaves recorder null, so later save or stop calls do nothing.
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(getPath());
            recorder.prepare();
            recorder.start();
            rxManager.post("start", "0");
        } catch (Exception e) {
            e.printStackTrace();
            recorder = null;
        }
    }

    /** Stops and keeps the recording. */
    public void recorderSave() {
        if (stop()) rxManager.post("start", "1");
    }

    /** Stops and drops the recording. */
    public void recorderStop() {
        if (stop()) new File(getPath()).delete();
    }

    private boolean stop() {
        if (recorder == null) return false;
        try {
            // stop() throws when no valid audio was captured, for example right after start; the
            // recorder is still released and true is returned, so a save still posts "1".
            recorder.stop();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        recorder.release();
        recorder = null;
        return true;
    }
}
