package subtitle.decoder;

import captions.TextDecoder;
import captions.TextInputBuffer;
import captions.TextOutputBuffer;

import decoding.OutputBufferBase;

import com.google.android.exoplayer2.util.Assertions;
import util.StyleSpan2;

import com.google.android.exoplayer2.decoder.DecoderException;
import com.google.android.exoplayer2.text.SubtitleDecoderException;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

/**
 * Pooled decoder: ten input and two output buffers are made once and then recycled. The caller
 * holds at most one input at a time.
 */
public abstract class SimpleSubtitleDecoder implements TextDecoder
{
    public final ArrayDeque<InputBuffer> availableInputs;
    public final ArrayDeque<TextOutputBuffer> availableOutputs;
    public final PriorityQueue<InputBuffer> queuedInputs;
    public long sequenceCounter;
    public long positionUs;
    public InputBuffer pendingInput;

    public SimpleSubtitleDecoder() {
        this.availableInputs = new ArrayDeque<InputBuffer>();
        int i;
        for (i = 0; i < 10; ++i) {
            this.availableInputs.add(new InputBuffer());
        }
        this.availableOutputs = new ArrayDeque<TextOutputBuffer>();
        // Each output gets an owner pointing at this decoder, so its g() puts it back into
        // availableOutputs.
        for (i = 0; i < 2; ++i) {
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
    public void a() {
    }

    @Override
    public void flush() {
        this.sequenceCounter = 0L;
        this.positionUs = 0L;
        // Returns every queued input and any pending input to the pool. Output buffers already
        // handed out are not reclaimed here.
        while (!this.queuedInputs.isEmpty()) {
            final InputBuffer inputBuffer = this.queuedInputs.poll();
            int style = StyleSpan2.STYLE;
            inputBuffer.g();
            this.availableInputs.add(inputBuffer);
        }
        final InputBuffer pendingInput = this.pendingInput;
        if (pendingInput != null) {
            pendingInput.g();
            this.availableInputs.add(pendingInput);
            this.pendingInput = null;
        }
    }

    @Override
    public final void setPositionUs(final long positionUs) {
        this.positionUs = positionUs;
    }

    @Override
    public final Object d() throws DecoderException {
        // Only one input may be out at a time; it must go back through e() before another is
        // taken.
        Assertions.checkState(this.pendingInput == null);
        // Null means all ten inputs are queued or out, and the caller has to try again later.
        if (this.availableInputs.isEmpty()) {
            return null;
        }
        final InputBuffer inputBuffer = this.availableInputs.pollFirst();
        return this.pendingInput = inputBuffer;
    }

    @Override
    public final void e(final TextInputBuffer buffer) throws DecoderException {
        Assertions.checkArgument(buffer == this.pendingInput);
        final InputBuffer inputBuffer = (InputBuffer)buffer;
        // Inputs carrying the Integer.MIN_VALUE flag go straight back to the pool without being
        // queued.
        if (inputBuffer.f(Integer.MIN_VALUE)) {
            inputBuffer.g();
            this.availableInputs.add(inputBuffer);
        }
        else {
            // Breaks ties between equal t0 values, so such inputs leave the queue in arrival
            // order.
            inputBuffer.sequence = this.sequenceCounter++;
            this.queuedInputs.add(inputBuffer);
        }
        this.pendingInput = null;
    }

    @Override
    public TextOutputBuffer c() throws SubtitleDecoderException {
        // With no free output nothing is decoded, and queued inputs wait for a later call.
        if (this.availableOutputs.isEmpty()) {
            return null;
        }
        while (!this.queuedInputs.isEmpty()) {
            final InputBuffer inputBuffer = this.queuedInputs.peek();
            final int style = StyleSpan2.STYLE;
            // Inputs later than the current position stay queued until setPositionUs moves past
            // them.
            if (inputBuffer.t0 > this.positionUs) {
                break;
            }
            final InputBuffer inputBuffer2 = this.queuedInputs.poll();
            // An input with flag 4 yields an output carrying flag 4 and no subtitle.
            if (inputBuffer2.f(4)) {
                final TextOutputBuffer outputBuffer = this.availableOutputs.pollFirst();
                outputBuffer.e(4);
                inputBuffer2.g();
                this.availableInputs.add(inputBuffer2);
                return outputBuffer;
            }
            this.decode(inputBuffer2);
            if (this.hasNewSubtitle()) {
                final StaticSubtitle subtitle = createSubtitle();
                final TextOutputBuffer outputBuffer = this.availableOutputs.pollFirst();
                // The input is recycled only after its t0 has been copied to the output.
                outputBuffer.setContent(inputBuffer2.t0, subtitle, Long.MAX_VALUE);
                inputBuffer2.g();
                this.availableInputs.add(inputBuffer2);
                return outputBuffer;
            }
            // An input that produced no new subtitle is recycled, and the loop moves on to the
            // next one.
            inputBuffer2.g();
            this.availableInputs.add(inputBuffer2);
        }
        return null;
    }

    public static final class OutputBuffer extends TextOutputBuffer
    {
        public OutputBufferBase.Owner<OutputBuffer> owner;

        @Override
        public final void g() {
            DecoderOwner decoderOwner = (DecoderOwner)this.owner;
            SimpleSubtitleDecoder simpleSubtitleDecoder = decoderOwner.owner;
            // Flags and content are cleared before pooling, so a reused buffer carries nothing
            // over from its last use.
            this.f = 0;
            this.subtitle = null;
            simpleSubtitleDecoder.availableOutputs.add(this);
        }
    }

    public static final class InputBuffer extends TextInputBuffer implements Comparable<InputBuffer>
    {
        public long sequence;

        /**
         * Flag-4 inputs sort after all others, then order is by t0, then by sequence. Only the
         * sign of each long difference is used, so no overflowing cast to int happens.
         */
        @Override
        public final int compareTo(final InputBuffer inputBuffer) {
            final boolean f = this.f(4);
            final boolean f2 = inputBuffer.f(4);
            final int n = 1;
            final int n2 = -1;
            if (f != f2) {
                int n3 = n;
                if (!this.f(4)) {
                    n3 = n2;
                }
                return n3;
            }
            final long n4 = this.t0 - inputBuffer.t0;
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
