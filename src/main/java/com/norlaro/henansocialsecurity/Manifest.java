/*
 * Holds one custom permission name as a constant, grouped under the nested permission class.
 */
package com.norlaro.henansocialsecurity;

/**
 * 声明类，可以用这里面的常量代替字符串
 */
public final class Manifest {
    public static final class permission {
      /**
       * The value starts with the app's package name.
       */
      public static final java.lang.String JPUSH_MESSAGE = "com.norlaro.henansocialsecurity.permission.JPUSH_MESSAGE";
    }
}
