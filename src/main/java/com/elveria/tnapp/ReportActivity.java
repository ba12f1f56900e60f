/*
 * Shows stored reports as a full-screen list and opens DetailActivity for a tapped row. The
 * adapter starts empty and is refilled from DetailActivity.queryData on every onResume.
 */
package com.elveria.tnapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import java.util.ArrayList;

public class ReportActivity extends AppCompatActivity {
    public static long ID;

    private DetailActivity.DbAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        setContentView(listView);
        adapter = new DetailActivity.DbAdapter(getApplication(), this, R.layout.reprot_activity, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Static, so DetailActivity can read it. It is set before startActivity, so it is
            // already in place when the detail screen is created.
            ID = id;
            startActivity(new Intent(this, DetailActivity.class));
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        adapter.refresh(DetailActivity.queryData(this));
    }
}
