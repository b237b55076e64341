package com.landalio.android;

import android.graphics.Rect;
import android.view.View;

import com.landalio.ChunkDataBuffer;
import com.landalio.ConstantProvider;
import com.landalio.EditTextMonitor;
import com.landalio.RandomSource;
import com.landalio.SeedGenerator;
import com.landalio.SplitMix64;
import com.landalio.StringDecoder;

import java.util.WeakHashMap;

public class BehavioFocusChangeListener implements View.OnFocusChangeListener {
    public static int stepCount = 0x14;
    public static int oneValue = 1;
    public static int twoValue = 2;
    public static int stepLimit;

    private static final String tagName;
    private View.OnFocusChangeListener delegate;
    private EditTextMonitor fieldTracker;
    private ChunkDataBuffer eventRecorder;

    private WeakHashMap<View, View> inProgressFocusIn = new WeakHashMap<>();
    private WeakHashMap<View, View> inProgressFocusOut = new WeakHashMap<>();

    static {
        char namePart1 = (char) (RandomSource.nextInt() ^ 0xc3769727);
        char namePart2 = (char) (SeedGenerator.nextInt() ^ 0x695972f5);

        if ((oneValue + stepCount) * stepCount % twoValue != stepLimit) {
            stepCount = 0x53;
            stepLimit = getFortyTwo();
        }

        char namePart3 = (char) (RandomSource.nextInt() ^ 0xc376970b);
        String key1 = "";
        tagName = StringDecoder.decodeLong(key1, namePart1, namePart2, namePart3);
    }

    public static int getFortyTwo() {
        return 0x2A;
    }

    public BehavioFocusChangeListener(ChunkDataBuffer chunkBuffer, EditTextMonitor field, View.OnFocusChangeListener delegateListener) {
        eventRecorder = chunkBuffer;
        fieldTracker = field;
        delegate = delegateListener;
    }

    public View.OnFocusChangeListener getDelegateListener() {
        try {
            throw null;
        } catch (Exception e) {
            return delegate;
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        String msgPart1 = StringDecoder.decodeShort("", (char) (RandomSource.nextInt() ^ 0xc3769734), (char) (RandomSource.nextInt() ^ 0xc3769703));
        int initCode = ConstantProvider.getCodeA();
        char code1 = (char) (initCode ^ 0xcbaf29db);
        int encoded2 = SeedGenerator.nextInt();
        char code2 = (char) (encoded2 ^ 0x6959722c);
        String msgPart2 = StringDecoder.decodeShort("", code1, code2);
        String viewName = view.toString();
        int seed = SeedGenerator.nextInt();
        char seedChar1 = (char) (seed ^ 0x69597279);
        int seedCharEnc = SeedGenerator.nextInt();
        int seedCharDec = 0x69597224 ^ seedCharEnc;
        char seedChar2 = (char) (seedCharDec);
        String msgPart3 = StringDecoder.decodeShort("", seedChar1, seedChar2);
        String focusValue = String.valueOf(hasFocus);
        String infoMessage = msgPart2 + viewName + msgPart3 + focusValue;
        LogBridge.i(msgPart1, infoMessage);

        WeakHashMap<View, View> inProgressMap;
        if (hasFocus) {
            inProgressMap = inProgressFocusIn;
        } else {
            inProgressMap = inProgressFocusOut;
        }

        // A view already being handled for this focus direction is a re-entrant call; skip it.
        if (inProgressMap.containsKey(view)) {
            String warnMsg1 = StringDecoder.decodeShort("", (char) (RandomSource.nextInt() ^ 0xc37697a4), (char) (SplitMix64.getSeed() ^ 0x0d7fcefc));
            int codeValue = ConstantProvider.getCodeA();
            char warnCode1 = (char) (codeValue ^ 0xcbaf29a8);
            int seedVal = SplitMix64.getSeed();
            char warnCode2 = (char) (seedVal ^ 0xd7fcea4);
            int rngZero = RandomSource.nextInt();
            char warnCode3 = (char) (rngZero ^ 0xc3769708);
            String warnMsg2 = StringDecoder.decodeLong("", warnCode1, warnCode2, warnCode3);
            LogBridge.w(warnMsg1, warnMsg2);
            return;
        }
        inProgressMap.put(view, view);
        if (delegate != null) {
            delegate.onFocusChange(view, hasFocus);
        }

        inProgressMap.remove(view);
        fieldTracker.onFocusChanged(hasFocus, 0, new Rect());
        String prefix = "";
        char eventChar1, eventChar2;
        String eventName;

        if (hasFocus) {
            eventChar1 = (char) (RandomSource.nextInt() ^ 0xc37697c0);
            eventChar2 = (char) (SeedGenerator.nextInt() ^ 0x6959722a);
            eventName = StringDecoder.decodeShort(prefix, eventChar1, eventChar2);

            int branchEval = getFortyTwo() + oneValue;
            branchEval = getFortyTwo() * branchEval;
            if (branchEval % twoValue != stepLimit) {
                stepLimit = 0x4c;
            }
        } else {
            eventChar1 = (char) (RandomSource.nextInt() ^ 0xc3769779);
            eventChar2 = (char) (SplitMix64.getSeed() ^ 0xd7fcef9);
            eventName = StringDecoder.decodeShort(prefix, eventChar1, eventChar2);
        }

        String eventParam = fieldTracker.getFieldName();
        eventRecorder.addBKEvent(eventName, eventParam);
    }
}
