/*
 * Stand-in for the com.migo.calendar library's DataValidator (not served by any registry here).
 */
package com.migo.calendar.utils;

public class DataValidator {

    /** A mainland China mobile number: 11 digits, starting 13 to 19. */
    public static boolean isValidMobile(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }
}
