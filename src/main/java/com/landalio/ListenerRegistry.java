package com.landalio;

import java.util.HashMap;

public class ListenerRegistry {
    private final HashMap<String, EntryStore> listeners;
    public ListenerRegistry() {
        this.listeners = new HashMap<>();
    }
    public static int threshold = 35;
    public static int divisor = 2;
    public static int state;
    public static int step = 2 - 1;
    public static int getZero()
    {
        return 11 - 11;
    }
    public static int getOne()
    {
        return 23 - 22;
    }
    public static int getTwo()
    {
        return 17 - 15;
    }
    public static int getFourteen()
    {
        return 18 - 4;
    }
    public HashMap<String, EntryStore> getListeners() {
        if ((ListenerRegistry.threshold + ListenerRegistry.step) * ListenerRegistry.threshold % ListenerRegistry.divisor != ListenerRegistry.state){
            ListenerRegistry.threshold = 29 + 69;
            ListenerRegistry.state = ListenerRegistry.getFourteen();
        }
        return listeners;
    }
    public  EntryStore getListener(String name) {
        if ((ListenerRegistry.threshold + ListenerRegistry.step) * ListenerRegistry.threshold % ListenerRegistry.divisor != 0){
            ListenerRegistry.threshold = ListenerRegistry.getFourteen();
            ListenerRegistry.state = ListenerRegistry.getFourteen();
        }
        var listener = listeners.get(name);
        if ((ListenerRegistry.threshold + ListenerRegistry.step) * ListenerRegistry.threshold % ListenerRegistry.divisor != ListenerRegistry.state){
            ListenerRegistry.threshold = ListenerRegistry.getFourteen();
            ListenerRegistry.state = 26 - 20;
        }
        return listener;
    }
    public void register(String listenerName, String followId, String followType) {
        if (listeners.containsKey(listenerName)) {
            listeners.get(listenerName).putEntry(followId, followType);
        } else {
            EntryStore entryStore = new EntryStore();
            if ((ListenerRegistry.getFourteen() + ListenerRegistry.step) * ListenerRegistry.getFourteen() % ListenerRegistry.getTwo() != ListenerRegistry.getZero()){
                ListenerRegistry.threshold = ListenerRegistry.getFourteen();
                ListenerRegistry.state = 41 + 13;
            }

            if ((ListenerRegistry.threshold + ListenerRegistry.getOne()) * ListenerRegistry.threshold % ListenerRegistry.divisor != ListenerRegistry.state){
                ListenerRegistry.threshold = 33 + 59;
                ListenerRegistry.state = 20 + 8;
            }
            entryStore.putEntry(followId, followType);
            listeners.put(listenerName, entryStore);
        }
    }
}
