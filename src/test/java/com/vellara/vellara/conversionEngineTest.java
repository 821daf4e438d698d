/*
 * Drives conversionEngine directly, without the screen, checking whole result strings and the
 * leap-year rule.
 */
package com.vellara.vellara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The engine's rules that both conversions rest on.
 */
public class conversionEngineTest {

	String convert(String doWhat, int year, String month, int day) {
		return new conversionEngine(doWhat, year, month, day).Convert();
	}

	@Test
	public void leapYearsGiveFebruaryItsTwentyNinthDay() {
		conversionEngine engine = new conversionEngine("BS2AD", 2081, "Baishakh", 1);
		// Every fourth year leaps except century years not divisible by 400: 2000 does, 1900 does
		// not.
		assertTrue(engine.isLeapYear(2016));
		assertTrue(engine.isLeapYear(2000));
		assertFalse(engine.isLeapYear(1900));
		assertFalse(engine.isLeapYear(2015));
		// 2072 Falgun 17 in BS lands on the leap day 2016-02-29.
		assertEquals("The Date in AD is:\nFebruary 29, 2016 AD, Monday. \n( 2016/2/29 )", convert("BS2AD", 2072, "Falgun", 17));
	}

	@Test
	public void theThirdMonthAshadIsRecognised() {
		assertEquals("The Date in AD is:\nJune 15, 2025 AD, Sunday. \n( 2025/6/15 )", convert("BS2AD", 2082, "Ashad", 1));
	}

	@Test
	public void anADDateBeforeTheReferenceGivesTheReferenceBack() {
		// 31 December 2014 AD comes out as 2071/9/17 BS, with Poush as month 9.
		assertEquals("The Date in BS is:\nPoush 17, 2071 BS, Thursday. \n( 2071/9/17 )", convert("AD2BS", 2014, "December", 31));
	}
}
