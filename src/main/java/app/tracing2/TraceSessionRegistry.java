/*
 * Hands out report sessions to callers by their own ids. It keeps three views: caller id to
 * session, session key to the caller ids aliasing that session, and a 100-entry LRU cache of
 * sessions by key. The enabled flag decides whether new sessions record traces or do nothing, and
 * stopSession finishes a session and drops every alias that points to it.
 */
package app.tracing2;

import reporting.NoOpSession;
import reporting.ReportSession;
import reporting.StateKey;

import java.time.Instant;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public final class TraceSessionRegistry implements StateKey {
    public boolean enabled;
    public final androidx.collection.LruCache<SessionKey, ReportSession> sessionCache;
    public final HashMap<String, ReportSession> sessionsById;
    public final HashMap<SessionKey, Set<String>> idsByKey;

    public TraceSessionRegistry(kotlinx.coroutines.CoroutineScope scope) {
        // A SessionRegistryJob is launched in the given scope before the maps are created.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SessionRegistryJob(this, null));
        this.sessionCache = new androidx.collection.LruCache<>(100);
        this.sessionsById = new HashMap<>();
        this.idsByKey = new HashMap<>();
    }

    @Override
    public final boolean stopSession(String sessionId) {
        if (sessionId == null) {
            return false;
        }
        HashMap<String, ReportSession> sessions = this.sessionsById;
        ReportSession prior = sessions.get(sessionId);
        if (prior == null) {
            return false;
        }
        prior.finishTrace("stopped", Instant.now());
        String id = prior.getSessionId();
        this.sessionCache.remove(new SessionKey(id));
        // Removing the alias set by the session's key clears every caller id mapped to that
        // session, not only the one passed in.
        Set<String> aliases = this.idsByKey.remove(new SessionKey(id));
        if (aliases != null) {
            for (String alias : aliases) {
                sessions.remove(alias);
            }
        }
        return true;
    }

    @Override
    public final ReportSession getOrCreateSession(String sessionId) {
        ReportSession session = getSession(sessionId);
        if (session == null) {
            // The new session's id is generated independently, not taken from the caller's id,
            // which is kept only as an alias.
            session = createSession(null);
            this.sessionsById.put(sessionId, session);
            SessionKey id = new SessionKey(session.getSessionId());
            Set<String> aliases = this.idsByKey.get(id);
            if (aliases == null) {
                aliases = new LinkedHashSet<>();
                this.idsByKey.put(id, aliases);
            }
            aliases.add(sessionId);
        }
        return session;
    }

    public final ReportSession createSession(String key) {
        ReportSession session;
        String id = SessionKey.Generator.create(key != null ? SessionKey.normalize(key) : null);
        // enabled is false unless set, so sessions default to NoOpSession.
        if (this.enabled) {
            session = new TraceSession(id);
        } else {
            session = new NoOpSession(id);
        }
        // Sessions made here go only into the cache; getSession will not find them unless
        // getOrCreateSession also stores them by id.
        this.sessionCache.put(new SessionKey(session.getSessionId()), session);
        return session;
    }

    @Override
    public final ReportSession getSession(String id) {
        return this.sessionsById.get(id);
    }
}
