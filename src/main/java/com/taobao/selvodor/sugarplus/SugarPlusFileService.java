/*
 * Stores a whole file as UTF-8 text in Context's private storage: read loads all of it into
 * memory, and save overwrites it. Each call opens and closes its own stream, so calls share no
 * state.
 */
package com.taobao.selvodor.sugarplus;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/** Reads and writes the app's private files (the meter's import history). */
public class SugarPlusFileService {
    private final Context context;

    public SugarPlusFileService(Context context) {
        this.context = context;
    }

    /** The file's text, or null when there is no such file. */
    public String read(String fileName) throws IOException {
        FileInputStream in;
        try {
            in = context.openFileInput(fileName);
        } catch (FileNotFoundException e) {
            // A missing file gives null rather than an exception, so a caller can tell an absent
            // file from a failed read, which still throws.
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            // Decoding only after all bytes are collected keeps a multibyte character split across
            // two 1024-byte reads whole.
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    /** Replaces the file's text. */
    public void save(String fileName, String content) throws IOException {
        // MODE_PRIVATE replaces any earlier content instead of appending to it.
        FileOutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE);
        try {
            out.write(content.getBytes("UTF-8"));
        } finally {
            out.close();
        }
    }
}
