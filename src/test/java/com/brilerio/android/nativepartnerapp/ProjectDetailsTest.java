/*
 * Robolectric test of the project details screen after a PARTNER sign-in: the project spinner, the
 * lists filled for the chosen project, and the full-image screen that a floor-plan tap opens.
 * Picking the second project reloads every list, so the test waits until the floor-plan adapter's
 * first image name starts with "sh-" before counting rows. It also reads the projects from the
 * static Constants.projectModelList.
 */
package com.brilerio.android.nativepartnerapp;

import static com.brilerio.android.nativepartnerapp.AppHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brilerio.android.nativepartnerapp.activity.FullImageViewActivity;
import com.brilerio.android.nativepartnerapp.activity.MainActivity;
import com.brilerio.android.nativepartnerapp.adapter.FloorPlanAdapter;
import com.brilerio.android.nativepartnerapp.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProjectDetailsTest {

    @Test
    public void projectsAndTheChosenProjectsListsOpenAFullImage() throws Exception {
        MainActivity main = signIn(PARTNER, null);
        Spinner projects = main.findViewById(R.id.sp_project);
        waitFor("the projects", () -> projects.getAdapter() != null);
        assertEquals(2, projects.getAdapter().getCount());
        assertEquals("Sky Heights", projects.getAdapter().getItem(1));
        // Constants.projectModelList holds the same two projects as the spinner, each with its OTP
        // flag; the first one's is "f".
        assertEquals(2, Constants.projectModelList.size());
        assertEquals("f", Constants.projectModelList.get(0).getOTPENABLE());

        projects.setSelection(1);
        RecyclerView floorPlans = main.findViewById(R.id.rv_floor_plan);
        waitFor("Sky Heights' details", () -> floorPlans.getAdapter() != null
                && ((FloorPlanAdapter) floorPlans.getAdapter()).floorPlanModelList.get(0).getFloorplanimage().startsWith("sh-"));
        assertEquals(2, floorPlans.getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.rv_brochure)).getAdapter().getItemCount());
        RecyclerView banners = main.findViewById(R.id.rv_banners);
        assertEquals(2, banners.getAdapter().getItemCount());
        RecyclerView plans = main.findViewById(R.id.rv_payment_plan);
        assertEquals(2, plans.getAdapter().getItemCount());
        assertEquals(2, ((ViewPager) main.findViewById(R.id.pager)).getAdapter().getCount());

        // A reused row drops the banner it showed; a row with no file, or a name with no
        // extension, is shown and tapped as any other.
        RecyclerView.ViewHolder reused = banners.getAdapter().createViewHolder(banners, 0);
        banners.getAdapter().bindViewHolder(reused, 0);
        assertNotNull(((ImageView) reused.itemView.findViewById(R.id.iv_image)).getDrawable());
        banners.getAdapter().bindViewHolder(reused, 1);
        assertNull(((ImageView) reused.itemView.findViewById(R.id.iv_image)).getDrawable());
        // These two taps carry no assertion; the test only needs them not to throw.
        reused.itemView.findViewById(R.id.iv_image).performClick();
        row(plans, 1).findViewById(R.id.iv_image).performClick();

        row(floorPlans, 1).findViewById(R.id.iv_image).performClick();
        Intent full = shadowOf(main).getNextStartedActivity();
        assertEquals(FullImageViewActivity.class.getName(), full.getComponent().getClassName());
        assertEquals("3 BHK floor plan", full.getStringExtra("decp"));
        // The image URL ends with the floor plan's file name under the uploads folder path.
        assertTrue(full.getStringExtra("imageUrl").endsWith("/strategicerp/uploadsbrilerio/Folder1806/sh-3bhk.png"));
        // The full-image screen is built from that same intent, so its description comes from the
        // "decp" extra.
        FullImageViewActivity image = Robolectric.buildActivity(FullImageViewActivity.class, full).setup().get();
        assertEquals("3 BHK floor plan", text(image, R.id.tv_desc));
    }
}
