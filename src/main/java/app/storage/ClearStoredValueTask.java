/*
 * Erases a StoredValue from both places it may live: the wx_sp_db shared preferences entry and a
 * file with the same key in the app files directory. It then posts null so observers of its
 * LiveData see the value cleared.
 */
package app.storage;

import android.content.Context;

import java.io.File;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ClearStoredValueTask implements Function0 {
    public final StoredValue owner;

    public ClearStoredValueTask(StoredValue storedValue) {
        this.owner = storedValue;
    }

    @Override
    public final Object invoke() {
        Context appContext = StoredValue.getAppContext();
        StoredValue owner = this.owner;
        String localKey = owner.key;
        try {
            // Putting null removes the key from SharedPreferences, and apply() writes it
            // asynchronously.
            appContext.getSharedPreferences("wx_sp_db", 0).edit().putString(localKey, null).apply();
            File file = new File(appContext.getFilesDir(), localKey);
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            // A failure is only printed; observers still receive null afterward.
            e.printStackTrace();
        }
        // postValue may be called from any thread and delivers on the main thread.
        owner.liveData.postValue(null);
        return Unit.INSTANCE;
    }
}
