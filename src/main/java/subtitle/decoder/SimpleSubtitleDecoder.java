/*
 * Implements the subtitle decoder's buffer exchange with fixed pools of ten input buffers and two
 * output buffers, and each output returns itself to the pool on release. Callers dequeue one
 * input, fill it and queue it, then pull outputs. Queued inputs wait in a priority queue ordered
 * by time and then by arrival sequence. dequeueOutputBuffer handles only inputs at or before the
 * current position, calling the subclass decode and emitting an output when hasNewSubtitle reports
 * one. flush returns every queued and pending input to the pool and resets the counter and
 * position.
 */
package subtitle.decoder;

import com.google.android.exoplayer2.text.SubtitleDecoder;
import com.google.android.exoplayer2.text.SubtitleInputBuffer;
import com.google.android.exoplayer2.text.SubtitleOutputBuffer;

import com.google.android.exoplayer2.decoder.DecoderOutputBuffer;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.decoder.DecoderException;
import com.google.android.exoplayer2.text.SubtitleDecoderException;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

public abstract class SimpleSubtitleDecoder implements SubtitleDecoder
{
    /**
     * Free input buffers; when this is empty, the caller has to wait until output calls consume
     * queued inputs.
     */
    public final ArrayDeque<InputBuffer> availableInputs;
    public final ArrayDeque<SubtitleOutputBuffer> availableOutputs;
    /**
     * Ordered by InputBuffer.compareTo, so the head is the earliest buffer that is not end of
     * stream.
     */
    public final PriorityQueue<InputBuffer> queuedInputs;
    /**
     * Stamped on each queued input so that buffers with equal timestamps keep their arrival order.
     */
    public long sequenceCounter;
    public long positionUs;
    /**
     * The one buffer handed out by dequeueInputBuffer and not yet queued; null when none is
     * outstanding.
     */
    public InputBuffer pendingInput;

    public SimpleSubtitleDecoder() {
        this.availableInputs = new ArrayDeque<InputBuffer>();
        int i;
        for (i = 0; i < 10; ++i) {
            this.availableInputs.add(new InputBuffer());
        }
        this.availableOutputs = new ArrayDeque<SubtitleOutputBuffer>();
        for (i = 0; i < 2; ++i) {
            // Each output gets an owner that points back at this decoder, so release can return it
            // to availableOutputs.
            final DecoderOwner decoderOwner = new DecoderOwner(this);
            final OutputBuffer outputBuffer = new OutputBuffer();
            outputBuffer.owner = decoderOwner;
            this.availableOutputs.add(outputBuffer);
        }
        this.queuedInputs = new PriorityQueue<InputBuffer>();
    }

    public abstract StaticSubtitle createSubtitle();

    public abstract void decode(InputBuffer inputBuffer);

    public abstract boolean hasNewSubtitle();

    @Override
    public void release() {
    }

    @Override
    public void flush() {
        this.sequenceCounter = 0L;
        this.positionUs = 0L;
        while (!this.queuedInputs.isEmpty()) {
            final InputBuffer inputBuffer = this.queuedInputs.poll();
            int style = Util.SDK_INT;
            inputBuffer.clear();
            this.availableInputs.add(inputBuffer);
        }
        // The pending buffer is reclaimed too, so a caller holding it across a flush must dequeue
        // again.
        final InputBuffer pendingInput = this.pendingInput;
        if (pendingInput != null) {
            pendingInput.clear();
            this.availableInputs.add(pendingInput);
            this.pendingInput = null;
        }
    }

    @Override
    public final void setPositionUs(final long positionUs) {
        this.positionUs = positionUs;
    }

    @Override
    public final SubtitleInputBuffer dequeueInputBuffer() throws SubtitleDecoderException {
        // Only one input may be outstanding; a second dequeue before queueing fails this state
        // check.
        Assertions.checkState(this.pendingInput == null);
        // Null when all ten inputs are queued or pending, which tells the caller to try again
        // later.
        if (this.availableInputs.isEmpty()) {
            return null;
        }
        final InputBuffer inputBuffer = this.availableInputs.pollFirst();
        return this.pendingInput = inputBuffer;
    }

