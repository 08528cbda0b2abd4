/* Stand-in for ImagePicker's ImageGridActivity (com.lzy.imagepicker, not served here): lists the picture files of a folder
 * (system property lalifa.pictures, else the app's external Pictures dir) and returns the picked ones as ImageItems. */
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class ImageGridActivity extends Activity {
    private final ArrayList<ImageItem> selected = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ImagePicker picker = ImagePicker.getInstance();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final Button done = new Button(this);
        done.setText("完成");
        done.setEnabled(false);
        done.setOnClickListener(v -> finishWith(selected));
        if (picker.isMultiMode()) root.addView(done);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        root.addView(scroll, new LinearLayout.LayoutParams(-1, 0, 1f));
        File[] files = pictureFiles();
        if (files.length == 0) {
            TextView empty = new TextView(this);
            empty.setText("没有图片");
            list.addView(empty);
        }
        for (final File file : files) {
            // Each row shows only the file name, not a thumbnail as in the library's grid.
            final TextView row = new TextView(this);
            row.setText(file.getName());
            row.setPadding(24, 24, 24, 24);
            row.setOnClickListener(v -> {
                ImageItem item = new ImageItem();
                item.path = file.getAbsolutePath();
                if (!picker.isMultiMode()) {
                    ArrayList<ImageItem> one = new ArrayList<>();
                    one.add(item);
                    finishWith(one);
                    return;
                }
                ImageItem chosen = find(item.path);
                if (chosen != null) {
                    selected.remove(chosen);
                } else if (selected.size() >= picker.getSelectLimit()) {
                    Toast.makeText(this, "最多选择" + picker.getSelectLimit() + "张图片", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    selected.add(item);
                }
                row.setSelected(chosen == null);
                row.setBackgroundColor(chosen == null ? Color.LTGRAY : Color.TRANSPARENT);
                done.setEnabled(!selected.isEmpty());
                done.setText("完成(" + selected.size() + "/" + picker.getSelectLimit() + ")");
            });
            list.addView(row);
        }
        setContentView(root);
    }

    /**
     * The library queries the MediaStore for the device's images and groups them by folder; this
     * stub only lists the files of one folder whose names end in a picture extension, sorted by
     * path.
     */
    private File[] pictureFiles() {
        String dir = System.getProperty("lalifa.pictures");
        File folder = dir != null ? new File(dir) : getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File[] files = folder == null ? null : folder.listFiles(f -> f.isFile()
                && f.getName().toLowerCase().matches(".*\\.(jpe?g|png|gif|webp|bmp)"));
        if (files == null) return new File[0];
        Arrays.sort(files);
        return files;
    }

    private ImageItem find(String path) {
        for (ImageItem item : selected) if (item.path.equals(path)) return item;
        return null;
    }

    /** Crop is not done: the picked file is returned as it is. */
    private void finishWith(ArrayList<ImageItem> items) {
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
        setResult(ImagePicker.RESULT_CODE_ITEMS, data);
        finish();
    }
}
