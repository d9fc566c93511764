/*
 * Stand-in for the program's file upload (upload is a host service that is not rebuilt): the file
 * is copied into the program's files folder at once, and its file:// link is reported as the
 * uploaded file's URL on the given handler's thread (the main thread without one).
 */
package com.taobao.selvodor.upload;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.taobao.selvodor.GlobalConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import mtopsdk.mtop.upload.FileUploadBaseListener;
import mtopsdk.mtop.upload.domain.UploadFileInfo;

public class DdtFileUploadChain {

    private final String mLocalPath;
    private final Handler mHandler;

    public DdtFileUploadChain(String localPath, Handler handler) {
        mLocalPath = localPath;
        mHandler = handler != null ? handler : new Handler(Looper.getMainLooper());
    }

    public void startUpload(final FileUploadBaseListener listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart();
            }
        });
        try {
            final File copy = copy();
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onProgress(100);
                    listener.onFinish(new UploadFileInfo(copy.getPath()), Uri.fromFile(copy).toString());
                }
            });
        } catch (final IOException e) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError("FILE_ERROR", "UPLOAD_FAILED", e.getMessage());
                }
            });
        }
    }

    private File copy() throws IOException {
        if (mLocalPath == null) {
            throw new IOException("no file");
        }
        String path = mLocalPath.startsWith("file://") ? Uri.parse(mLocalPath).getPath() : mLocalPath;
        File source = new File(path);
        File dir = new File(GlobalConfig.getApplication().getFilesDir(), "upload");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot make " + dir);
        }
        File target = new File(dir, System.currentTimeMillis() + "_" + source.getName());
        InputStream in = new FileInputStream(source);
        try {
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        return target;
    }
}
