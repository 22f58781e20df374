/*
 * Presents a screen where the user writes a comment on a drug. onCreate inflates the layout, sets
 * up the header, and wires the submit button to validateContent. Other screens open it through
 * Companion.createIntent, which stores the drug id under the "drugId" extra.
 */
package com.ky.medical.reference.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DrugAddCommentActivity extends BaseActivity {
  
  @NotNull
  public static final Companion companion = new Companion(null);
  
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_drug_comment);
    setHeaderTitle("药品点评");
    setStatusBarLightMode();
    setHeaderLeftButton();
    View btnSubmit = findViewById(R.id.btnSubmit);
    Intrinsics.checkNotNullExpressionValue(btnSubmit, "findViewById(...)");
    Button button = (Button) btnSubmit;
    View etContent = findViewById(R.id.etContent);
    Intrinsics.checkNotNullExpressionValue(etContent, "findViewById(...)");
    EditText editText = (EditText) etContent;
    // The lambda captures the EditText found above, so each click reads the text as it is at that
    // moment; only the empty case is acted on.
    button.setOnClickListener(view -> {
      validateContent(editText, this, view);
    });
  }
  
  // Shows a hint when no comment text was entered
  public static final void validateContent(EditText editText, DrugAddCommentActivity activity, View view) {
    String content = editText.getText().toString();
    if (content.length() == 0) {
      activity.showToast("请输入点评内容");
    }
  }
  
  public static final class Companion {
  
    /**
     * Forwards to the no-arg constructor and ignores the marker, which is why the static companion
     * field can be built by passing null.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  
    public Companion() {}
  
    @NotNull
    public final Intent createIntent(@NotNull Context context, int drugId) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intent intent = new Intent(context, DrugAddCommentActivity.class);
      intent.putExtra("drugId", drugId);
      return intent;
    }
  }
}
