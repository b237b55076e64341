package com.talbemex.capture.audio;

import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import audiocapture.AudioBufferListener;
import audiocapture.AudioConfiguration;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.List;

public final class AudioRecordingThread extends Thread {

    public AudioRecord audioRecord;
    public volatile AudioService.State state = AudioService.State.State_UNINITIALIZED;
    public final List<AudioBufferListener> listeners;
    public boolean stopRequested;
    public final AudioConfiguration config;
    public final Runnable loop = new Runnable() {
        @Override
        public final void run() {
            android.os.Process.setThreadPriority(-16);
            Thread.currentThread().setName("AudioServiceThread");

            final int bufferSize = AudioRecordingThread.this.config.chunkSize;
            final ByteBuffer buffer = ByteBuffer.allocateDirect(bufferSize);

            while (!stopRequested && !Thread.interrupted()) {
                switch (state) {
                    case State_UNINITIALIZED:
                        break;
                    case State_INITIALIZED:
                    case State_STOPPED:
                        try {
                            sleep(200L);
                        } catch (final InterruptedException e) {
                        }
                        break;
                    case State_RECORD:
                        if (null != audioRecord) {
                            try {
                                audioRecord.startRecording();
                            } catch (final IllegalStateException e) {
                                Log.e("AudioServiceThread", "Couldn't get AudioRecord instance", e);
                                break;
                            }
                            state = AudioService.State.State_RECORDING;
                        } else {
                            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, config.sampleRate, 16, 2, config.bufferSize);
                            if (audioRecord.getState() == 0) {
                                audioRecord = null;
                            }
                        }
                        break;

                    case State_RECORDING:
                        final int bytesRecorded = audioRecord.read(buffer, bufferSize);
                        if (bytesRecorded >= 0 && (bytesRecorded != 0 || audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_STOPPED)) {
                            ((Buffer) buffer).position(bytesRecorded);
                            synchronized (listeners) {
                                for (final AudioBufferListener l : listeners) {
                                    l.onBuffer(buffer);
                                }
                                break;
                            }
                        } else {
                            // Restart the AudioRecord instance.
                            state = AudioService.State.State_RESET;
                            break;
                        }

                    case State_STOP:
                        try {
                            audioRecord.stop();
                            state = AudioService.State.State_STOPPED;
                        } catch (final IllegalStateException e) {
                            state = AudioService.State.State_UNINITIALIZED;
                        }
                        break;

                    case State_RESET:
                        // In this state, we stop and release the AudioRecord object, destroying it.
                        try {
                            audioRecord.stop();
                        } catch (final IllegalStateException e) {
                            state = AudioService.State.State_UNINITIALIZED;
                            break;
                        }
                        // Now that the AudioRecord object is stopped we can release it.
                        audioRecord.release();
                        audioRecord = null;

                        // Short pause before recording again.
                        try {
                            sleep(250);
                        } catch (final InterruptedException e) {
                        }
                        // Recreate the AudioRecord unless a stop was requested meanwhile.
                        if (state != AudioService.State.State_STOP) {
                            state = AudioService.State.State_RECORD;
                        }
                        break;
                    default:
                        break;
                }
            }
            state = AudioService.State.State_DESTROYED;
        }
    };

    public AudioRecordingThread(final AudioConfiguration aConfiguration, final List<AudioBufferListener> eListeners) {
        super();
        config = aConfiguration;
        state = AudioService.State.State_INITIALIZED;
        listeners = eListeners;
        stopRequested = false;
    }

    public final void shutdown() {
        try {
            state = AudioService.State.State_UNINITIALIZED;
            stopRequested = true;
            interrupt();
            if (null != audioRecord) {
                audioRecord.stop();
                audioRecord.release();
            }
        } catch (final IllegalStateException e) {
        }
    }

    @Override
    public final void run() {
        super.run();
        loop.run();
    }
}
