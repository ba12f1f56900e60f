/*
 * Robolectric tests that drive ReportActivity and DetailActivity against the real DBHelper
 * database. store writes rows whose text columns hold the column name plus the number, so
 * assertShows can work out each view's expected text from the number alone. list reaches the
 * ListView through the content frame, because ReportActivity sets it as the only content view.
 */
package com.elveria.tnapp;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDebug;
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
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Same order as the first five view ids passed to assertShows; no is left out because store
     * puts it separately.
     */
    private static final String[] COLUMNS = {"date", "project", "device", "netWeight", "taredWeight"};
    private final Context context = RuntimeEnvironment.getApplication();

    private void store(int... numbers) {
        for (int no : numbers) {
            ContentValues values = new ContentValues();
            values.put("no", no);
            for (String column : COLUMNS) {
                values.put(column, column + no);
            }
            // A new helper for each row, all writing to the same database file; a repeated no
            // makes insert return -1 instead of throwing.
            new DBHelper(context).getWritableDatabase().insert("report", null, values);
        }
    }

    private static ListView list(Activity activity) {
        return (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** ids: the five columns' views, then no's. */
    private static void assertShows(View view, int no, int... ids) {
        for (int i = 0; i < ids.length; i++) {
            // Past the five columns the expected text is just the number: for no 5 the date view
            // must read "date5" and the no view "5".
            assertEquals((i < 5 ? COLUMNS[i] : "") + no, ((TextView) view.findViewById(ids[i])).getText().toString());
        }
    }

    /** J1: the manifest's launcher entry leads to ReportActivity, which starts with an empty list. */
    @Test
    public void launcherStartsReportActivity() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // Resolves the launcher intent against the app's manifest to check which activity receives
        // it.
        assertEquals(ReportActivity.class.getName(),
                context.getPackageManager().resolveActivity(launcher, 0).activityInfo.name);
        assertEquals(0, list(Robolectric.buildActivity(ReportActivity.class, launcher).setup().get()).getCount());
    }

    /** J2, J4: every stored record in query order, one row each; resuming brings new ones. */
    @Test
    public void listShowsStoredRecordsAndRefreshesOnResume() {
        store(7, 3, 5);
        ActivityController<ReportActivity> controller = Robolectric.buildActivity(ReportActivity.class).setup();
        ListView listView = list(controller.get());
        assertEquals(3, listView.getCount());
        // Rows are stored as 7, 3, 5 but expected sorted by no, so the list must show key order
        // rather than insertion order.
        int[] order = {3, 5, 7};
        for (int i = 0; i < 3; i++) {
            assertShows(listView.getAdapter().getView(i, null, listView), order[i], R.id.date_tv,
                    R.id.project_tv, R.id.device_tv, R.id.weight_tv, R.id.tareweight_tv, R.id.id_tv);
        }
        store(9);
        // Pausing and resuming runs onResume's requery, so the row stored after setup raises the
        // count to 4 without rebuilding the activity.
        controller.pause().resume();
        assertEquals(4, listView.getCount());
    }

    /** J3: tapping a row stores its position and opens its details, the logo in the action bar. */
    @Test
    public void tappingRowOpensItsDetails() {
        store(1, 2, 3);
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class).setup().get();
        // Position 1 of the rows 1, 2, 3 is the record with no 2, which the detail views are
        // checked against below.
        list(report).performItemClick(null, 1, list(report).getItemIdAtPosition(1));
        Intent started = shadowOf(report).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), started.getComponent().getClassName());
        // Counts open databases before the detail screen starts, so the check after it fails if
        // that screen leaves one open.
        int open = SQLiteDebug.getDatabaseInfo().dbStats.size();
        View root = Robolectric.buildActivity(DetailActivity.class, started).setup().get().getWindow().getDecorView();
        assertEquals("databases left open", open, SQLiteDebug.getDatabaseInfo().dbStats.size());
        assertShows(root, 2, R.id.detaildate_tv, R.id.detailProject_tv, R.id.detailDevice_tv,
                R.id.detailWeight_tv, R.id.detailDaredWeight_tv, R.id.detailNo_tv);
        Toolbar bar = (Toolbar) root.findViewById(android.support.v7.appcompat.R.id.action_bar);
        // Checks that the toolbar logo was created from R.drawable.logo.
        assertEquals(R.drawable.logo, shadowOf(bar.getLogo()).getCreatedFromResId());
    }
}
