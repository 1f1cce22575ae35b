/*
 * Lets the user type a job's highlights and hands the trimmed text back to the caller; the back
 * button leaves without a result.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.admin.dongdaoz_business.R;

/**
 * 职位亮点: the highlights of a job, written as tags split by ",". Returns result 1 with "liangd".
 */
public class ZhiweiLiangdian extends Activity implements View.OnClickListener {
    private EditText etLiangdian;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhiweiliangdian);
        ((TextView) findViewById(R.id.tvTitleHomepage)).setText("职位亮点");
        etLiangdian = (EditText) findViewById(R.id.etLiangdian);
        findViewById(R.id.ibBack).setOnClickListener(this);
        findViewById(R.id.btnSave).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibBack:
                finish();
                break;
            case R.id.btnSave:
                // The text goes back trimmed but neither split nor checked, so an empty field
                // returns an empty string.
                Intent data = new Intent();
                data.putExtra("liangd", etLiangdian.getText().toString().trim());
                // Code 1, not RESULT_OK, so callers must test for 1; leaving by back gives
                // RESULT_CANCELED, since no result is set.
                setResult(1, data);
                finish();
                break;
        }
    }
}
