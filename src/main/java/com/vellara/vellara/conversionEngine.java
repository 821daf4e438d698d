/*
 * Converts a date between the Nepali (BS) and English (AD) calendars by counting days from a fixed
 * pair of dates known to match in both. The constructor takes the direction, year, month name and
 * day, and turns the month name into a 1 to 12 index with the lookup for that direction. Convert
 * then builds a month-length table for BS years 2070 to 2090. It counts the days from the
 * reference date to the input in the source calendar, then steps the target calendar forward that
 * many days while also advancing the weekday. The result is a formatted string.
 */
package com.vellara.vellara;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

public class conversionEngine {

	/**
	 * Convert compares this with "BS2AD", and the constructor compares it with "AD2BS", to pick
	 * the direction.
	 */
	String doWhat;															//Action to perform
	/**
	 * Month names in order, read with a 1-based month index minus one when building the output.
	 */
	String[] nepMonthDesc = {"Baishakh", "Jestha", "Ashad", "Shrawan", "Bhadra", "Ashoj", "Kartik", "Mangsir", "Poush", "Magh", "Falgun", "Chaitra"};
	/**
	 * Slot 0 is a blank so that weekday numbers 1 (Sunday) to 7 (Saturday) index it directly.
	 */
	String[] dayOfWeekDesc = {" ", "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
	String[] engMonthDesc = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
	/**
	 * inputMonth holds the month as 1 to 12, or 0 if the name was not recognised.
	 */
	int inputYear, inputMonth, inputDay;									//Year, Month index, Day of the date to convert
	String monthName;
	

	
	/**
	 * The month is turned into its index here, so Convert needs only the numbers. An unknown name
	 * leaves inputMonth at 0.
	 */
	public conversionEngine(String doWhat, int inputYear, String monthName, int inputDay){
		this.doWhat = doWhat;
		this.inputYear = inputYear;
		this.monthName = monthName;
		if(doWhat == "AD2BS") {
			this.inputMonth = getEngMonthIndex(monthName);
		} else {
			this.inputMonth = getNepMonthIndex(monthName);	
		}	
		this.inputDay = inputDay;
	}
	
		
	/**
	 * Gregorian rule, built up in three steps: divisible by 4, not by 100, unless by 400. 1900
	 * fails the second step and the 400 test, so it is not a leap year; 2000 passes through the
	 * 400 test.
	 */
	public boolean isLeapYear(int year)
	{
	    boolean isLeapYear;
	    isLeapYear = (year % 4 == 0);
	    isLeapYear = isLeapYear && (year % 100 != 0);
	    isLeapYear = isLeapYear || (year % 400 ==0);
	    return isLeapYear;
	}

	/**
	 * Counts whole days by adding one day at a time until the copy is no longer before endDate. An
	 * endDate on or before startDate gives 0.
	 */
	public long daysBetween(Calendar startDate, Calendar endDate) {
	    // The clone keeps the caller's startDate unchanged while the copy is advanced.
	    Calendar date = (Calendar) startDate.clone();
	    long daysBetween = 0;
	    while (date.before(endDate)) {
	        date.add(Calendar.DAY_OF_MONTH, 1);
	        daysBetween++;
	    }
	    return daysBetween;
	}
	
	/**
	 * Exact, case-sensitive match on the BS month name; an unrecognised name returns 0.
	 */
	public int getNepMonthIndex(String mnth){
		int toReturn = 0;
		
		if (mnth.equals("Baishakh")){
			toReturn = 1;
		} else if (mnth.equals("Jestha")) {
			toReturn = 2;
		} else if (mnth.equals("Ashad")) {
			toReturn = 3;
		} else if (mnth.equals("Shrawan")) {
			toReturn = 4;
		} else if (mnth.equals("Bhadra")) {
			toReturn = 5;
		} else if (mnth.equals("Ashoj")) {
			toReturn = 6;
		} else if (mnth.equals("Kartik")) {
			toReturn = 7;
		} else if (mnth.equals("Mangsir")) {
			toReturn = 8;
		} else if (mnth.equals("Poush")) {
			toReturn = 9;
		} else if (mnth.equals("Magh")) {
			toReturn = 10;
		} else if (mnth.equals("Falgun")) {
			toReturn = 11;
		} else if (mnth.equals("Chaitra")) {
			toReturn = 12;
		} 
		return(toReturn);
	}

	/**
	 * Exact, case-sensitive match on the English month name; an unrecognised name returns 0.
	 */
	public int getEngMonthIndex(String mnth) {
		int toReturn = 0;
		if(mnth.equals("January")) {
			toReturn = 1;
		}else if(mnth.equals("February")) {
			toReturn = 2;
		}else if(mnth.equals("March")) {
			toReturn = 3;
		}else if(mnth.equals("April")) {
			toReturn = 4;
		}else if(mnth.equals("May")) {
			toReturn = 5;
		}else if(mnth.equals("June")) {
			toReturn = 6;
		}else if(mnth.equals("July")) {
			toReturn = 7;
		}else if(mnth.equals("August")) {
			toReturn = 8;
		}else if(mnth.equals("September")) {
			toReturn = 9;
		}else if(mnth.equals("October")) {
			toReturn = 10;
		}else if(mnth.equals("November")) {
			toReturn = 11;
		}else if(mnth.equals("December")) {
			toReturn = 12;
		}
		
		
		return toReturn;
	}
	
	/**
	 * Turns a 1-based month into the zero-based month that GregorianCalendar expects. Any value
	 * other than 1 to 11, including 0 or 13, falls to 11 (December).
	 */
	public int findMonth(int engMnth) {
		int toReturn = 0;
		
		if(engMnth == 1) {
			toReturn = 0;
		} else if(engMnth == 2) {
			toReturn = 1;
		}else if(engMnth == 3) {
			toReturn = 2;
		}else if(engMnth == 4) {
			toReturn = 3;
		}else if(engMnth == 5) {
			toReturn = 4;
		}else if(engMnth == 6) {
			toReturn = 5;
		}else if(engMnth == 7) {
			toReturn = 6;
		}else if(engMnth == 8) {
			toReturn = 7;
		}else if(engMnth == 9) {
			toReturn = 8;
		}else if(engMnth == 10) {
			toReturn = 9;
		}else if(engMnth == 11) {
			toReturn = 10;
		}else {
			toReturn  = 11;
		}
		
		return toReturn;
	}
	
	public String Convert() {
		String opString;															//Converted date has to be stored here.
		
		
		//Reference dates known in both calendars.
		int startingEngDay; int startingEngMonth; int startingEngYear;
		int startingNepDay; int startingNepMonth; int startingNepYear;
		int dayOfWeek;
		
		// Each direction starts from its own matching pair. Here 1 Baishakh 2070 pairs with 14
		// April 2013, a Sunday (weekday 1).
		if(doWhat == "BS2AD"){
			startingNepDay = 1;
			startingNepMonth = 1; 
			startingNepYear = 2070;
			startingEngDay = 14;
			startingEngMonth = 4;
			startingEngYear = 2013;
			// Weekday numbers 1 to 7 index dayOfWeekDesc, where slot 0 is blank; 1 is Sunday.
			dayOfWeek = 1; 
		} else{
			// 17 Poush 2071 pairs with 1 January 2015, a Thursday (weekday 5 in dayOfWeekDesc).
			startingNepDay = 17;
			startingNepMonth = 9; 
			startingNepYear = 2071;
			startingEngDay = 1;
			startingEngMonth = 1;
			startingEngYear = 2015;
			dayOfWeek  = 5;
		}
			
				
		// Maps each BS year to an int[13] of month lengths, with slot 0 unused so months index 1
		// to 12. A year outside 2070 to 2090 gets null from get, so the array lookup throws a
		// NullPointerException.
		Map<Integer, int[]> nepaliMap = new HashMap<Integer, int[]>();
	
		//Create the "OFFICIAL" nepali calendar for years between 2070 and 2090. 
		Integer year = 2070;
		int[] days = new int[13];
		days[1] = 31; days[2] = 31; days[3] = 31; days[4] = 32;  days[5] = 31;days[6] = 31;  days[7] = 29;  days[8] = 30;  days[9] = 30;  days[10] = 29;  days[11] = 30;  days[12] = 30;
		nepaliMap.put(year, days);
		year = 2071;
		// Each year needs a fresh array, because the map keeps the reference; refilling one array
		// would leave every year sharing the last year's lengths.
		days = new int[13];
		days[1] = 31; days[2] = 31; days[3] = 32; days[4] = 31;  days[5] = 31;days[6] = 31;  days[7] = 30;  days[8] = 29;  days[9] = 30;  days[10] = 29;  days[11] = 30;  days[12] = 30;
		nepaliMap.put(year, days);
		year = 2072;
		days = new int[13];
		days[1] = 31; days[2] = 32; days[3] = 31; days[4] = 32;  days[5] = 31;days[6] = 30;  days[7] = 30;  days[8] = 29;  days[9] = 30;  days[10] = 29;  days[11] = 30;  days[12] = 30;
		nepaliMap.put(year, days);
		year = 2073;
		days = new int[13];
		days[1] = 31; days[2] = 32; days[3] = 31; days[4] = 32;  days[5] = 31;days[6] = 30;  days[7] = 30;  days[8] = 30;  days[9] = 29;  days[10] = 29;  days[11] = 30;  days[12] = 31;
		nepaliMap.put(year, days);
		year = 2074;
		days = new int[13];
		days[1] = 31; days[2] = 31; days[3] = 31; days[4] = 32;  days[5] = 31;days[6] = 31;  days[7] = 30;  days[8] = 29;  days[9] = 30;  days[10] = 29;  days[11] = 30;  days[12] = 30;
		nepaliMap.put(year, days);
		year = 2075;
		days = new int[13];
		days[1] = 31; days[2] = 31; days[3] = 32; days[4] = 31;  days[5] = 31;days[6] = 31;  days[7] = 30;  days[8] = 29;  days[9] = 30;  days[10] = 29;  days[11] = 30;  days[12] = 30;
		nepaliMap.put(year, days);
		year = 2076;
		days = new int[13];
		days[1] = 31; days[2] = 32; days[3] = 31; days[4] = 32;  days[5] = 31;days[6] = 30;  days[7] = 30;  days[8] = 30;  days[9] = 29;  days[10] = 29;  days[11] = 30;  days[12] = 30;
		nepaliMap.put(year, days);
		year = 2077;
		days = new int[13];
		days[1] = 31; days[2] = 32; days[3] = 31; days[4] = 32;  days[5] = 31;days[6] = 30;  days[7] = 30;  days[8] = 30;  days[9] = 29;  days[10] = 30;  days[11] = 29;  days[12] = 31;
		nepaliMap.put(year, days);
		year = 2078;
		days = new int[13];
		days[1] = 31; days[2] = 31; days[3] = 31; days[4] = 32;  days[5] = 31;days[6] = 31;  days[7] = 30;  days[8] = 29;  days[9] = 30;  days[10] = 29;  days[11] = 30;  days[12] = 30;
		nepaliMap.put(year, days);
		year = 2079;
		days = new int[13];
		days[1] = 31; days[2] = 31; days[3] = 32; days[4] = 31; days[5] = 31; days[6] = 31; days[7] = 30; days[8] = 29; days[9] = 30;  days[10] = 29;  days[11] = 30;  days[12] = 30;
		nepaliMap.put(year, days);
		year = 2080;
		days = new int[13];
		days[1] = 31; days[2] = 32; days[3] = 31; days[4] = 32; days[5] = 31; days[6] = 30; days[7] = 30; days[8] = 30; days[9] = 29; days[10] = 29; days[11] = 30; days[12] = 30;
		nepaliMap.put(year, days);
		year = 2081;
		days = new int[13];
		days[1] = 31; days[2] = 31; days[3] = 32; days[4] = 32; days[5] = 31; days[6] = 30; days[7] = 30; days[8] = 30; days[9] = 29; days[10] = 30; days[11] = 30; days[12] = 30;
		nepaliMap.put(year, days);
		year = 2082;
		days = new int[13];
		days[1] = 30; days[2] = 32; days[3] = 31; days[4] = 32; days[5] = 31; days[6] = 30; days[7] = 30; days[8] = 30; days[9] = 29; days[10] = 30; days[11] = 30; days[12] = 30;
		nepaliMap.put(year, days);
		year = 2083;
		days = new int[13];
		days[1] = 31; days[2] = 31; days[3] = 32; days[4] = 31; days[5] = 31; days[6] = 30; days[7] = 30; days[8] = 30; days[9] = 29; days[10] = 30; days[11] = 30; days[12] = 30;
		nepaliMap.put(year, days);
		year = 2084;
		days = new int[13];
		days[1] = 31; days[2] = 31; days[3] = 32; days[4] = 31; days[5] = 31; days[6] = 30; days[7] = 30; days[8] = 30; days[9] = 29; days[10] = 30; days[11] = 30; days[12] = 30;
		nepaliMap.put(year, days);
		year = 2085;
		days = new int[13];
		days[1] = 31; days[2] = 32; days[3] = 31; days[4] = 32; days[5] = 30; days[6] = 31; days[7] = 30; days[8] = 30; days[9] = 29; days[10] = 30; days[11] = 30; days[12] = 30;
		nepaliMap.put(year, days);
		year = 2086;
		days = new int[13];
		days[1] = 30; days[2] = 32; days[3] = 31; days[4] = 32; days[5] = 31; days[6] = 30; days[7] = 30; days[8] = 30; days[9] = 29; days[10] = 30; days[11] = 30; days[12] = 30;
		nepaliMap.put(year, days);
		year = 2087;
		days = new int[13];
		days[1] = 31; days[2] = 31; days[3] = 32; days[4] = 31; days[5] = 31; days[6] = 31; days[7] = 30; days[8] = 30; days[9] = 29; days[10] = 30; days[11] = 30; days[12] = 30;
		nepaliMap.put(year, days);
		year = 2088;
		days = new int[13];
		days[1] = 30; days[2] = 31; days[3] = 32; days[4] = 32; days[5] = 30; days[6] = 31; days[7] = 30; days[8] = 30; days[9] = 29; days[10] = 30; days[11] = 30; days[12] = 30;
		nepaliMap.put(year, days);
		year = 2089;
		days = new int[13];
		days[1] = 30; days[2] = 32; days[3] = 31; days[4] = 32; days[5] = 31; days[6] = 30; days[7] = 30; days[8] = 30; days[9] = 29; days[10] = 30; days[11] = 30; days[12] = 30;
		nepaliMap.put(year, days);
		year = 2090;
		days = new int[13];
		days[1] = 30; days[2] = 32; days[3] = 31; days[4] = 32; days[5] = 31; days[6] = 30; days[7] = 30; days[8] = 30; days[9] = 29; days[10] = 30; days[11] = 30; days[12] = 30;
		nepaliMap.put(year, days);

		
		//This is the meat of this file.
		if(doWhat == "BS2AD"){
		
			int nepDay = inputDay; int nepMonth = inputMonth; int nepYear = inputYear;
			// Days from 1 Baishakh 2070 to the input. For 5 Ashad 2071 it is 365 for all of 2070,
			// plus 31 + 31 for Baishakh and Jestha of 2071, plus 5 - 1, giving 431.
			long totalNepDaysCount = 0;				//Keep the count of total nepali days elapsed from the starting nepali date to requested date
			int engDay = startingEngDay; int engMonth = startingEngMonth; int engYear = startingEngYear;		//The starting english date is the reference in this case!!
			
			//length of each month in an English leap/ non-leap year.
			int[] daysInMonth = new int[13];
			daysInMonth[1] = 31; daysInMonth[2] = 28; daysInMonth[3] = 31; daysInMonth[4] = 30; daysInMonth[5] = 31;
			daysInMonth[6] = 30; daysInMonth[7] = 31; daysInMonth[8] = 31; daysInMonth[9] = 30; daysInMonth[10] = 31;
			daysInMonth[11] = 30; daysInMonth[12] = 31;
			
			// Same as daysInMonth except February has 29. Slot 0 is unused in both tables.
			int[] daysInMonthOfLeapYear = new int[13];
			daysInMonthOfLeapYear[1] = 31; daysInMonthOfLeapYear[2] = 29; daysInMonthOfLeapYear[3] = 31; daysInMonthOfLeapYear[4] = 30; daysInMonthOfLeapYear[5] = 31;
			daysInMonthOfLeapYear[6] = 30; daysInMonthOfLeapYear[7] = 31; daysInMonthOfLeapYear[8] = 31; daysInMonthOfLeapYear[9] = 30; daysInMonthOfLeapYear[10] = 31;
			daysInMonthOfLeapYear[11] = 30; daysInMonthOfLeapYear[12] = 31;
			
			// Adds every full BS year before the input year.
			for(int i=startingNepYear;i<nepYear;i++){
				for(int j=1;j<=12;j++){
					totalNepDaysCount+=nepaliMap.get(i)[j];
				}
			}
			
			// Then adds the full months of the input year before the input month.
			for(int i=startingNepMonth;i<nepMonth;i++){			
					totalNepDaysCount+=nepaliMap.get(nepYear)[i];					//keep adding the days, days in each month, elapsed!
			}
			
			totalNepDaysCount += nepDay - startingNepDay;
			
			// Each pass moves the English date and the weekday forward one day. The month length
			// is read before the increment, so an overflow past the last day rolls to day 1 of the
			// next month, and past December to the next year.
			while(totalNepDaysCount != 0) {
				int totalDaysOfThisMonth;
				
				if(isLeapYear(engYear)) {
					totalDaysOfThisMonth = daysInMonthOfLeapYear[engMonth];
				}else {
					totalDaysOfThisMonth = daysInMonth[engMonth];
				}
				
				engDay = engDay + 1;
				dayOfWeek = dayOfWeek + 1;
				if(engDay > totalDaysOfThisMonth) {
					engMonth = engMonth + 1;
					engDay = 1;
					if(engMonth > 12) {
						engYear = engYear + 1;
						engMonth = 1;
					}
				}
				// Wraps Saturday (7) back to Sunday (1).
				if(dayOfWeek > 7) {
					dayOfWeek = 1;
				}
				totalNepDaysCount--;
			}			

			// engMonth is 1-based, so one is subtracted to index engMonthDesc.
			opString = "The Date in AD is:\n"+engMonthDesc[engMonth - 1]+" "+engDay+", "+engYear+" AD, "+dayOfWeekDesc[dayOfWeek]+". \n( "+engYear+"/"+engMonth+"/"+engDay+" )";
			
		}else {
			// For english dates
			int englishYr = inputYear; int englishMth = inputMonth; int englishDay = inputDay;	//Get the english date
			opString = "The Date in BS is:\n";
			int nepDayCntr = startingNepDay;
			int nepMnthCntr = startingNepMonth;
			int nepYearCntr = startingNepYear;
			// GregorianCalendar months are zero-based, so findMonth shifts both the input month
			// and the reference month down by one.
			Calendar englishDate = new GregorianCalendar(englishYr, findMonth(englishMth), englishDay);
			Calendar knownEnglishDate = new GregorianCalendar(startingEngYear ,findMonth(startingEngMonth) ,startingEngDay);
			// Days from 1 January 2015 to the input date. An input before the reference gives 0,
			// so the loop does not run and the result is the reference BS date itself.
			long daysElapsedTotal = daysBetween(knownEnglishDate, englishDate);
			int daysInIthMonth;
			
			// Steps the BS date forward one day per elapsed day. For 20 January 2015 there are 19
			// days: Poush 2071 has 30 days, so day 17 reaches 30 after 13 steps, the 14th step
			// rolls to Magh 1, and five more give 6 Magh. The weekday goes from 5 through 19 steps
			// to 3, Tuesday.
			while(daysElapsedTotal != 0) {
				// The length is read for the current month before incrementing, so the rollover
				// uses the month being left.
				daysInIthMonth = nepaliMap.get(nepYearCntr)[nepMnthCntr];
				nepDayCntr++;	
				if(nepDayCntr > daysInIthMonth) {
					nepMnthCntr = nepMnthCntr + 1;
					nepDayCntr = 1;
				}
				// This can only be true right after a month rollover past Chaitra; it moves the
				// counter to Baishakh of the next year.
				if(nepMnthCntr > 12){
					nepYearCntr++;
					nepMnthCntr = 1;
				}
				dayOfWeek++;
				if(dayOfWeek > 7) {
					dayOfWeek = 1;
				}
				daysElapsedTotal--;
			}
			//The date is found, Now, build the output for what you found.
			opString = opString+nepMonthDesc[nepMnthCntr - 1]+" "+nepDayCntr+", "+nepYearCntr+" BS, "+dayOfWeekDesc[dayOfWeek]+". \n( "+nepYearCntr+"/"+nepMnthCntr+"/"+nepDayCntr+" )";		//FORMATTED, VISUALLY PLEASING output.
			
			
		}
		// The direction-specific text, BS or AD, including the weekday name and a numeric
		// year/month/day form.
		return opString;
	}
}
