/*
 * Consumer loop for the FrameQueue. Each pass waits on the available semaphore, takes the current
 * frame under the queue lock unless processing is paused, and passes it to the camera descriptor's
 * listener. Handled frames go to the pending queue, where the preview callback collects them to
 * return their buffers to the camera.
 */
package com.talbemex.capture.camera;

import java.util.concurrent.locks.ReentrantLock;

public final class ProcessingThread extends Thread
{

    public final FrameQueue processor;
    /**
     * Checked once per pass and only after acquire returns, so a thread blocked in acquire sees it
     * only after another permit or an interrupt.
     */
    public boolean stopRequested = false;

    public ProcessingThread()
    {
        super();
        processor = FrameQueue.instance;
    }

    @Override
    public final void run()
    {
        ImageFrame current;
        CameraDescriptor camera = null;
        while(!stopRequested)
        {
            // wait for a frame and take it, unless processing is paused
            current = null;
            try
            {
                processor.available.acquire();
                if(!processor.paused)
                {
                    ReentrantLock lock = processor.lock;
                    lock.lock();
                    try
                    {
                        current = processor.current;
                        // Clearing current under the lock hands each frame to the listener at most
                        // once.
                        processor.current = null;
                    }
                    finally
                    {
                        lock.unlock();
                    }
                }
            }
            catch(InterruptedException e) {}
            // The descriptor is looked up on each pass until one is found and then kept, since
            // CameraBase.instance may still be null when the thread starts.
            if( camera == null ) {
                CameraBase base = CameraBase.instance;
                if( base != null ) {
                    camera = base.descriptor;
                }
            }
            if (camera != null && current != null && !processor.paused)
            {
                try
                {
                    if(camera.listener != null)
                    {
                        camera.listener.onFrame(current);
                    }
                }
                catch(Exception e) {}
                // Listener exceptions are swallowed so one frame cannot end the loop; the frame is
                // still queued so its buffer can be reused.
                processor.pending.add(current);
            }
        }
    }
}
