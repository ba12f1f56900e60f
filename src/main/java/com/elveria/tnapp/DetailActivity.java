/*
 * Shows one saved weighing record on a detail screen and provides a list adapter for the same
 * records. queryData reads every row from DBHelper's cursor into DataModel objects. onCreate calls
 * it and fills the text views from the entry whose list position equals ReportActivity.ID.
 * DbAdapter binds a DataModel list to list rows, reusing row views through ViewHolder tags, and
 * refresh swaps in a new list and redraws.
 */
package com.elveria.tnapp;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class DetailActivity extends AppCompatActivity {
    /**
     * Replaced by the freshly queried list in onCreate.
     */
    List<DataModel> list = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns on the logo in the action bar before the content layout is set.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setLogo(R.drawable.logo);
        actionBar.setDisplayUseLogoEnabled(true);
        setContentView(R.layout.reportdetails);

        TextView detailDate = (TextView) findViewById(R.id.detaildate_tv);
        TextView detailNo = (TextView) findViewById(R.id.detailNo_tv);
        TextView detailWeight = (TextView) findViewById(R.id.detailWeight_tv);
        TextView detailDevice = (TextView) findViewById(R.id.detailDevice_tv);
        TextView detailProject = (TextView) findViewById(R.id.detailProject_tv);
        TextView detailTaredWeight = (TextView) findViewById(R.id.detailDaredWeight_tv);

        // Reloads every stored row each time the screen is created.
        list = queryData(this);

        // ReportActivity.ID is used as a position in query order, not as the record's no value, so
        // it must lie between 0 and size-1; for example, ID 2 selects the third row the cursor
        // returned. String.valueOf keeps the int from being read as a resource id.
        detailNo.setText(String.valueOf(list.get((int) ReportActivity.ID).getNo()));
        detailDate.setText(list.get((int) ReportActivity.ID).getDate());
        detailWeight.setText(list.get((int) ReportActivity.ID).getNetWeight());
        detailDevice.setText(list.get((int) ReportActivity.ID).getDevice());
        detailProject.setText(list.get((int) ReportActivity.ID).getProject());
        detailTaredWeight.setText(list.get((int) ReportActivity.ID).getTaredWeight());
    }

    /**
     * Static so the list can be built without an activity instance; the column names must match
     * those in the cursor returned by DBHelper.query.
     */
    static List<DataModel> queryData(Context context) {
        List<DataModel> list = new ArrayList<>();
        DBHelper dbHelper = new DBHelper(context);
        Cursor c = dbHelper.query();
        // The cursor starts before the first row, so each moveToNext yields one row in order; an
        // empty result leaves the list empty.
        while (c.moveToNext()) {
            int no = c.getInt(c.getColumnIndex("no"));
            String date = c.getString(c.getColumnIndex("date"));
            String project = c.getString(c.getColumnIndex("project"));
            String device = c.getString(c.getColumnIndex("device"));
            String netWeight = c.getString(c.getColumnIndex("netWeight"));
            String taredWeight = c.getString(c.getColumnIndex("taredWeight"));
            DataModel dataModel = new DataModel();
            dataModel.setNo(no);
            dataModel.setDate(date);
            dataModel.setProject(project);
            dataModel.setDevice(device);
            dataModel.setNetWeight(netWeight);
            dataModel.setTaredWeight(taredWeight);
            list.add(dataModel);
        }
        // Both cursor and helper are closed once the list is built, so the returned objects no
        // longer depend on the database.
        c.close();
        dbHelper.close();

        return list;
    }

    public static class DbAdapter extends BaseAdapter {
        private Context context;
        private LayoutInflater layoutInflater;
        private List<DataModel> list;


        public DbAdapter(Application application, Context context, int resource, List<DataModel> list) {
            this.layoutInflater = LayoutInflater.from(context);
            this.context = context;
            this.list = list;
        }

        /**
         * Keeps the given list itself rather than a copy; notifyDataSetChanged makes the attached
         * view call getView again.
         */
        public void refresh(List<DataModel> data) {
            this.list = data;
            notifyDataSetChanged();
        }

        public int getCount() {
            return list.size();
        }

        public Object getItem(int position) {
            return list.get(position);
        }

        public long getItemId(int position) {
            // Row ids are simply positions, matching how DetailActivity indexes the list.
            return position;
        }


        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            DataModel dataModel = list.get(position);
            // A null convertView means no recycled row is available, so a row is inflated and its
            // views are looked up once and stored in the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = layoutInflater.inflate(R.layout.reprot_activity, null);
                holder.date = (TextView) convertView.findViewById(R.id.date_tv);
                holder.project = (TextView) convertView.findViewById(R.id.project_tv);
                holder.device = (TextView) convertView.findViewById(R.id.device_tv);
                holder.netWeight = (TextView) convertView.findViewById(R.id.weight_tv);
                holder.taredWeight = (TextView) convertView.findViewById(R.id.tareweight_tv);
                holder.id = (TextView) convertView.findViewById(R.id.id_tv);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.date.setText(dataModel.getDate());
            holder.project.setText(dataModel.getProject());
            holder.device.setText(dataModel.getDevice().toString());
            // Concatenation turns the int into text, since setText with an int would look up a
            // string resource.
            holder.id.setText("" + dataModel.getNo());
            holder.taredWeight.setText(dataModel.getTaredWeight());
            holder.netWeight.setText(dataModel.getNetWeight());
            return convertView;
        }

        /**
         * Caches the row's text views so recycled rows skip findViewById.
         */
        public class ViewHolder {
            public TextView date;
            public TextView device;
            public TextView id;
            public TextView netWeight;
            public TextView project;
            public TextView taredWeight;
        }

    }
}
