package com.drarilin.shop.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The input checks the screens run before they send anything. */
public class UtilsTest {

    @Test
    public void phoneNumbers() {
        assertTrue(Utils.isMobileNO("13800000001"));
        assertFalse(Utils.isMobileNO("12800000001"));
        assertFalse(Utils.isMobileNO("1380000000"));
        assertFalse(Utils.isMobileNO("138 0000 0001"));
        assertTrue(Utils.isFixedPhone("010-12345678"));
        assertTrue(Utils.isFixedPhone("057112345678"));
        assertFalse(Utils.isFixedPhone("12345678"));
    }

    @Test
    public void passwordIsSentAsLowerCaseMd5() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", Utils.MD5Small("123456"));
    }

    @Test
    public void amountsAndDates() {
        assertTrue(Utils.isOnlyPointNumber("12.345"));
        assertFalse(Utils.isOnlyPointNumber("12.3456"));
        assertTrue(Utils.isNumeric("12"));
        assertFalse(Utils.isNumeric("12月"));
        assertEquals(1, Utils.compare_date("2026-12-15", "2026-12-01"));
        assertEquals(-1, Utils.compare_date("2026-01-15", "2026-12-01"));
    }
}
