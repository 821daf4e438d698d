/*
 * Checks whole conversions through the real views: the helper clicks a direction, types the year,
 * picks the month by its shown name, types the day, presses convert and returns the result text.
 * The direction click must come first, since it swaps the month list the spinner picks from.
 */
package com.vellara.vellara;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts MainActivity in Robolectric and uses its screen as a person would.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * JUnit builds a new test object per test, so each test gets a fresh activity.
	 */
	MainActivity activity = Robolectric.setupActivity(MainActivity.class);

	String convert(int direction, String year, String month, String day) {
		activity.findViewById(direction).performClick();
		((EditText) activity.findViewById(R.id.year)).setText(year);
		Spinner months = activity.findViewById(R.id.month);
		// No break here: the last matching name wins, and if none matches, the check below fails.
		for (int i = 0; i < months.getCount(); i++) {
			if (months.getItemAtPosition(i).equals(month)) {
				months.setSelection(i);
			}
		}
		assertEquals(month, months.getSelectedItem());
		((EditText) activity.findViewById(R.id.day)).setText(day);
		activity.findViewById(R.id.convert).performClick();
		return ((TextView) activity.findViewById(R.id.result)).getText().toString();
	}

	@Test
	public void convertsBSToAD() {
		assertEquals("The Date in AD is:\nApril 13, 2024 AD, Saturday. \n( 2024/4/13 )", convert(R.id.bs2ad, "2081", "Baishakh", "1"));
	}

	@Test
	public void convertsADToBSFromTheEnglishMonthList() {
		assertEquals("The Date in BS is:\nBaishakh 1, 2081 BS, Saturday. \n( 2081/1/1 )", convert(R.id.ad2bs, "2024", "April", "13"));
	}

	@Test
	public void emptyFieldGivesAMessage() {
		assertEquals(activity.getString(R.string.empty_field), convert(R.id.bs2ad, "2081", "Baishakh", ""));
	}
}
