/*
 * Requests runtime permissions on behalf of another screen and then closes. The permission names
 * and two flags arrive as intent extras. Permissions already held are filtered out before the
 * system prompt is shown, and the prompt's outcome decides what happens next. If every permission
 * is granted, the activity finishes, setting RESULT_OK when it was started for a result. Otherwise
 * it either shows a blocking explanation dialog or just finishes.
 */
package com.pelnemex.permission.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.pelnemex.common.PermissionsChecker;
import com.melvovan.client.R;

import dialog.CutoutSdk;
import dialog.LoadingView;

public class PermissionsActivity extends AppCompatActivity {

    /**
     * Read from the start_type extra. When true, RESULT_OK is set before finishing on full
     * success; a caller waiting on a result gets no explicit result code on the other paths.
     */
    public boolean startForResult = false;
    /**
     * Read from an extra; chooses between showing the explanation dialog and finishing quietly
     * when not all permissions were granted.
     */
    public boolean showSecondDialog = false;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("PermissionsActivity", "onCreate");
        // A missing extra or an empty array leaves nothing to request, so the activity closes at
        // once.
        if (getIntent() == null || !getIntent().hasExtra("com.pelnemex.extra.permission")) {
            finish();
            return;
        }
        String[] permissions = getIntent().getStringArrayExtra("com.pelnemex.extra.permission");
        if (permissions == null || permissions.length == 0) {
            finish();
            return;
        }
        startForResult = getIntent().getBooleanExtra("com.pelnemex.extra.start_type", false);
        showSecondDialog = getIntent().getBooleanExtra("com.pelnemex.extra.show_second_dialog", false);
        // A null result means nothing is missing, which skips the system prompt and goes straight
        // to the success path.
        String[] lackPermissions = PermissionsChecker.getLackPermission(getApplicationContext(), permissions);
        if (lackPermissions != null) {
            // Request code 0 must match the check in onRequestPermissionsResult, or a full grant
            // would be handled as a denial.
            ActivityCompat.requestPermissions(this, lackPermissions, 0);
        } else {
            if (startForResult) {
                setResult(Activity.RESULT_OK);
            }
            finish();
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // Stores the new intent so later getIntent() calls see its extras; onCreate does not run
        // again for it.
        setIntent(intent);
        super.onNewIntent(intent);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 0 && PermissionsChecker.hasAllPermissionsGranted(grantResults)) {
            if (startForResult) {
                setResult(Activity.RESULT_OK);
            }
            finish();
        } else if (showSecondDialog) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.permission_title);
            builder.setMessage(R.string.help_text);
            builder.setNegativeButton(R.string.exit, new CutoutSdk(this));
            builder.setPositiveButton(R.string.settings, new LoadingView(this));
            // With cancel turned off, back presses and outside taps do not dismiss the dialog, so
            // one of the two buttons must be chosen.
            builder.setCancelable(false);
            builder.show();
        } else {
            finish();
        }
    }
}
