package app.base4;

import app.module3.CacheStore;

public interface Provider extends CacheStore {
}
