package service;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for the Talbemex scanner SDK's licence-usage reporter, which can't be had. It keeps the
 * licence id and the service entry chosen for it; it knows no service entries (the SDK's own list
 * is not here), so no entry is ever chosen. Its executor runs the report task
 * ({@link DefaultStoreOptions}) off the caller's thread.
 */
public final class RewardModel {

    /** The kind of a service entry. */
    public enum Type {
        PRODUCTION,
        STAGING
    }

    /** A service the reporter can report to, named by its address prefix. */
    public static final class Entry {
        public final String name;
        public final Type type;

        public Entry(String name, Type type) {
            this.name = name;
            this.type = type;
        }
    }

    /** The known service entries: none in the stand-in. */
    public static final List<Entry> entries = Collections.emptyList();

    private static RewardModel instance;

    public String licenseId;
    public Entry selectedEntry;
    public final Executor executor = Executors.newSingleThreadExecutor();

    public static synchronized RewardModel getInstance() {
        if (instance == null) {
            instance = new RewardModel();
        }
        return instance;
    }
}
