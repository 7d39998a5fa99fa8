// Stand-in for lovetuzitong's MultiImageSelector (MultiImageSelectorActivity; not served by any
// registry): a small picker with its layout built in code. It lists the images on the device
// (MediaStore, external images, newest first) by path, lets the user tick up to max_select_count
// of them (or pick one in single mode), and returns the chosen paths as an ArrayList<String>
// under "select_result" with RESULT_OK. The list is android.R.id.list, the OK button android.R.id.button1.
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class MultiImageSelectorActivity extends Activity {

    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_RESULT = "select_result";
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;

    private static final int DEFAULT_COUNT = 9;

    private final ArrayList<String> imagePaths = new ArrayList<String>();
    private ListView listView;
    private Button okButton;
    private int maxCount;
    private int mode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The show_camera extra is never read, so no camera entry is offered. The library instead
        // puts a camera cell at the head of the grid when that extra is true.
        maxCount = intent.getIntExtra(EXTRA_SELECT_COUNT, DEFAULT_COUNT);
        mode = intent.getIntExtra(EXTRA_SELECT_MODE, MODE_MULTI);

        loadImages();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        listView = new ListView(this);
        listView.setId(android.R.id.list);
        listView.setChoiceMode(mode == MODE_SINGLE ? ListView.CHOICE_MODE_NONE : ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<String>(this,
                mode == MODE_SINGLE ? android.R.layout.simple_list_item_1 : android.R.layout.simple_list_item_multiple_choice,
                imagePaths));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onImageClick(position);
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        if (imagePaths.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText("没有图片");
            empty.setPadding(24, 24, 24, 24);
            root.addView(empty, 0);
        }

        okButton = new Button(this);
        okButton.setId(android.R.id.button1);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith(checkedPaths());
            }
        });
        okButton.setVisibility(mode == MODE_SINGLE ? View.GONE : View.VISIBLE);
        root.addView(okButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        updateButton();
    }

    private void loadImages() {
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] { MediaStore.Images.Media.DATA }, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        try {
            int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            while (column >= 0 && cursor.moveToNext()) {
                String path = cursor.getString(column);
                if (path != null) {
                    imagePaths.add(path);
                }
            }
        } finally {
            cursor.close();
        }
    }

    private void onImageClick(int position) {
        if (mode == MODE_SINGLE) {
            ArrayList<String> one = new ArrayList<String>();
            one.add(imagePaths.get(position));
            finishWith(one);
            return;
        }
        if (listView.isItemChecked(position) && checkedPaths().size() > maxCount) {
            listView.setItemChecked(position, false);
            Toast.makeText(this, "最多选择" + maxCount + "张图片", Toast.LENGTH_SHORT).show();
        }
        updateButton();
    }

    private ArrayList<String> checkedPaths() {
        ArrayList<String> chosen = new ArrayList<String>();
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; checked != null && i < imagePaths.size(); i++) {
            if (checked.get(i)) {
                chosen.add(imagePaths.get(i));
            }
        }
        return chosen;
    }

    private void updateButton() {
        int count = checkedPaths().size();
        okButton.setText("完成(" + count + "/" + maxCount + ")");
        okButton.setEnabled(count > 0);
    }

    private void finishWith(ArrayList<String> paths) {
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_RESULT, paths);
        setResult(RESULT_OK, data);
        finish();
    }
}
