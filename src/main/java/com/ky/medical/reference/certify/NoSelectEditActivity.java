/*
 * Shows a single text field for entering a unit or school name. The int "type" extra selects the
 * header title, and the header's left and right views get back and save listeners bound to this
 * activity.
 */
package com.ky.medical.reference.certify;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.model.UserInfo;

/**
 * 认证或基本信息编辑 - 单位，学校编辑页
 *
 */
public class NoSelectEditActivity extends BaseActivity {

    EditText inputEdit;
    int type;
    String hint;
    UserInfo user;
    
    /**
     * These values match the type codes that SelectActivity uses for unit regions (2) and school
     * regions (7).
     */
    private final int unitType = 2;
    private final int schoolType = 7;
    
    private TextView rightHeaderText;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_no_select_edit);
        context = this;
        Intent intent = getIntent();
        if (intent != null) {
            // The default Integer.MAX_VALUE matches neither case, so the title is then never set.
            type = intent.getIntExtra("type", Integer.MAX_VALUE);
            Bundle bundle = intent.getExtras();
            user = (UserInfo)bundle.getSerializable("dorvebex_user");
        }
        
        initViews();
        inputEdit = (EditText)this.findViewById(R.id.edit);
        initHeader();
        
        switch (type) {
            case unitType:
                setHeaderTitle("单位");
                hint = "请输入单位";
            break;
            case schoolType:
                setHeaderTitle("学校");
                hint = "请输入学校"; 
            break;
        }
    }
    
    @Override
    protected final void initHeader() {
        ImageView imageView = (ImageView) findViewById(R.id.account_user_info_edit_header_left);
        if (imageView != null) {
            imageView.setOnClickListener(new NoSelectEditBackClickListener(this));
        }
        rightHeaderText = (TextView) findViewById(R.id.account_user_info_edit_header_right);
        if (rightHeaderText != null) {
            rightHeaderText.setOnClickListener(new NoSelectEditSaveClickListener(this));;
        }
    }
    
    @Override
    protected final void setHeaderTitle(String str) {
        TextView textView = (TextView) findViewById(R.id.account_user_info_edit_header_title);
        if (textView != null) {
            textView.setText(str);
        }
    }
}
