package datastore

import app.module3.PlatformApi

/**
 * The app's file storage, as LocalStorageModule registers it (FileStorageApiImpl).
 */
interface FileStorageApi : PlatformApi
