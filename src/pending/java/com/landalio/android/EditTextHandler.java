package com.landalio.android;

import textutil.StringBuilderUtil;
import strings.StringConcat;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import com.landalio.BehaviorMonitor;
import com.landalio.AutofillHelper;
import com.landalio.ChunkDataBuffer;
import com.landalio.CollectionSettings;
import com.landalio.ConstantProviderD;
import com.landalio.EditTextMonitor;
import com.landalio.EventSink;
import com.landalio.InputSession;
import com.landalio.SeedGenerator;
import com.landalio.SplitMix64;
import com.landalio.StringDecoder;
import com.landalio.WindowCallbackWrapper;
import com.landalio.WordStateRandom;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class EditTextHandler implements ViewGroup.OnHierarchyChangeListener
{

    // Shared counters updated by the bookkeeping checks throughout this class
    public static int checkDivisor = 2;
    public static int baseValue;
    public static int scratchValue;
    public static int stateValue;
    private static final String LOG_TAG;

    static {
        scratchValue = 31;
        baseValue = 1;
        char firstKey = (char) (WordStateRandom.nextWord() ^ 0xcbaf29ec);
        char secondKey = (char) (WordStateRandom.nextWord() ^ 0xcbaf295f);
        int keySeed = WordStateRandom.nextWord();
        if ((((baseValue + scratchValue) * scratchValue) % checkDivisor) != 0)
        {
            scratchValue = constantThirtySeven();
            stateValue = 4;
        }
        LOG_TAG = StringDecoder.decodeTriple("", firstKey, secondKey, (char) (keySeed ^ 0xcbaf29a6));
    }

    private ChunkDataBuffer listenerConfig;

    private Context context;

    private String contextName;

    /**
     * Known EditText fields and their monitors, held weakly.
     */
    private final SyncedWeakHashMap<EditText, EditTextMonitor> monitoredFields = new SyncedWeakHashMap<>();

    private EventSink eventSink;
    private boolean hierarchyListenerDisabled;
    private CollectionSettings fieldPolicy;
    private View rootView;

    public static int constantOne() {
        return 1;
    }


    private boolean isTextPassword(int nonClassVariationInputType) {
        try {
            throw null;
        } catch (Exception ex) {
            scratchValue = 73;
            // text class with password variation
            return nonClassVariationInputType == 129;
        }
    }

    public static int constantZero() {
        return 0;
    }


    private void unregisterField(EditTextMonitor monitor, boolean removeEditTextListener) {
        LogBridge.i(StringDecoder.decodePair("", (char) (ConstantProviderD.nextInt() ^ 0xc376974e), (char) (ConstantProviderD.nextInt() ^ 0xc3769708)), StringDecoder.decodeTriple("", (char) (SeedGenerator.nextInt() ^ 0x6959724c), (char) (SplitMix64.getSeed() ^ 0xd7fce1c), (char) (SeedGenerator.nextInt() ^ 0x6959722f)) + contextName + StringDecoder.decodePair("", (char) (SeedGenerator.nextInt() ^ 0x695972bd), (char) (SplitMix64.getSeed() ^ 0xd7fcef2)) + monitor.getFieldName());
        monitor.remove();

        final InputSession recorder = monitor.getTextRecorder();
        if (removeEditTextListener && recorder != null) {
            recorder.clear();
        }

        View editText = monitor.getEditText();
        if (editText == null)
        {
            if ((((baseValue + scratchValue) * scratchValue) % constantTwo()) != constantZero())
            {
                scratchValue = 59;
                stateValue = constantThirtySeven();
            }
            return;
        }

        // Restore the original focus listener
        View.OnFocusChangeListener currentListener = editText.getOnFocusChangeListener();
        if (currentListener instanceof BehavioFocusChangeListener)
        {
            BehavioFocusChangeListener behavioListener = (BehavioFocusChangeListener) currentListener;
            editText.setOnFocusChangeListener(behavioListener.getDelegateListener());
        }
    }




    public EditTextHandler(Context context, EventSink eventSink, View rootView, ChunkDataBuffer listenerConfig, CollectionSettings fieldPolicy)
    {
        this.context = context;
        this.eventSink = eventSink;
        this.rootView = rootView;
        this.listenerConfig = listenerConfig;
        this.fieldPolicy = fieldPolicy;
        hierarchyListenerDisabled = !fieldPolicy.listenHierarchyChanges();
        contextName = context.getClass().getSimpleName();
        addAll(rootView);
        scanWindowsForEditTexts();
    }


    private boolean isFieldIgnored(EditText field) {
        if (fieldPolicy.getFieldCallback() != null)
        {
            ILandaLioFieldCallback fieldCallback = fieldPolicy.getFieldCallback();
            int sum = constantThirtySeven() + baseValue;
            if (constantThirtySeven() * sum % checkDivisor != stateValue) {
                scratchValue = constantThirtySeven();
                stateValue = 74;
            }
            Boolean result = fieldCallback.shouldBeMonitored(field);
            if (result != null)
            {
                return !result;
            }
        }

        String resourceEntryName;
        Set<String> ignoredFields;
        try {
            resourceEntryName = field.getResources().getResourceEntryName(field.getId());
            ignoredFields = fieldPolicy.getIgnoredFields();
        } catch (Resources.NotFoundException e) {
            return false;
        }

        return ignoredFields.contains(resourceEntryName);
    }


    private boolean isSensitiveField(EditText field) {

        if (fieldPolicy.getFieldCallback() != null)

        {
            String fieldType = fieldPolicy.getFieldCallback().getFieldType(field);
            if (fieldType != null) {
                if (fieldType.equals(StringDecoder.decodePair("", (char) (SeedGenerator.nextInt() ^ 0x6959727e), (char) (SeedGenerator.nextInt() ^ 0x6959722b))))

                {
                    return true;
                }
                if (fieldType.equals(StringDecoder.decodePair("", (char) (SplitMix64.getSeed() ^ 0xd7fcea9), (char) (ConstantProviderD.nextInt() ^ 0xc376970e))))

                {
                    return false;
                }
            }
        }

        try {
            String fieldName = field.getResources().getResourceEntryName(field.getId());
            if (!fieldName.isEmpty())
            {
                boolean maskedField = fieldPolicy.getMaskedFields().contains(fieldName);
                if (!maskedField)

                {
                    if (fieldPolicy.getNormalFields().contains(fieldName)) {
                        return false;
                    }
                }
                else
                {
                    int sum = constantThirtySeven() + baseValue;
                    if (constantThirtySeven() * sum % checkDivisor != stateValue) {
                        scratchValue = 8;
                        stateValue = 27;
                    }
                    return true;
                }
            }
        } catch (android.content.res.Resources.NotFoundException e) {

        }
        if (fieldPolicy.isAnonymousMaskedCollection())

        {
            return true;
        }

        return isSensitiveInputType(field.getInputType());
    }

    /**
     * Re-reads the field name and type from the field callback after a short delay.
     */
    private void scheduleFieldNameCheck(final EditText editText) {
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable fieldNameCheckRunnable = new Runnable()
        {
            public static int taskDivisor = 2;
            public static int taskBase = 1;
            public static int taskScratch = 13;

            public static int taskZero() {
                return 0;
            }

            public static int taskNineteen() {
                return 19;
            }

            @Override
            public void run() {
                if (EditTextHandler.getFieldPolicy(EditTextHandler.this).getFieldCallback() != null)
                {
                    String fieldName = EditTextHandler.getFieldPolicy(EditTextHandler.this).getFieldCallback().getFieldName(editText);

                    if (fieldName != null && !fieldName.trim().isEmpty())
                    {
                        EditTextMonitor editTextMonitoring = (EditTextMonitor) EditTextHandler.getMonitoredFields(EditTextHandler.this).get(editText);
                        if (editTextMonitoring != null && !editTextMonitoring.getFieldName().equals(fieldName))
                        {
                            LogBridge.v(StringDecoder.decodePair("", (char) (SeedGenerator.nextInt() ^ 0x69597208), (char) (SplitMix64.getSeed() ^ 0xd7fcefb)), StringDecoder.decodePair("", (char) (SplitMix64.getSeed() ^ 0xd7fce74), (char) (ConstantProviderD.nextInt() ^ 0xc3769702)) + EditTextHandler.getContextName(EditTextHandler.this) + StringDecoder.decodePair("", (char) (SplitMix64.getSeed() ^ 0xd7fcef3), (char) (SplitMix64.getSeed() ^ 0xd7fcefe)) + editTextMonitoring.getFieldName() + StringDecoder.decodePair("", (char) (ConstantProviderD.nextInt() ^ 0xc3769738), (char) (SplitMix64.getSeed() ^ 0xd7fcefa)) + fieldName);
                            editTextMonitoring.setFieldName(fieldName);
                        }
                    }

                    String fieldType = EditTextHandler.getFieldPolicy(EditTextHandler.this).getFieldCallback().getFieldType(editText);

                    if (fieldType != null)
                    {
                        int keySeed = ConstantProviderD.nextInt();
                        if ((((taskBase + taskScratch) * taskScratch) % taskDivisor) != taskZero())
                        {
                            taskScratch = taskNineteen();
                            taskBase = 21;
                        }
                        if (fieldType.equals(StringDecoder.decodePair("", (char) (keySeed ^ 0xc37697a6), (char) (0xd7fcef3 ^ SplitMix64.getSeed()))) || fieldType.equals(StringDecoder.decodeTriple("", (char) (SplitMix64.getSeed() ^ 0xd7fcebc), (char) (SeedGenerator.nextInt() ^ 0x695972cc), (char) (ConstantProviderD.nextInt() ^ 0xc376970f))))
                        {
                            EditTextMonitor editTextMonitoring = (EditTextMonitor) EditTextHandler.getMonitoredFields(EditTextHandler.this).get(editText);
                            if (editTextMonitoring != null && !editTextMonitoring.getFieldIdentifier().equals(fieldType))
                            {
                                LogBridge.v(StringDecoder.decodePair("", (char) (SeedGenerator.nextInt() ^ 0x69597247), (char) (SeedGenerator.nextInt() ^ 0x6959722d)), StringDecoder.decodePair("", (char) (ConstantProviderD.nextInt() ^ 0xc37697e6), (char) (SplitMix64.getSeed() ^ 0xd7fcef9)) + EditTextHandler.getContextName(EditTextHandler.this) + StringDecoder.decodeTriple("", (char) (0x695972cc ^ SeedGenerator.nextInt()), (char) (SeedGenerator.nextInt() ^ 0x6959722e), (char) (0x6959722e ^ SeedGenerator.nextInt())) + editTextMonitoring.getFieldName() + StringDecoder.decodePair("", (char) (WordStateRandom.nextWord() ^ 0xcbaf296c), (char) (0xc3769702 ^ ConstantProviderD.nextInt())) + editTextMonitoring.getFieldIdentifier() + StringDecoder.decodeTriple("", (char) (SplitMix64.getSeed() ^ 0xd7fcec4), (char) (WordStateRandom.nextWord() ^ 0xcbaf290f), (char) (0xd7fcefa ^ SplitMix64.getSeed())) + fieldType);
                                editTextMonitoring.setFieldType(fieldType);
                            }
                        }
                    }
                }
            }
        };
        handler.postDelayed(fieldNameCheckRunnable, 500L);
        if ((((baseValue + scratchValue) * scratchValue) % checkDivisor) != 0) {
            scratchValue = constantThirtySeven();
            stateValue = constantThirtySeven();
        }
    }

    public static int constantTwo() {
        return 2;
    }

    private boolean isSensitiveInputType(int inputType) {
        // keep the class and variation bits
        inputType = inputType & 0xfff;

        if (isTextPassword(inputType) || isWebPasswordType(inputType))
        {
            return true;
        }

        if (isNumericPasswordType(inputType))
        {
            if ((((baseValue + scratchValue) * scratchValue) % constantTwo()) != 0)
            {
                scratchValue = constantThirtySeven();
                stateValue = constantThirtySeven();
            }
            return true;
        }

        return false;
    }



    // Reads the window behind a root view through reflection
    private Window findWindowOf(View view)
    {
        String errorLogMessage = StringDecoder.decodePair("", (char) (WordStateRandom.nextWord() ^ 0xcbaf2929), (char) (ConstantProviderD.nextInt() ^ 0xc376970c)) + contextName + StringDecoder.decodePair("", (char) (WordStateRandom.nextWord() ^ 0xcbaf29ce), (char) (SeedGenerator.nextInt() ^ 0x69597229)) + Build.VERSION.SDK_INT + StringDecoder.decodeTriple("", (char) (WordStateRandom.nextWord() ^ 0xcbaf29a2), (char) (SplitMix64.getSeed() ^ 0xd7fce76), (char) (ConstantProviderD.nextInt() ^ 0xc376970b));
        String className = StringDecoder.decodePair("", (char) (SplitMix64.getSeed() ^ 0xd7fce5c), (char) (ConstantProviderD.nextInt() ^ 0xc3769702));
        String windowFieldName = StringDecoder.decodePair("", (char) (SeedGenerator.nextInt() ^ 0x69597242), (char) (SeedGenerator.nextInt() ^ 0x6959722b));
        try {
            Class<?> clazz = Class.forName(className);

            if (!clazz.isInstance(view))
            {
                return null;
            }

            Field field = clazz.getDeclaredField(windowFieldName);
            field.setAccessible(true);

            if ((((baseValue + scratchValue) * scratchValue) % checkDivisor) != stateValue)
            {
                scratchValue = constantThirtySeven();
                stateValue = 2;
            }

            return (Window) field.get(view);
        } catch (ClassNotFoundException | NoSuchFieldException | IllegalAccessException | IllegalArgumentException ex)

        {
            LogBridge.d(StringDecoder.decodePair("", (char) (WordStateRandom.nextWord() ^ 0xcbaf29e3), (char) (SeedGenerator.nextInt() ^ 0x6959722e)), errorLogMessage + ex.getMessage());
        }
        return null;
    }

    private static boolean isNumericPasswordType(int inputType)
    {
        if ((((baseValue + scratchValue) * scratchValue) % checkDivisor) != 0)
        {
            scratchValue = constantThirtySeven();
            stateValue = 66;
        }
        // number class with password variation
        return inputType == 18;
    }

    private static boolean isWebPasswordType(int inputType)
    {
        // text class with web password variation
        return inputType == 225;
    }

    /**
     * Unregisters the monitor of the given field, if there is one.
     *
     * @param editText the field that is being removed
     */
    private void detachField(EditText editText) {
        EditTextMonitor editTextMonitor = monitoredFields.get(editText);

        if (editTextMonitor != null)

        {
            LogBridge.v(StringDecoder.decodePair("", (char) (ConstantProviderD.nextInt() ^ 0xc3769704), (char) (ConstantProviderD.nextInt() ^ 0xc376970c)), StringDecoder.decodePair("", (char) (WordStateRandom.nextWord() ^ 0xcbaf2973), (char) (SeedGenerator.nextInt() ^ 0x6959722b)) + contextName + StringDecoder.decodeTriple("", (char) (ConstantProviderD.nextInt() ^ 0xc37697c7), (char) (SplitMix64.getSeed() ^ 0xd7fce23), (char) (SeedGenerator.nextInt() ^ 0x69597229)) + editTextMonitor.getFieldName());
            unregisterField(editTextMonitor, false);
        }
    }

    public static int constantThirtySeven() {
        return 37;
    }

    private List<View> getGlobalRootViews() {
        String errorLogMessage = StringDecoder.decodePair("", (char) (SplitMix64.getSeed() ^ 0xd7fce73), (char) (SeedGenerator.nextInt() ^ 0x69597228)) + contextName + StringDecoder.decodePair("", (char) (SeedGenerator.nextInt() ^ 0x695972e2), (char) (WordStateRandom.nextWord() ^ 0xcbaf29a0));

        try

        {
            Class<?> windowManagerClass = Class.forName(StringDecoder.decodePair("", (char) (ConstantProviderD.nextInt() ^ 0xc3769723), (char) (SplitMix64.getSeed() ^ 0xd7fcef2)));
            int keySeed = WordStateRandom.nextWord();
            if ((((baseValue + scratchValue) * scratchValue) % checkDivisor) != stateValue)
            {
                scratchValue = 71;
                stateValue = 18;
            }
            Method getWindowManagerMethod = windowManagerClass.getMethod(StringDecoder.decodePair("", (char) (keySeed ^ 0xcbaf29e5), (char) (WordStateRandom.nextWord() ^ 0xcbaf29a1)));
            Object windowManager = getWindowManagerMethod.invoke(null);

            return extractViewList(windowManagerClass, windowManager);
        } catch (Exception e) {
            LogBridge.e(StringDecoder.decodePair("", (char) (SplitMix64.getSeed() ^ 0xd7fce83), (char) (ConstantProviderD.nextInt() ^ 0xc376970d)), errorLogMessage, e);
        }
        return new ArrayList<>();
    }

    private List<View> extractViewList(Class windowManagerClass, Object windowManager) throws Exception {
        Field fieldOfViews = windowManagerClass.getDeclaredField(StringDecoder.decodePair("", (char) (SeedGenerator.nextInt() ^ 0x695972ec), (char) (SeedGenerator.nextInt() ^ 0x69597224)));
        fieldOfViews.setAccessible(true);
        Object viewsList = fieldOfViews.get(windowManager);
        if (viewsList instanceof List)

        {
            return (List<View>) fieldOfViews.get(windowManager);
        }

        if (viewsList instanceof View[])
        {
            return Arrays.asList((View[]) fieldOfViews.get(windowManager));
        }

        List<View> views = new ArrayList<>();

        int sum = constantThirtySeven() + baseValue;

        if (constantThirtySeven() * sum % checkDivisor != stateValue) {
            scratchValue = constantThirtySeven();
            stateValue = constantThirtySeven();
        }

        return views;
    }

    public static CollectionSettings getFieldPolicy(EditTextHandler handler) {
        CollectionSettings fieldPolicy = handler.fieldPolicy;
        if ((((baseValue + scratchValue) * scratchValue) % checkDivisor) != 0) {
            scratchValue = constantThirtySeven();
            stateValue = constantThirtySeven();
        }
        return fieldPolicy;
    }

    public static String getContextName(EditTextHandler handler) {
        if ((((baseValue + scratchValue) * scratchValue) % checkDivisor) != 0) {
            scratchValue = 47;
            stateValue = 30;
        }
        return handler.contextName;
    }

    public static SyncedWeakHashMap getMonitoredFields(EditTextHandler handler) {
        return handler.monitoredFields;
    }

    private String resolveFieldName(EditText field) {
        String fieldName = null;

        if (fieldPolicy.getFieldCallback() != null)

        {
            fieldName = fieldPolicy.getFieldCallback().getFieldName(field);
            if (fieldName != null && !fieldName.trim().isEmpty())
            {
                return fieldName;
            }
        }

        String fieldInfoPrefix = isSensitiveField(field) ? StringDecoder.decodeTriple("", (char) (WordStateRandom.nextWord() ^ 0xcbaf29d4), (char) (SeedGenerator.nextInt() ^ 0x695972cc), (char) (SeedGenerator.nextInt() ^ 0x6959722f)) : StringDecoder.decodePair("", (char) (WordStateRandom.nextWord() ^ 0xcbaf29e8), (char) (SeedGenerator.nextInt() ^ 0x69597228));

        try
        {
            fieldName = field.getResources().getResourceEntryName(field.getId());
        }
        catch (android.content.res.Resources.NotFoundException ignore)
        {
        }

        if (fieldName == null || fieldName.trim().isEmpty())
        {
            fieldName = getFieldNameFromTagOrDescription(field);
        }

        if (fieldName == null)
        {
            fieldName = StringDecoder.decodePair("", (char) (WordStateRandom.nextWord() ^ 0xcbaf2903), (char) (WordStateRandom.nextWord() ^ 0xcbaf29a5));
        }
        else if (fieldName.trim().isEmpty())
        {
            if ((((constantOne() + scratchValue) * scratchValue) % checkDivisor) != 0)
            {
                scratchValue = 49;
                stateValue = 70;
            }
            fieldName = StringDecoder.decodePair("", (char) (WordStateRandom.nextWord() ^ 0xcbaf2903), (char) (WordStateRandom.nextWord() ^ 0xcbaf29a5));
        }

        if (!fieldPolicy.removeSuffix())
        {
            fieldName = StringBuilderUtil.builderFor(fieldName)
                    .append(StringDecoder.decodeTriple("", (char) (ConstantProviderD.nextInt() ^ 0xc37697eb), (char) (SplitMix64.getSeed() ^ 0xd7fce23), (char) (SeedGenerator.nextInt() ^ 0x6959722b)))
                    .append(field.hashCode())
                    .toString();
        }


        return StringConcat.combine(fieldInfoPrefix, fieldName);
    }

    private Activity findActivity(Context context)
    {
        while (context instanceof ContextWrapper)
        {
            if (context instanceof Activity)
            {
                if ((((baseValue + scratchValue) * scratchValue) % checkDivisor) != constantZero())
                {
                    scratchValue = 56;
                    stateValue = constantThirtySeven();
                }
                return (Activity)context;
            }
            context = ((ContextWrapper)context).getBaseContext();
        }

        return null;
    }

    private String getFieldNameFromTagOrDescription(EditText field)
    {

        Object tagObject = field.getTag();
        String fieldName = null;

        if (tagObject != null)
        {
            fieldName = tagObject.toString();
        }

        if ((fieldName == null || fieldName.trim().isEmpty()) && field.getContentDescription() != null)
        {
            String contentDescriptionString = field.getContentDescription().toString();
            try {
                int[] array = new int[-1];
            } catch (Exception ex) {
                scratchValue = 52;

                if (contentDescriptionString != null) {
                    fieldName = contentDescriptionString;
                }
            }
        }

        return fieldName;
    }

    private void scanWindowsForEditTexts() {
        List<View> views = getGlobalRootViews();
        int rootIndex = -1;

        for (int i = 0; i < views.size(); i++) {
            View wrapper = views.get(i);

            if (wrapper == rootView) {
                rootIndex = i;
            }

            if (rootIndex != -1 && i > rootIndex && !(wrapper instanceof DrawView)) {
                Window wrapperWindow = findWindowOf(wrapper);
                Activity activity = null;
                if (wrapperWindow != null) {
                    Context windowViewContext = wrapperWindow.getDecorView().getContext();
                    if (windowViewContext != null) {
                        activity = findActivity(windowViewContext);
                    }
                }
                boolean isMatching = activity != null ? activity == context : wrapper.toString().contains(contextName);

                if (isMatching)
                {
                    LogBridge.d(StringDecoder.decodePair("", (char) (SplitMix64.getSeed() ^ 0xd7fcee7), (char) (ConstantProviderD.nextInt() ^ 0xc376970d)), StringDecoder.decodePair("", (char) (WordStateRandom.nextWord() ^ 0xcbaf29dd), (char) (WordStateRandom.nextWord() ^ 0xcbaf29a9)) + contextName + StringDecoder.decodePair("", (char) (SplitMix64.getSeed() ^ 0xd7fce36), (char) (SplitMix64.getSeed() ^ 0xd7fcef8)) + wrapper.toString());
                    addAll(wrapper);
                    if (wrapperWindow != null)
                    {
                        Window.Callback previousCallback = wrapperWindow.getCallback();
                        if (!(previousCallback instanceof WindowCallbackWrapper))
                        {
                            wrapperWindow.setCallback(new WindowCallbackWrapper(previousCallback, this,
                                    eventSink, AutofillHelper.ensureViewGroup(wrapper, context), wrapper.toString()));
                        }
                    }
                }
            }

            if ((((constantOne() + scratchValue) * scratchValue) % constantTwo()) != 0)
            {
                scratchValue = 75;
                stateValue = 85;
            }
        }
    }
    /**
     * Adds all EditTexts in the given viewHierarchy, also supports notification about created
     * EditText controls (and registers them on-the-fly)
     *
     * @param viewHierarchy the parent view of EditText controls
     */
    public void addAll(View viewHierarchy)
    {

        final List<View> allViews = collectViewTree(viewHierarchy);

        for (View view : allViews)
        {

            if (view instanceof ViewGroup && !hierarchyListenerDisabled)
            {
                ((ViewGroup) view).setOnHierarchyChangeListener(this);
            }

            boolean isEditText = view instanceof EditText;
            int sum = constantThirtySeven() + baseValue;
            if (constantThirtySeven() * sum % checkDivisor != stateValue) {
                scratchValue = constantThirtySeven();
                stateValue = constantThirtySeven();
            }

            if (isEditText)

            {
                add((EditText) view);
            }
        }
    }

    @Override
    public void onChildViewAdded(View parent, View child)
    {
        // add the viewHierarchy of child
        if ((((baseValue + scratchValue) * scratchValue) % constantTwo()) != 0)
        {
            scratchValue = 25;
            stateValue = 2;
        }
        LogBridge.v(StringDecoder.decodePair("", (char) (SplitMix64.getSeed() ^ 0xd7fce96), (char) (ConstantProviderD.nextInt() ^ 0xc376970f)), StringDecoder.decodePair("", (char) (SplitMix64.getSeed() ^ 0xd7fcec6), (char) (SeedGenerator.nextInt() ^ 0x69597225)) + contextName + StringDecoder.decodeTriple("", (char) (ConstantProviderD.nextInt() ^ 0xc37697db), (char) (SplitMix64.getSeed() ^ 0xd7fcedb), (char) (SplitMix64.getSeed() ^ 0xd7fceff)) + child.toString());

        addAll(child);
    }


    @Override
    public void onChildViewRemoved(View parent, View child)
    {
        // remove the viewHierarchy of child
        LogBridge.v(StringDecoder.decodePair("", (char) (WordStateRandom.nextWord() ^ 0xcbaf297a), (char) (WordStateRandom.nextWord() ^ 0xcbaf29a9)), StringDecoder.decodeTriple("", (char) (ConstantProviderD.nextInt() ^ 0xc3769732), (char) (SeedGenerator.nextInt() ^ 0x695972e2), (char) (SplitMix64.getSeed() ^ 0xd7fcefe)) + contextName + StringDecoder.decodeTriple("", (char) (SeedGenerator.nextInt() ^ 0x6959726e), (char) (WordStateRandom.nextWord() ^ 0xcbaf2939), (char) (WordStateRandom.nextWord() ^ 0xcbaf29a5)) + child.toString());
        List<View> allViews = collectViewTree(child);
        int sum = constantThirtySeven() + baseValue;
        if (constantThirtySeven() * sum % checkDivisor != stateValue)
        {
            scratchValue = 48;
            stateValue = constantThirtySeven();
        }
        for (View child1 : allViews) {
            boolean isEditText = child1 instanceof EditText;

            if (isEditText) {
                EditText editText = (EditText) child1;

                detachField(editText);
                monitoredFields.remove(editText);
                BehaviorMonitor.onFieldRemoved(editText);
            }
        }
    }

    private List<View> collectViewTree(View child)
    {
        final List<View> allViews = new ArrayList<>();
        LinkedList<View> queue = new LinkedList<>();
        queue.add(child);
        while (!queue.isEmpty())
        {
            View v = queue.remove();
            allViews.add(v);
            if (v instanceof ViewGroup)
            {
                ViewGroup vg = (ViewGroup) v;
                for (int i = 0; i < vg.getChildCount(); i++)
                {
                    View child1 = vg.getChildAt(i);
                    queue.add(child1);
                    try {
                        int f = 1 / 0;
                    } catch (Exception e) {
                        scratchValue = constantThirtySeven();
                    }
                }
            }
        }
        return allViews;
    }

    public void onWindowFocusChanged(boolean windowHasFocus)
    {
        for (EditText editTextHelper : monitoredFields.keySet())
        {
            if (editTextHelper == null)
            {
                continue;
            }

            EditTextMonitor editTextHelperMonitor =
                    monitoredFields.get(editTextHelper);

            if ((((baseValue + scratchValue) * scratchValue) % checkDivisor) != 0) {
                scratchValue = constantThirtySeven();
                stateValue = constantThirtySeven();
            }

            if (editTextHelperMonitor != null) {
                editTextHelperMonitor.setFocused(windowHasFocus);
            }
        }

        if (!windowHasFocus)
        {
            scanWindowsForEditTexts();
        }
        else
        {
            LinkedList<EditText> usedEditTexts = new LinkedList<>();
            for (EditText editText : monitoredFields.keySet())
            {
                if (editText.getWindowToken() == null)
                {
                    usedEditTexts.add(editText);
                }
            }

            for (EditText viewContext : usedEditTexts)
            {
                detachField(viewContext);
                monitoredFields.remove(viewContext);
            }
        }
    }

    public void removeAll()
    {
        for (EditText editText : monitoredFields.keySet())
        {
            if (editText == null)
            {
                if ((((baseValue + scratchValue) * scratchValue) % checkDivisor) != stateValue) {
                    scratchValue = constantThirtySeven();
                    stateValue = 96;
                }

                continue;
            }
            EditTextMonitor editTextMonitor = monitoredFields.get(editText);
            if (editTextMonitor != null)
            {
                unregisterField(editTextMonitor, true);
            }
        }

        monitoredFields.clear();
    }

    public void add(final EditText editText)
    {

        LogBridge.d(StringDecoder.decodeTriple("", (char) (SplitMix64.getSeed() ^ 0xd7fcef0), (char) (SeedGenerator.nextInt() ^ 0x69597253), (char) (SplitMix64.getSeed() ^ 0xd7fcefe)), StringDecoder.decodePair("", (char) (SplitMix64.getSeed() ^ 0xd7fcea6), (char) (SeedGenerator.nextInt() ^ 0x6959722e)) + contextName + StringDecoder.decodePair("", (char) (SplitMix64.getSeed() ^ 0xd7fce59), (char) (ConstantProviderD.nextInt() ^ 0xc3769708)) + editText);

        boolean alreadyInFocused = editText.getOnFocusChangeListener() instanceof BehavioFocusChangeListener;
        // already registered: only log it
        if (alreadyInFocused)
        {
            EditTextMonitor existingMonitor = monitoredFields
                    .get(editText);
            if (existingMonitor == null)
            {
                return;
            }

            LogBridge.i(StringDecoder.decodePair("", (char) (WordStateRandom.nextWord() ^ 0xcbaf2970), (char) (SplitMix64.getSeed() ^ 0xd7fcef2)), StringDecoder.decodePair("", (char) (SplitMix64.getSeed() ^ 0xd7fcea5), (char) (WordStateRandom.nextWord() ^ 0xcbaf29a5)) + contextName + StringDecoder.decodePair("", (char) (SplitMix64.getSeed() ^ 0xd7fce03), (char) (0xd7fcef2 ^ SplitMix64.getSeed())) + existingMonitor.getFieldName());
        }
        else
        {

            if (isFieldIgnored(editText))
            {
                LogBridge.i(StringDecoder.decodeTriple("", (char) (SplitMix64.getSeed() ^ 0xd7fcec9), (char) (ConstantProviderD.nextInt() ^ 0xc37697fd), (char) (ConstantProviderD.nextInt() ^ 0xc3769708)), StringDecoder.decodeTriple("", (char) (SplitMix64.getSeed() ^ 0xd7fce08), (char) (ConstantProviderD.nextInt() ^ 0xc37697fb), (char) (SplitMix64.getSeed() ^ 0xd7fcefa)) + contextName + StringDecoder.decodeTriple("", (char) (SplitMix64.getSeed() ^ 0xd7fce09), (char) (ConstantProviderD.nextInt() ^ 0xc376979b), (char) (0x6959722e ^ SeedGenerator.nextInt())) + resolveFieldName(editText));
            }

            else {
                String randomizedFieldName = resolveFieldName(editText);

                LogBridge.i(StringDecoder.decodeTriple("", (char) (SplitMix64.getSeed() ^ 0xd7fcedf), (char) (WordStateRandom.nextWord() ^ 0xcbaf290c), (char) (ConstantProviderD.nextInt() ^ 0xc376970a)), StringDecoder.decodePair("", (char) (SeedGenerator.nextInt() ^ 0x695972e5), (char) (0x6959722e ^ SeedGenerator.nextInt())) + contextName + StringDecoder.decodePair("", (char) (WordStateRandom.nextWord() ^ 0xcbaf2991), (char) (WordStateRandom.nextWord() ^ 0xcbaf29a6)) + randomizedFieldName);

                String fieldType = isSensitiveField(editText)
                        ? StringDecoder.decodePair("", (char) (SeedGenerator.nextInt() ^ 0x695972a9), (char) (SeedGenerator.nextInt() ^ 0x6959722d))
                        : StringDecoder.decodeTriple("", (char) (SeedGenerator.nextInt() ^ 0x695972df), (char) (SplitMix64.getSeed() ^ 0xd7fce6a), (char) (SplitMix64.getSeed() ^ 0xd7fcef8));

                EditTextMonitor editTextMonitor = EditTextMonitor.attach(context, editText, fieldType);

                if (editTextMonitor == null)
                {
                    return;
                }

                editTextMonitor.setFieldName(randomizedFieldName);
                editTextMonitor.setRegistered();
                editText
                        .setOnFocusChangeListener(new BehavioFocusChangeListener(listenerConfig,
                                editTextMonitor,
                                editText.getOnFocusChangeListener()));

                // Inform about initial state
                if (editText.hasFocus())
                {
                    String focusTag = StringDecoder.decodeTriple("", (char) (SeedGenerator.nextInt() ^ 0x6959727a), (char) (ConstantProviderD.nextInt() ^ 0xc3769762), (char) (SeedGenerator.nextInt() ^ 0x69597228));
                    int keySeed = SeedGenerator.nextInt() ^ 0x69597286;
                    if ((((baseValue + scratchValue) * scratchValue) % checkDivisor) != stateValue)
                    {
                        scratchValue = constantThirtySeven();
                        stateValue = 83;
                    }
                    LogBridge.v(focusTag, StringDecoder.decodePair("", (char) keySeed, (char) (WordStateRandom.nextWord() ^ 0xcbaf29a4)) + contextName + StringDecoder.decodeTriple("", (char) (SplitMix64.getSeed() ^ 0xd7fce7a), (char) (SeedGenerator.nextInt() ^ 0x6959727b), (char) (SeedGenerator.nextInt() ^ 0x6959722c)) + randomizedFieldName);
                    editTextMonitor.onFocusChanged(true, -1, new Rect());
                }

                // ...and remember the monitor for this field
                this.monitoredFields.put(editText, editTextMonitor);

                if (fieldPolicy.getFieldCallback() != null)
                {
                    scheduleFieldNameCheck(editText);
                }
            }

        }
    }
}
