package com.library.hupd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;

import com.library.hupd.ui.HeadUpDisplayActivity;
import com.library.radar.RadarJobsTest;
import com.zalvorix.trip.speedometer.AppTestRunner;
import com.zalvorix.trip.speedometer.R;

@RunWith(AppTestRunner.class)
public class HudJobsTest {

    @Test
    public void hudTileOpensHeadUpDisplayActivity() {
        Intent next = RadarJobsTest.clickHomeTile(R.id.head_up_display);
        assertNotNull(next);
        assertEquals(HeadUpDisplayActivity.class.getName(), next.getComponent().getClassName());
    }
}
