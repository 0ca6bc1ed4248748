// Stand-in for EasyPhotos' EasyPhotosActivity (JitPack only): runs the system camera or picker and returns Photo entries.
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.setting.Setting;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class EasyPhotosActivity extends Activity {
    public static final String EXTRA_CAMERA = "camera";

    private File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString("photoFile");
            photoFile = path == null ? null : new File(path);
            return;
        }
        Intent intent;
        if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
            photoFile = new File(getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
            Uri uri = FileProvider.getUriForFile(this, Setting.fileProviderAuthority, photoFile);
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, Setting.count > 1);
        }
        // The system camera or picker opens here in place of the library's own album grid.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photoFile", photoFile == null ? null : photoFile.getPath());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<Photo> photos = new ArrayList<>();
        if (resultCode == RESULT_OK) {
            if (photoFile != null) {
                photos.add(new Photo(photoFile.getPath(), "image/jpeg"));
            } else if (data != null) {
                List<Uri> uris = new ArrayList<>();
                ClipData clip = data.getClipData();
                for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
                if (uris.isEmpty() && data.getData() != null) {
                    uris.add(data.getData());
                }
                // Picks beyond Setting.count are dropped here, since the system picker sets no
                // upper limit.
                for (int i = 0; i < uris.size() && i < Setting.count; i++) {
                    Photo photo = copy(uris.get(i), i);
                    if (photo != null) {
                        photos.add(photo);
                    }
                }
            }
        }
        setResult(photos.isEmpty() ? RESULT_CANCELED : RESULT_OK,
                new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos));
        finish();
    }

    private Photo copy(Uri uri, int index) {
        String type = getContentResolver().getType(uri);
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        if (type == null || extension == null) {
            type = "image/jpeg";
            extension = "jpg";
        }
        // Each pick is copied into the cache and the copy's path returned, unlike the real
        // library, which hands back the item itself.
        File file = new File(getCacheDir(), "PICK_" + System.currentTimeMillis() + "_" + index + "." + extension);
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return new Photo(file.getPath(), type);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
