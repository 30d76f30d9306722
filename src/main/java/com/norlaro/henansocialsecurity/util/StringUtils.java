package com.norlaro.henansocialsecurity.util;

import android.content.Context;

import java.util.regex.Pattern;

public class StringUtils {
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /** 6 to 15 letters and digits, at least one of each (R.string.hint_setting_pwd). */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*\\d)(?=.*[A-Za-z])[A-Za-z\\d]{6,15}$");
    private static final Pattern ID_18 = Pattern.compile("^\\d{6}(\\d{4})(\\d{2})(\\d{2})\\d{3}[\\dXx]$");
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** A mainland mobile number: 11 digits starting with 13..19. */
    public static boolean checkPhoneNum(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean checkPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    /**
     * An 18-character resident ID: a plausible birth date and the ISO 7064 MOD 11-2 check
     * character (an 'x' counts as 'X').
     */
    public static boolean isLegalId(String id) {
        if (id == null || !ID_18.matcher(id).matches()) {
            return false;
        }
        int month = Integer.parseInt(id.substring(10, 12));
        int day = Integer.parseInt(id.substring(12, 14));
        if (month < 1 || month > 12 || day < 1 || day > 31) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return ID_CHECK[sum % 11] == Character.toUpperCase(id.charAt(17));
    }

    /**
     * Masks an ID number for display: the first 6 and last 4 characters stay, every other one
     * becomes '*'. The length never changes (IdInfoActivity merges the edited text with the real
     * number position by position). Null gives "".
     */
    public static String replaceStr(String s) {
        return mask(s, 6, 4);
    }

    /**
     * Masks an account value (personal number, ID number): the first 3 and last 4 characters
     * stay, the rest become '*'. Null gives "".
     */
    public static String encryptAccountInfo(String s) {
        return mask(s, 3, 4);
    }

    /**
     * Keeps the first keep characters and masks the rest, e.g. ("张三丰", 1) gives "张**".
     * Null gives "".
     */
    public static String encryptString(String s, int keep) {
        return mask(s, keep, 0);
    }

    /**
     * Stores the chosen personal number:
     * - orginSocialNum: personalId + safetyName exactly as SwitchPersonalIdActivity rebuilds it to
     *   preselect the current record;
     * - socialNum: the personal number sent as personId/personNo;
     * - jigouNum: the institution number sent as distId.
     * A personalId of the form "personNo--distId" (the form SbbhBean.num has, which
     * CertificationActivity.saveOtherSubSocialNum splits the same way) gives both numbers; a plain
     * personalId is the personal number and leaves jigouNum empty.
     */
    public static void saveSubSocialNum(Context context, String personalId, String safetyName) {
        String personNo = personalId == null ? "" : personalId;
        String distId = "";
        if (personNo.contains("--")) {
            String[] parts = personNo.split("--");
            personNo = parts.length > 0 ? parts[0] : "";
            distId = parts.length > 1 ? parts[1] : "";
        }
        SPUtils.saveString(context, "socialNum", personNo);
        SPUtils.saveString(context, "jigouNum", distId);
        SPUtils.saveString(context, "orginSocialNum", personalId + safetyName);
    }

    private static String mask(String s, int head, int tail) {
        if (s == null) {
            return "";
        }
        int length = s.length();
        if (head + tail >= length) {
            // Too short to keep both ends: keep only the first character.
            head = Math.min(head, 1);
            tail = 0;
        }
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(i < head || i >= length - tail ? s.charAt(i) : '*');
        }
        return sb.toString();
    }
}
