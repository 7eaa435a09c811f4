/*
 * Lists one directory on screen. openDirectory fills the files list, sorts it and mirrors it into
 * the list adapter, so row i always shows files.get(i). onCreate must run first, because it
 * creates the path label and the adapter.
 */
package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fongmi.android.tv.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FileActivity extends Activity {

    public File dir;
    public final List<File> files = new ArrayList<>();
    private TextView path;
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file);
        path = findViewById(R.id.path);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.list)).setAdapter(adapter);
    }

    public void openDirectory(File dir) {
        this.dir = dir;
        files.clear();
        File[] list = dir.listFiles();
        // listFiles returns null when the path is not a readable directory; the screen then shows
        // an empty list but still shows the path.
        if (list != null) files.addAll(Arrays.asList(list));
        // Directories sort before files, then names compare without case. For example "b/",
        // "A.txt" and "a/" become "a/", "b/", "A.txt".
        files.sort((a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1) : a.getName().compareToIgnoreCase(b.getName()));
        path.setText(dir.getAbsolutePath());
        adapter.clear();
        // A trailing "/" marks directories in the rows.
        for (File file : files) adapter.add(file.isDirectory() ? file.getName() + "/" : file.getName());
    }
}
