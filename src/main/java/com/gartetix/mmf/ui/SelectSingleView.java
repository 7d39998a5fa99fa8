package com.gartetix.mmf.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.gartetix.mmf.R;
import com.gartetix.mmf.view.ItemSelectListener;
import com.gartetix.mmf.view.StringListAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectSingleView extends RelativeLayout {

	private JSONArray options = new JSONArray(); // options, each with "k" and "v"

	String selectedText = "";

	private String selectedValue;

	private StringListAdapter adapter;

	private Context context;

	private ListView listView;

	String[] keys;

	String[] values;
	
	ItemSelectListener listener;

	public SelectSingleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The XML constructors build the view with no options.
		initView(context);
	}

	public SelectSingleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public SelectSingleView(Context context, String selectedValue,
			JSONArray options) {
		super(context);
		// The given value is kept as selectedText until it matches an option's value.
		this.selectedText = selectedValue;
		this.selectedValue = selectedValue;
		this.options = options;
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		keys = new String[this.options.length()];
		values = new String[this.options.length()];

		for (int p = 0; p < this.options.length(); p++) {
			try {
				// A bad entry is logged and its slots stay null, which can break the adapter.
				JSONObject option = (JSONObject) this.options.get(p);
				String key = (String) option.get("k");
				// Values are taken with toString, so a number such as 3 is matched as "3".
				String value = option.get("v").toString();

				keys[p] = key;
				values[p] = value;

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.selection_content, this, true);
		listView = (ListView) findViewById(R.id.selection_list_container);
		adapter = new StringListAdapter(context, keys);
		adapter.resetSelection();

		// The option whose value is selectedValue starts selected and its key becomes the text.
		if (selectedValue != null) {
			for (int i = 0; i < this.values.length; i++) {
				if (this.selectedValue.equals(this.values[i])) {
					adapter.setSelection(i);
					selectedText = this.keys[i];
					break;
				}
			}
		}

		listView.setAdapter(adapter);
		adapter.setOnSelectListener(new SelectSingleListener(this));
	}

	public final String getSelectedText() {
		return selectedText;
	}

	public final void setListener(ItemSelectListener listener) {
		this.listener = listener;
	}
}
