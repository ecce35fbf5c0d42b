/*
 * onCreate reads two independent things from the launch intent. A tel: data URI is kept and
 * followed by a CALL_PHONE request, whose answer goes to DelegatingCallback. A file_type extra
 * puts a CourseFragment carrying file_type and media_url into the container.
 */
package com.telrario.mutazacademy;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import app.course.CourseFragment;
import app.raltero.handlers.DelegatingCallback;

/**
 * The launcher. A tel: URI it is started with is called once CALL_PHONE is granted; the extras
 * "file_type" and "media_url" open a course's videos or documents.
 */
public class MainActivity extends AppCompatActivity {
    public String callUri;
    /**
     * As a field initializer, the launcher is registered during construction, before the activity
     * starts, which the activity result API requires.
     */
    private final ActivityResultLauncher<String> callPermission =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), new DelegatingCallback(this, 0));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Intent intent = getIntent();
        Uri data = intent.getData();
        if (data != null && "tel".equals(data.getScheme())) {
            // The URI is stored before the request because the permission result carries only
            // whether it was granted.
            callUri = data.toString();
            callPermission.launch(Manifest.permission.CALL_PHONE);
        }
        String fileType = intent.getStringExtra("file_type");
        // This runs only on a first creation; after a recreation, the fragment manager restores
        // the fragment itself.
        if (fileType != null && savedInstanceState == null) {
            Bundle arguments = new Bundle();
            arguments.putString("file_type", fileType);
            arguments.putString("media_url", intent.getStringExtra("media_url"));
            CourseFragment fragment = new CourseFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        }
    }
}
