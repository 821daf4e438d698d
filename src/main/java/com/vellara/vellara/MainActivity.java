/*
 * Reads a direction, year, month and day from the layout and shows the engine's date text.
 * onCreate binds the views, links the radio group to showMonths and the button to convert;
 * showMonths must run first so the spinner has a selected name to pass on.
 */
package com.vellara.vellara;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * The one screen: converts the date typed in, BS to AD or AD to BS, with conversionEngine.
 */
public class MainActivity extends Activity {

	RadioGroup direction;
	EditText year, day;
	Spinner month;
	TextView result;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		direction = findViewById(R.id.direction);
		year = findViewById(R.id.year);
		day = findViewById(R.id.day);
		month = findViewById(R.id.month);
		result = findViewById(R.id.result);
		direction.setOnCheckedChangeListener((group, checkedId) -> showMonths());
		findViewById(R.id.convert).setOnClickListener(view -> convert());
		// The listener fires only on a change, so this call fills the spinner for the starting
		// direction.
		showMonths();
	}

	// Nepali month names for BS to AD, English ones for AD to BS.
	void showMonths() {
		// With no button checked the id is -1, which counts as BS to AD.
		int names = isAD2BS() ? R.array.engMonthDesc : R.array.nepMonthDesc;
		month.setAdapter(ArrayAdapter.createFromResource(this, names, android.R.layout.simple_spinner_item));
	}

	boolean isAD2BS() {
		return direction.getCheckedRadioButtonId() == R.id.ad2bs;
	}

	void convert() {
		String yearText = year.getText().toString(), dayText = day.getText().toString();
		if (yearText.isEmpty() || dayText.isEmpty()) {
			result.setText(R.string.empty_field);
			return;
		}
		// conversionEngine compares doWhat with ==, so it gets these literals.
		String doWhat = isAD2BS() ? "AD2BS" : "BS2AD";
		// Only empty fields are screened above; both texts go straight to Integer.parseInt, and
		// the month is passed by its shown name, e.g. Baishakh.
		result.setText(new conversionEngine(doWhat, Integer.parseInt(yearText), month.getSelectedItem().toString(), Integer.parseInt(dayText)).Convert());
	}
}