    @Override
    public final void queueInputBuffer(final SubtitleInputBuffer buffer) throws SubtitleDecoderException {
        // The argument must be the very instance returned by the last dequeue.
        Assertions.checkArgument(buffer == this.pendingInput);
        final InputBuffer inputBuffer = (InputBuffer)buffer;
        // Decode-only inputs go straight back to the pool without being decoded or queued.
        if (inputBuffer.isDecodeOnly()) {
            inputBuffer.clear();
            this.availableInputs.add(inputBuffer);
        }
        else {
            // Post-increment, so the first queued buffer after a flush gets sequence 0 and the
            // next gets 1.
            inputBuffer.sequence = this.sequenceCounter++;
            this.queuedInputs.add(inputBuffer);
        }
        this.pendingInput = null;
    }

    @Override
    public SubtitleOutputBuffer dequeueOutputBuffer() throws SubtitleDecoderException {
        // With no free output, nothing is decoded and null is returned, and the queued inputs stay
        // in place.
        if (this.availableOutputs.isEmpty()) {
            return null;
        }
        while (!this.queuedInputs.isEmpty()) {
            final InputBuffer inputBuffer = this.queuedInputs.peek();
            final int style = Util.SDK_INT;
            // Stops at the first input later than the position; for example, at position 5000 an
            // input at 6000 stays queued for a later call.
            if (inputBuffer.timeUs > this.positionUs) {
                break;
            }
            final InputBuffer inputBuffer2 = this.queuedInputs.poll();
            // End-of-stream sorts last, so it is reached only after all earlier inputs; its output
            // carries flag 4 and no subtitle content.
            if (inputBuffer2.isEndOfStream()) {
                final SubtitleOutputBuffer outputBuffer = this.availableOutputs.pollFirst();
                outputBuffer.addFlag(4);
                inputBuffer2.clear();
                this.availableInputs.add(inputBuffer2);
                return outputBuffer;
            }
            this.decode(inputBuffer2);
            if (this.hasNewSubtitle()) {
                final StaticSubtitle subtitle = createSubtitle();
                final SubtitleOutputBuffer outputBuffer = this.availableOutputs.pollFirst();
                // The new subtitle is timed at the input buffer that produced it.
                outputBuffer.setContent(inputBuffer2.timeUs, subtitle, Long.MAX_VALUE);
                inputBuffer2.clear();
                this.availableInputs.add(inputBuffer2);
                return outputBuffer;
            }
            // An input that gave no new subtitle is recycled, and the loop moves on to the next
            // due input.
            inputBuffer2.clear();
            this.availableInputs.add(inputBuffer2);
        }
        return null;
    }

    public static final class OutputBuffer extends SubtitleOutputBuffer
    {
        public DecoderOutputBuffer.Owner<OutputBuffer> owner;

        @Override
        public final void release() {
            // Relies on the owner being a DecoderOwner, as the decoder's constructor sets it; the
            // buffer is cleared and returned to that decoder's free outputs.
            DecoderOwner decoderOwner = (DecoderOwner)this.owner;
            SimpleSubtitleDecoder simpleSubtitleDecoder = decoderOwner.owner;
            this.clear();
            simpleSubtitleDecoder.availableOutputs.add(this);
        }
    }

    public static final class InputBuffer extends SubtitleInputBuffer implements Comparable<InputBuffer>
    {
        public long sequence;

        /**
         * Puts end-of-stream buffers after all others, then orders by timeUs, then by sequence;
         * for example, times 100 and 200 give -1, and equal times with sequences 3 and 5 also give
         * -1.
         */
        @Override
        public final int compareTo(final InputBuffer inputBuffer) {
            final boolean f = this.isEndOfStream();
            final boolean f2 = inputBuffer.isEndOfStream();
            final int n = 1;
            final int n2 = -1;
            if (f != f2) {
                int n3 = n;
                if (!this.isEndOfStream()) {
                    n3 = n2;
                }
                return n3;
            }
            // Only the sign of the long difference is used, so it is never narrowed to an int.
            final long n4 = this.timeUs - inputBuffer.timeUs;
            long n5;
            if (n4 == 0L) {
                n5 = this.sequence - inputBuffer.sequence;
                if (n5 == 0L) {
                    return 0;
                }
            }
            else {
                n5 = n4;
            }
            int n6;
            if (n5 > 0L) {
                n6 = n;
            }
            else {
                n6 = n2;
            }
            return n6;
        }
    }
}
