package com.elveria.tnapp;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private void store(int no) {
        ContentValues values = new ContentValues();
        values.put("no", no);
        for (String column : new String[] {"date", "project", "device", "netWeight", "taredWeight"}) {
            values.put(column, column + no);
        }
        new DBHelper(context).getWritableDatabase().insert("report", null, values);
    }

    private static ListView list(Activity activity) {
        return (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** J1: the manifest's launcher entry leads to ReportActivity, and it starts. */
    @Test
    public void launcherStartsReportActivity() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(launcher, 0);
        assertEquals(ReportActivity.class.getName(), info.activityInfo.name);
        Activity activity = Robolectric.buildActivity(Class.forName(info.activityInfo.name)
                .asSubclass(Activity.class), launcher).setup().get();
        assertFalse(activity.isFinishing());
        assertEquals(0, list(activity).getAdapter().getCount());
    }

    /** J2, J4: every stored record, in query order, one row each; resume brings new ones. */
    @Test
    public void listShowsStoredRecordsAndRefreshesOnResume() {
        store(7);
        store(3);
        store(5);
        ActivityController<ReportActivity> controller = Robolectric.buildActivity(ReportActivity.class).setup();
        ListView listView = list(controller.get());
        int[] order = {3, 5, 7};
        assertEquals(3, listView.getAdapter().getCount());
        for (int i = 0; i < 3; i++) {
            View row = listView.getAdapter().getView(i, null, listView);
            int no = order[i];
            assertEquals("" + no, text(row, R.id.id_tv));
            assertEquals("date" + no, text(row, R.id.date_tv));
            assertEquals("project" + no, text(row, R.id.project_tv));
            assertEquals("device" + no, text(row, R.id.device_tv));
            assertEquals("netWeight" + no, text(row, R.id.weight_tv));
            assertEquals("taredWeight" + no, text(row, R.id.tareweight_tv));
        }
        controller.pause();
        store(9);
        controller.resume();
        assertEquals(4, listView.getAdapter().getCount());
    }

    /** J3: tapping a row stores its position and opens its details, logo in the action bar. */
    @Test
    public void tappingRowOpensItsDetails() {
        store(1);
        store(2);
        store(3);
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class).setup().get();
        ListView listView = list(report);
        listView.performItemClick(null, 1, listView.getAdapter().getItemId(1));
        assertEquals(1, ReportActivity.ID);
        Intent started = shadowOf(report).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), started.getComponent().getClassName());

        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, started).setup().get();
        View root = detail.getWindow().getDecorView();
        assertEquals("2", text(root, R.id.detailNo_tv));
        assertEquals("date2", text(root, R.id.detaildate_tv));
        assertEquals("netWeight2", text(root, R.id.detailWeight_tv));
        assertEquals("device2", text(root, R.id.detailDevice_tv));
        assertEquals("project2", text(root, R.id.detailProject_tv));
        assertEquals("taredWeight2", text(root, R.id.detailDaredWeight_tv));
        Toolbar bar = (Toolbar) root.findViewById(android.support.v7.appcompat.R.id.action_bar);
        assertEquals(R.drawable.logo, shadowOf(bar.getLogo()).getCreatedFromResId());
    }
}
