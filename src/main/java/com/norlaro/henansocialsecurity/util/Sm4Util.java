package com.norlaro.henansocialsecurity.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Builds the query part that the social-service pages get after their path, e.g.
 * host + "html/x.html" + encryptSocialData("token=a&personName=张三") gives
 * host + "html/x.html?token=a&personName=%E5%BC%A0%E4%B8%89".
 *
 * No SM4 cipher is used: neither its key nor its mode appear anywhere in the app, and the pages
 * reached through AllServiceAdapter take the same parameters as a plain query. So the query is
 * kept readable: each name and value is percent-encoded (UTF-8) so the result is URL-safe, and
 * it starts with '?' because the callers append it directly to the page path
 * (ShowSocialMutualWebviewActivity then adds "&tm=").
 */
public class Sm4Util {

    public static String encryptSocialData(String query) {
        StringBuilder sb = new StringBuilder("?");
        if (query == null) {
            return sb.toString();
        }
        String[] pairs = query.split("&");
        for (int i = 0; i < pairs.length; i++) {
            if (i > 0) {
                sb.append('&');
            }
            int eq = pairs[i].indexOf('=');
            if (eq < 0) {
                sb.append(encode(pairs[i]));
            } else {
                sb.append(encode(pairs[i].substring(0, eq))).append('=').append(encode(pairs[i].substring(eq + 1)));
            }
        }
        return sb.toString();
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
