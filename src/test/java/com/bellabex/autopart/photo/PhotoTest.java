/*
 * Drives the inquiry form, the image preview and the gallery through Robolectric activities, using
 * a logged-in user and the stub server for the upload test. Clicks on real views start the next
 * screen; its intent is captured and used to build that screen, so each hop runs its own setup.
 * The gallery tests check that its back button first leaves the opening view for the folder list,
 * and that the list survives recreation.
 */
package com.bellabex.autopart.photo;

import static com.bellabex.autopart.ui.user.Screens.click;
import static com.bellabex.autopart.ui.user.Screens.started;
import static com.bellabex.autopart.ui.user.Screens.text;
import static com.bellabex.autopart.ui.user.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bellabex.autopart.AppTest;
import com.bellabex.autopart.R;
import com.bellabex.autopart.ui.user.Screens;
import com.bellabex.autopart.ui.inquiry.create.PartsInquiryActivity;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** An inquiry's photo and other pictures open in the preview, which can drop them; the gallery switches to its folders. */
public class PhotoTest extends AppTest {

    /**
     * Forces an exact 1080×2000 px measure and layout so that children exist for items the adapter
     * gained since the last pass. The index is a child index, which equals the adapter position
     * while all tiles fit unscrolled.
     */
    private static View tile(RecyclerView pictures, int position) {
        pictures.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        pictures.layout(0, 0, 1080, 2000);
        return pictures.getChildAt(position).findViewById(R.id.image);
    }

    @Test
    public void inquiryPhotoOpensInThePreview() throws IOException {
        login("13800000001", "123456");
        Intent intent = new Intent().putExtra("mcid", "m101").putExtra("brandCode", "vwag")
                .putExtra("vin", "LFV2A21K8E4123456").putExtra("modelName", "速腾 2014款 1.4T 自动").putExtra("series", "[]");
        PartsInquiryActivity inquiry = Robolectric.buildActivity(PartsInquiryActivity.class, intent).setup().get();
        RecyclerView pictures = inquiry.findViewById(R.id.pic_rv);
        click(tile(pictures, 0));
        // the picked photo comes back from TakePhoto and is uploaded to the stand-in
        File photo = File.createTempFile("part", ".jpg");
        photo.deleteOnExit();
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // The original and compressed paths point at the same file, so whichever one the form
        // reads finds it.
        TImage image = TImage.of(photo.getPath());
        image.setCompressPath(photo.getPath());
        inquiry.takeSuccess(TResult.of(new ArrayList<>(Arrays.asList(image))));
        // Waits for the asynchronous result, in which one tile becomes two.
        waitFor(() -> pictures.getAdapter().getItemCount() == 2);

        click(tile(pictures, 0));
        // The intent the form started is reused to build the preview, so its extras are exactly
        // what the form sent.
        Intent shown = started(inquiry);
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, shown).setup().get();
        assertEquals("1/1", text(preview, R.id.title));
        // The preview receives the stub's files URL, not the local temp path.
        assertTrue(shown.getStringArrayListExtra("img").get(0).startsWith(server.baseUrl() + "files/"));
    }

    @Test
    public void previewShowsThePicturesAndDropsThem() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<String> pics = new ArrayList<>(Arrays.asList(
                server.baseUrl() + "pages/a.png", server.baseUrl() + "pages/b.png"));
        // Opens the preview through its route with two pictures, the second one selected and
        // deletion shown; the title 2/2 reflects position 1 counted from one.
        ARouter.getInstance().build("/auto_part/image/preview").withStringArrayList("img", pics)
                .withInt("position", 1).withBoolean("showDelete", true).navigation();
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, started(from)).setup().get();
        assertEquals("2/2", text(preview, R.id.title));
        assertEquals(2, ((ViewPager) preview.findViewById(R.id.pic_vp)).getAdapter().getCount());

        // The right button drops the shown picture, so two become one; dropping the last one
        // finishes with a result whose int extra img is 1.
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
        // The left button first switches from the opening view to the folder list in container,
        // and only a second press finishes the activity.
        click(gallery.findViewById(R.id.left));
        assertEquals("相册", text(gallery, R.id.title));
        assertTrue(gallery.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        click(gallery.findViewById(R.id.left));
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void recreatedGalleryStaysOnItsFolders() {
        ActivityController<GalleryActivity> gallery = Robolectric.buildActivity(GalleryActivity.class).setup();
        click(gallery.get().findViewById(R.id.left));
        // Recreating while on the folder list keeps it, so a single press now finishes the
        // activity.
        gallery.recreate();
        click(gallery.get().findViewById(R.id.left));
        assertTrue(gallery.get().isFinishing());
    }
}
