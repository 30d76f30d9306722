/*
 * Loads the native eway library when the class is first used and declares one native method that
 * takes any object and returns a String.
 */
package com.brireria.face.project;

public class FaceAuthorHandler {

    static {
       System.loadLibrary("eway");
    }

    public native String faceAuthor(Object o);


}
