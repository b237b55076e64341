package com.talbemex.capture.audio;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.media.AudioRecord;
import android.os.IBinder;
import android.util.Log;

import audiocapture.AudioBufferHandler;
import audiocapture.AudioConfiguration;
import callbacks.AudioCaptureCallback;

import com.talbemex.dms.internal.SdkInitProvider;

import java.util.Objects;

/*
 AudioCaptureController
 Controls when the AudioService is started or stopped.
*/

public final class AudioCaptureController {

    public AudioService.LocalBinder boundService;
    public final Context context;
    public AudioBufferHandler audioListener;
    public boolean recording;
    public boolean configured;
    public final AudioCaptureCallback callback;

    public final ServiceConnection serviceConnection = new ServiceConnection() {
        /**
         * This method is somewhat overloaded. It is responsible both to confirm the service is
         * started/running and, equally importantly, to instantiate the AudioRecordingThread and
         * start audio acquisition.
         */
        @Override
        public final void onServiceConnected(final ComponentName name, final IBinder localBinder) {
            boundService = (AudioService.LocalBinder) localBinder;

            final AudioService service = boundService.service.get();
            AudioService.State state = AudioService.State.State_UNINITIALIZED;
            AudioService.State connectedState = state;

            if (null != service && null != service.recordingThread) {
                connectedState = service.recordingThread.state;
            }

            Objects.toString(connectedState);

            final AudioService service1 = boundService.service.get();
            if (null != service1) {

                if (null != service1.recordingThread) {
                    state = service1.recordingThread.state;
                }
            }

            switch (state) {
                case State_UNINITIALIZED: {
                    // Initialize AudioRecord instance
                    AudioConfiguration c = new AudioConfiguration();
                    c.sampleRate = 0;
                    c.sampleRates = AudioConfiguration.DEFAULT_SAMPLE_RATES;
                    c.sampleRates = new int[]{16000};
                    c.sampleRate = 16000;
                    int sampleRate = 0;
                    final AudioService service2 = boundService.service.get();
                    if (null != service2) {
                        for (int i : c.sampleRates) {
                            final int size = AudioRecord.getMinBufferSize(i, 16, 2);
                            if (size == AudioRecord.ERROR) {
                                Log.e("AudioConfiguration", "Call to getMinBufferSize failed");
                                break;
                            } else if (size != AudioRecord.ERROR_BAD_VALUE) {
                                c.sampleRate = i;
                                sampleRate = i;

                                int bufferSize = 2 * sampleRate;
                                if (size < bufferSize) {
                                    c.bufferSize = bufferSize;
                                } else {
                                    c.bufferSize = size;
                                }

                                // Chunk Size
                                final float bufferSizeInSeconds = 0.125F;
                                if (bufferSizeInSeconds > 1) {
                                    c.chunkSize = 1;
                                } else {
                                    c.chunkSize = (int) (c.bufferSize * bufferSizeInSeconds);
                                }

                                // start audio recording thread
                                service2.configuration = c;
                                // Initialize audio recording thread.
                                service2.recordingThread = new AudioRecordingThread(service2.configuration,
                                        service2.listeners);
                                service2.recordingThread.start();

                                // Successful thread start.
                                recording = true;
                                audioListener = new AudioBufferHandler(AudioCaptureController.this);
                                // Get reference to the service and add listener to it.
                                final AudioService as2 = boundService.service.get();
                                if (null != as2) {
                                    as2.listeners.add(audioListener);
                                }

                                boundService.startRecording();
                                break;
                            }
                        }
                    }
                    break;
                }
                case State_STOPPED:
                case State_INITIALIZED:
                    boundService.startRecording();
                    break;
                default:
                    break;
            }
        }


        @Override
        public final void onServiceDisconnected(final ComponentName name) {
            recording = false;
            configured = false;
            if (null != audioListener) {
                if (null != audioListener.handlerThread) {
                    audioListener.handlerThread.quitSafely();
                    audioListener.handlerThread.interrupt();
                    audioListener.handlerThread = null;
                }

                final AudioService.LocalBinder bs = boundService;
                AudioBufferHandler listener = audioListener;
                final AudioService service = bs.service.get();
                if (null != service) {
                    service.listeners.remove(listener);
                }
            }
            audioListener = null;
            boundService = null;
        }
    };

    public final void release() {
        if (null != boundService) {
            if (recording) {
                stopRecording();
            }
            final AudioService service = boundService.service.get();
            if (null != service) {
                if (null != service.recordingThread) {
                    service.recordingThread.shutdown();
                    service.recordingThread = null;
                }
                service.listeners.clear();
            }
            context.unbindService(serviceConnection);
        }

        boundService = null;

        // Cancel any in-progress listener activity.
        if (null != audioListener) {
            if (null != audioListener.handlerThread) {
                audioListener.handlerThread.quitSafely();
                audioListener.handlerThread.interrupt();
                audioListener.handlerThread = null;
            }
            audioListener = null;
        }
    }

    public final void stopRecording() {
        if (null != boundService) {
            if (recording) {
                final AudioService service = boundService.service.get();
                if (null != service) {
                    if (null != service.recordingThread) {
                        if (service.recordingThread.state == AudioService.State.State_RECORDING) {
                            service.recordingThread.state = AudioService.State.State_STOP;
                        }
                    }
                }
                recording = false;
            }
        }
    }

    public AudioCaptureController(final AudioCaptureCallback aCallback) {
        super();
        context = SdkInitProvider.instance.context;
        callback = aCallback;
    }
}
