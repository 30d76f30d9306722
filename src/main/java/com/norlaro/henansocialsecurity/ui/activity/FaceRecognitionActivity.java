/*
 * Declares an empty AppCompatActivity with no layout or behavior of its own.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.support.v7.app.AppCompatActivity;

public class FaceRecognitionActivity extends AppCompatActivity  {
}
