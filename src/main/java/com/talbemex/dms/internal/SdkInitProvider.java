package com.talbemex.dms.internal;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Started by the system with the app (declared in the manifest), before any Application code
 * runs: it keeps the context that the scanner SDK's readers, resolver and camera code use. It
 * serves no data.
 */
public final class SdkInitProvider extends ContentProvider {

    /** The provider the system created; set in onCreate. */
    public static SdkInitProvider instance;

    /** The provider's context. */
    public Context context;

    /** The application context. */
    public Context appContext;

    @Override
    public boolean onCreate() {
        context = getContext();
        appContext = context.getApplicationContext();
        instance = this;
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // serves no data
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("SdkInitProvider serves no data");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("SdkInitProvider serves no data");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("SdkInitProvider serves no data");
    }
}
