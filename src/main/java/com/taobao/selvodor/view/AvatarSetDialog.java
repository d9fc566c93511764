/*
 * Offers two choices, camera or gallery, and either choice names a fresh cache file and starts an
 * activity for a result through the fragment. The fragment must pass its activity results on to
 * handleOnActivieResult. That method writes the returned picture into the file, shows it in the
 * container when one is set, and then hands its path to the listener. mPhotoFile links the two
 * steps, so a result is always written to the file named by the most recent choice.
 */
package com.taobao.selvodor.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.taobao.diandian.util.TaoLog;
import com.taobao.selvodor.fd.relatives.R;
import com.taobao.selvodor.view.widget.JKUrlImageView;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Lets the user take a photo or pick one from the gallery for an avatar. The picture is kept as a
 * file in the app's cache, shown in the image container, and its path handed to the listener.
 */
public class AvatarSetDialog {

    public interface ImageSetListener {
        void imageSetSuccess(String photoPath);
    }

    /**
     * Two distinct request codes let the result handler tell a camera result from a gallery one
     * and ignore results meant for the fragment's other requests.
     */
    private static final int REQUEST_CAMERA = 0x3A1;
    private static final int REQUEST_GALLERY = 0x3A2;

    private final Fragment mFragment;
    private JKUrlImageView mImageContainer;
    private ImageSetListener mListener;
    /**
     * Null until the user makes a choice in the dialog; any result arriving before that is
     * dropped.
     */
    private File mPhotoFile;

    public AvatarSetDialog(Fragment fragment) {
        mFragment = fragment;
    }

    public void setImageContainer(JKUrlImageView imageView) {
        mImageContainer = imageView;
    }

    public void setImageSetListener(ImageSetListener listener) {
        mListener = listener;
    }

    public void showDialog() {
        String[] items = {mFragment.getString(R.string.selvodor_fd_relatives_avatar_camera),
                mFragment.getString(R.string.selvodor_fd_relatives_avatar_gallery)};
        new AlertDialog.Builder(mFragment.getActivity())
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The millisecond timestamp gives each choice its own file name in the
                        // cache directory.
                        mPhotoFile = new File(mFragment.getActivity().getCacheDir(), "avatar_" + System.currentTimeMillis() + ".jpg");
                        // Item 0 is the camera entry because items lists the camera text first.
                        if (which == 0) {
                            mFragment.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.setType("image/*");
                            mFragment.startActivityForResult(intent, REQUEST_GALLERY);
                        }
                    }
                })
                .setNegativeButton(R.string.selvodor_fd_relatives_calcel_button_text, null)
                .show();
    }

    public void handleOnActivieResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results, results for other request codes and results with no file chosen are
        // all ignored.
        if (resultCode != Activity.RESULT_OK || mPhotoFile == null
                || (requestCode != REQUEST_CAMERA && requestCode != REQUEST_GALLERY)) {
            return;
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            if (requestCode == REQUEST_CAMERA) {
                // the camera hands back its picture in the result
                out = new FileOutputStream(mPhotoFile);
                ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.close();
            } else {
                in = mFragment.getActivity().getContentResolver().openInputStream(data.getData());
                out = new FileOutputStream(mPhotoFile);
                byte[] buffer = new byte[8192];
                // read returns -1 at the end of the stream; the loop stops there, or on a
                // zero-length read, writing n bytes on each pass.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                in.close();
                out.close();
            }
        } catch (Exception e) {
            // Any failure, including a result without the expected extras or data, ends here. The
            // finally block still closes both streams, and neither the container nor the listener
            // is told.
            TaoLog.Loge("AvatarSetDialog", "picture not read: " + e);
            return;
        } finally {
            // Closing here as well covers the paths that threw before the explicit close calls;
            // closing an already closed stream again has no effect.
            closeQuietly(in);
            closeQuietly(out);
        }
        // The container and listener are told only when the file was really written.
        if (!mPhotoFile.exists()) {
            return;
        }
        if (mImageContainer != null) {
            // The saved file is decoded, not the returned bitmap, so camera and gallery picks are
            // shown the same way.
            mImageContainer.setImageBitmap(BitmapFactory.decodeFile(mPhotoFile.getPath()));
        }
        if (mListener != null) {
            mListener.imageSetSuccess(mPhotoFile.getPath());
        }
    }

    /**
     * Close errors are swallowed so that a failing close cannot change the outcome already
     * reached.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
