package com.taobao.selvodor.view.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class JKUrlImageViewTest {

    @Test
    public void localPicturesLoadRemoteOnesKeepThePlaceholderUnreadableOnesShowTheErrorPicture() throws Exception {
        JKUrlImageView view = new JKUrlImageView(RuntimeEnvironment.getApplication());
        ColorDrawable placeholder = new ColorDrawable(0xFF00AA00);
        // The remote URL is set before the placeholder, so setPlaceHoldDrawable must still apply
        // when a URL is already set.
        view.setImageUrl("https://example.invalid/avatar.png");
        view.setPlaceHoldDrawable(placeholder);
        assertSame("set after the URL, the placeholder still shows", placeholder, view.getDrawable());

        File file = File.createTempFile("avatar", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 20 by 10 PNG is written to a temp file; reading a width of 20 back shows the file
            // itself was decoded.
            Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        view.setImageUrl("file://" + file.getAbsolutePath());
        assertEquals(20, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());

        // A bare path with no scheme, naming a file that does not exist next to the temp file.
        view.setImageUrl(new File(file.getParent(), "missing.png").getAbsolutePath());
        assertSame("no error picture yet: the placeholder", placeholder, view.getDrawable());
        // The error picture shows as soon as it is set, with no new URL, so the view acts on the
        // failed load it already had.
        view.setErrorImageResId(android.R.drawable.ic_delete);
        // The shadow records which resource the shown drawable was created from.
        assertEquals(android.R.drawable.ic_delete,
                org.robolectric.Shadows.shadowOf(view.getDrawable()).getCreatedFromResId());
    }
}
