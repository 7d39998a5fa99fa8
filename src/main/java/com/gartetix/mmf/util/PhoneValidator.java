/*
 * A null phone is rejected, and String.matches requires the whole string to fit the pattern.
 */
package com.gartetix.mmf.util;

/**
 * 手机号校验: 11位, 以13-19开头
 */
public final class PhoneValidator {

    public static boolean isValidPhone(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
