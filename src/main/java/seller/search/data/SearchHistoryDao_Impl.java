/*
 * Implements the search-history DAO on one RoomDatabase. The constructor creates an insert adapter
 * and four shared delete statements on that database, and the callables reach them through this
 * object's public fields. Every write method packs its arguments into a callable. It runs the
 * callable directly when the database is open and already in a transaction, and otherwise sends it
 * through withContext on a transaction dispatcher. selectBySourceKey instead acquires a pooled
 * query and hands it, inside SelectHistoryCallable, to CoroutinesRoom.execute with no transaction
 * requested.
 */
package seller.search.data;

import config2.GenerateOtpCollector;
import androidx.room.RoomDatabase;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.TransactionElement;
import androidx.room.CoroutinesRoomKt;

import android.os.CancellationSignal;

import com.miroro.glass.seller.common.search.db.DraneToDatabase_Impl;

import java.util.List;
import java.util.TreeMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SearchHistoryDao_Impl implements SearchHistoryDao {
    /**
     * These fields are public because the callables read them directly. Each statement is shared,
     * so any user must acquire and release it as the callables do.
     */
    public final DeleteAllHistoryAdapter deleteAllAdapter;
    public final DeleteHistoryByIdAdapter deleteByIdAdapter;
    public final DeleteHistoryBySourceAdapter deleteBySourceAdapter;
    public final DeleteHistoryBySourceAndTextAdapter deleteBySourceAndTextAdapter;
    public final RoomDatabase database;
    public final SearchHistoryInsertAdapter insertAdapter;

    /**
     * Every adapter is created for the same database instance stored in database, so the
     * statements belong to the database the transactions run on.
     */
    public SearchHistoryDao_Impl(DraneToDatabase_Impl draneToDatabase_Impl) {
        this.database = draneToDatabase_Impl;
        this.insertAdapter = new SearchHistoryInsertAdapter(draneToDatabase_Impl);
        this.deleteBySourceAndTextAdapter = new DeleteHistoryBySourceAndTextAdapter(draneToDatabase_Impl);
        this.deleteByIdAdapter = new DeleteHistoryByIdAdapter(draneToDatabase_Impl);
        this.deleteBySourceAdapter = new DeleteHistoryBySourceAdapter(draneToDatabase_Impl);
        this.deleteAllAdapter = new DeleteAllHistoryAdapter(draneToDatabase_Impl);
    }

    @Override
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        DeleteAllHistoryCallable deleteAllHistoryCallable = new DeleteAllHistoryCallable(this);
        RoomDatabase navigationAction = this.database;
        Object result;
        // Runs inline inside an open transaction, otherwise on the transaction dispatcher
        if (navigationAction.isOpen() && navigationAction.inTransaction()) {
            result = deleteAllHistoryCallable.call();
        } else {
            // Uses the transaction dispatcher already carried in this coroutine's context, if
            // there is one, so the work runs on the same dispatcher as an enclosing Room
            // transaction. Otherwise Room supplies the database's own transaction dispatcher.
            TransactionElement transactionElement = continuation.getContext().get(TransactionElement.Key);
            ContinuationInterceptor dispatcher;
            if (transactionElement == null || (dispatcher = transactionElement.getTransactionDispatcher$room_ktx_release()) == null) {
                dispatcher = CoroutinesRoomKt.getTransactionDispatcher(navigationAction);
            }
            // withContext may suspend. In that case it returns the COROUTINE_SUSPENDED marker
            // instead of a value, and the continuation is resumed later.
            result = kotlinx.coroutines.BuildersKt.withContext(dispatcher, new GenerateOtpCollector(deleteAllHistoryCallable, null), continuation);
        }
        // The marker must be passed back unchanged so the caller suspends. Any finished result,
        // including Unit from the inline call, is normalised to Unit.INSTANCE.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public final Object deleteBySourceAndText(String sourceKey, String searchText, Continuation<? super Unit> continuation) {
        DeleteHistoryBySourceAndTextCallable deleteHistoryBySourceAndTextCallable = new DeleteHistoryBySourceAndTextCallable(this, sourceKey, searchText);
        RoomDatabase navigationAction = this.database;
        Object result;
        // On the inline branch the callable runs on the calling thread. Its own begin and end
        // calls nest inside the caller's open transaction, so a later rollback there also undoes
        // this delete.
        if (navigationAction.isOpen() && navigationAction.inTransaction()) {
            result = deleteHistoryBySourceAndTextCallable.call();
        } else {
            TransactionElement transactionElement = continuation.getContext().get(TransactionElement.Key);
            ContinuationInterceptor dispatcher;
            if (transactionElement == null || (dispatcher = transactionElement.getTransactionDispatcher$room_ktx_release()) == null) {
                dispatcher = CoroutinesRoomKt.getTransactionDispatcher(navigationAction);
            }
            result = kotlinx.coroutines.BuildersKt.withContext(dispatcher, new GenerateOtpCollector(deleteHistoryBySourceAndTextCallable, null), continuation);
        }
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public final Object deleteById(String id, Continuation<? super Unit> continuation) {
        DeleteHistoryByIdCallable deleteHistoryByIdCallable = new DeleteHistoryByIdCallable(this, id);
        RoomDatabase navigationAction = this.database;
        Object result;
        if (navigationAction.isOpen() && navigationAction.inTransaction()) {
            result = deleteHistoryByIdCallable.call();
        } else {
            TransactionElement transactionElement = continuation.getContext().get(TransactionElement.Key);
            ContinuationInterceptor dispatcher;
            if (transactionElement == null || (dispatcher = transactionElement.getTransactionDispatcher$room_ktx_release()) == null) {
                dispatcher = CoroutinesRoomKt.getTransactionDispatcher(navigationAction);
            }
            result = kotlinx.coroutines.BuildersKt.withContext(dispatcher, new GenerateOtpCollector(deleteHistoryByIdCallable, null), continuation);
        }
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public final Object deleteBySourceKey(String sourceKey, Continuation<? super Unit> continuation) {
        DeleteHistoryBySourceCallable deleteHistoryBySourceCallable = new DeleteHistoryBySourceCallable(this, sourceKey);
        RoomDatabase navigationAction = this.database;
        Object result;
        if (navigationAction.isOpen() && navigationAction.inTransaction()) {
            result = deleteHistoryBySourceCallable.call();
        } else {
            TransactionElement transactionElement = continuation.getContext().get(TransactionElement.Key);
            ContinuationInterceptor dispatcher;
            if (transactionElement == null || (dispatcher = transactionElement.getTransactionDispatcher$room_ktx_release()) == null) {
                dispatcher = CoroutinesRoomKt.getTransactionDispatcher(navigationAction);
            }
            result = kotlinx.coroutines.BuildersKt.withContext(dispatcher, new GenerateOtpCollector(deleteHistoryBySourceCallable, null), continuation);
        }
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public final Object insert(DraneToData draneToData, Continuation<? super Unit> continuation) {
        InsertHistoryCallable insertHistoryCallable = new InsertHistoryCallable(this, draneToData);
        RoomDatabase navigationAction = this.database;
        Object result;
        if (navigationAction.isOpen() && navigationAction.inTransaction()) {
            result = insertHistoryCallable.call();
        } else {
            TransactionElement transactionElement = continuation.getContext().get(TransactionElement.Key);
            ContinuationInterceptor dispatcher;
            if (transactionElement == null || (dispatcher = transactionElement.getTransactionDispatcher$room_ktx_release()) == null) {
                dispatcher = CoroutinesRoomKt.getTransactionDispatcher(navigationAction);
            }
            result = kotlinx.coroutines.BuildersKt.withContext(dispatcher, new GenerateOtpCollector(insertHistoryCallable, null), continuation);
        }
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public final Object selectBySourceKey(String sourceKey, Continuation<? super List<DraneToData>> continuation) {
        TreeMap treeMap = RoomSQLiteQuery.queryPool;
        // The query is acquired from Room's pool with one argument slot and returns rows newest
        // first by createdAt. SelectHistoryCallable releases it back to the pool in its finally
        // block, so it is not released here.
        RoomSQLiteQuery pooledQuery = RoomSQLiteQuery.acquire("SELECT * from seller_search_history where sourceKey = ? ORDER BY createdAt DESC", 1);
        // Index 1 fills the only placeholder, matching the argument count of 1 given to acquire.
        pooledQuery.bindString(1, sourceKey);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new SelectHistoryCallable(this, pooledQuery), continuation);
    }
}
