package com.bellabex.autopart.photo;

import static com.bellabex.autopart.ui.user.Screens.waitFor;
import static com.bellabex.autopart.ui.user.Screens.click;
import static com.bellabex.autopart.ui.user.Screens.started;
import static com.bellabex.autopart.ui.user.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bellabex.autopart.AppTest;
import com.bellabex.autopart.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 13: pictures open in the preview, which can drop them; the gallery switches to its folders. */
public class PhotoTest extends AppTest {

    @Test
    public void previewShowsThePicturesAndDropsThem() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<String> pics = new ArrayList<>(Arrays.asList(
                server.baseUrl() + "pages/a.png", server.baseUrl() + "pages/b.png"));
        ARouter.getInstance().build("/auto_part/image/preview").withStringArrayList("img", pics)
                .withInt("position", 1).withBoolean("showDelete", true).navigation();
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, started(from)).setup().get();
        assertEquals("2/2", text(preview, R.id.title));
        assertEquals(2, ((ViewPager) preview.findViewById(R.id.pic_vp)).getAdapter().getCount());

        click(preview.findViewById(R.id.right));
        assertEquals(1, ((ViewPager) preview.findViewById(R.id.pic_vp)).getAdapter().getCount());
        click(preview.findViewById(R.id.right));
        assertTrue(preview.isFinishing());
        assertEquals(1, shadowOf(preview).getResultIntent().getIntExtra("img", 0));
    }

    @Test
    public void galleryGoesBackToItsFolders() {
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        assertEquals("最近项目", text(gallery, R.id.title));
        click(gallery.findViewById(R.id.left));
        assertEquals("相册", text(gallery, R.id.title));
        assertTrue(gallery.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        click(gallery.findViewById(R.id.left));
        assertTrue(gallery.isFinishing());
    }
}
