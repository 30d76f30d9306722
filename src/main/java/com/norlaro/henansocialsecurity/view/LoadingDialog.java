/*
 * Shows a loading dialog styled with R.style.MyDialog whose message is stored beforehand and
 * copied into the layout's text view once, when the dialog is created.
 */
package com.norlaro.henansocialsecurity.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.norlaro.henansocialsecurity.R;

public class LoadingDialog extends AlertDialog {

    private TextView loadingText;
    private String text_content;

    public LoadingDialog(Context context) {
        super(context, R.style.MyDialog);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_loading_dialog);
        loadingText = findViewById(R.id.loading_text);
        initData();
    }

    private void initData(){
        loadingText.setText(text_content);
    }

    /**
     * This only stores the text, and it reaches the view in onCreate. Call it before the dialog is
     * first shown, because later calls are not displayed.
     */
    public void setLoadingText(String text_content){
        this.text_content=text_content;
    }
}
