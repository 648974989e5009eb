// Stand-in for the Vungle SDK (com.vungle:vungle-ads / publisher-sdk-android), not served here:
// only the classes and members the ironSource ad-quality bridge names. No ad is ever loaded.
package com.vungle.warren.persistence;

public class Repository {
    public <T> FutureResult<T> load(String id, Class<T> type) {
        return new FutureResult<T>();
    }

    public static class FutureResult<T> {
        public T get() {
            return null;
        }
    }
}
