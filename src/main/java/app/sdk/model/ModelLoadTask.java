/*
 * Runnable that chooses the models for ModelRepository. It reuses the JSON stored in the
 * com.facebook.internal.MODEL_STORE preferences when reuse is allowed and fresh; otherwise it
 * fetches new models and stores them with the fetch time. A break out of the labelled block cached
 * skips the fetch, and falling through runs it. Either way, processModels runs before
 * registerModels.
 */
package app.sdk.model;

import android.content.SharedPreferences;

import com.facebook.FacebookSdk;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import org.json.JSONObject;

public final class ModelLoadTask implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        ModelRepository modelRepository = ModelRepository.INSTANCE;
        if (CrashShieldHandler.isObjectCrashing(ModelRepository.class)) {
            return;
        }
        try {
            SharedPreferences sharedPreferences = FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.internal.MODEL_STORE", 0);
            String string = sharedPreferences.getString("models", null);
            // A missing or empty stored string becomes an empty JSONObject, which fails the length
            // test below and forces a fetch.
            JSONObject models = (string == null || string.length() == 0) ? new JSONObject() : new JSONObject(string);
            long requestTimestamp = sharedPreferences.getLong("model_request_timestamp", 0L);
            cached: {
                // Reuse needs the ModelRequest feature on, a non-empty stored object, a non-zero
                // timestamp and a repository not flagged as crashing.
                if (FeatureManager.isEnabled(FeatureManager.Feature.ModelRequest) && models.length() != 0) {
                    if (!CrashShieldHandler.isObjectCrashing(modelRepository) && requestTimestamp != 0L) {
                        try {
                            // Stored models are reused for three days
                            if (System.currentTimeMillis() - requestTimestamp < 259200000L) {
                                // For example, models stored two days ago are 172800000 ms old,
                                // below 259200000, so the stored JSON is reused.
                                break cached;
                            }
                        } catch (Throwable e) {
                            // A throw in the age check falls through to a fresh fetch.
                            CrashShieldHandler.handleThrowable(e, modelRepository);
                        }
                    }
                }
                models = modelRepository.fetchModels();
                // A null fetch ends the run without changing the stored data or processing any
                // models.
                if (models == null) {
                    return;
                }
                // apply writes in the background, and the saved timestamp is taken after the fetch
                // completes.
                sharedPreferences.edit().putString("models", models.toString()).putLong("model_request_timestamp", System.currentTimeMillis()).apply();
            }
            modelRepository.processModels(models);
            modelRepository.registerModels();
        } catch (Exception e) {
        } catch (Throwable e) {
            // Only Throwables that are not Exceptions reach here, because the empty catch above
            // takes every Exception.
            CrashShieldHandler.handleThrowable(e, ModelRepository.class);
        }
    }
}
