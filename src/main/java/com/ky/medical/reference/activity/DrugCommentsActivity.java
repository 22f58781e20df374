/*
 * Lists user comments for one drug in a recycler view and offers a way to add one. onCreate reads
 * the drug id from the intent and attaches a CommentAdapter whose row count comes from the
 * comments list. It also enables load-more with a listener whose callbacks are empty, and wraps
 * the list in a LoadingManager. It then switches straight to the empty state, whose view is set up
 * to invite a comment; its button opens DrugAddCommentActivity for the same drug id.
 */
package com.ky.medical.reference.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.loading.LoadingCallback;
import app.loading.LoadingManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.bean.DrugComment;
import com.ky.medical.reference.common.widget.view.CircleImageView;
import com.ky.medical.reference.view.AppRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DrugCommentsActivity extends BaseActivity {
  
  @NotNull
  public static final Companion companion = new Companion(null);
  @NotNull
  public final List<DrugComment> comments = new ArrayList<>();
  /**
   * Set from the "drugId" extra in onCreate (0 when absent) and read again when the add-comment
   * button is clicked.
   */
  public int drugId;
  public AppRecyclerView recyclerView;
  public CommentAdapter mAdapter;
  public LoadingManager layoutManager;
  
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_drug_comments);
    setHeaderLeftButton();
    setHeaderTitle("药品点评");
    View recyclerView = findViewById(R.id.recyclerView);
    Intrinsics.checkNotNullExpressionValue(recyclerView, "findViewById(...)");
    this.recyclerView = (AppRecyclerView) recyclerView;
    drugId = getIntent().getIntExtra("drugId", 0);
    mAdapter = new CommentAdapter();
    AppRecyclerView appRecyclerView = this.recyclerView;
    // Each of these checks throws only if recyclerView were still null; it is assigned just above,
    // so the checks pass here.
    if (appRecyclerView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
      appRecyclerView = null;
    }
    CommentAdapter commentAdapter = mAdapter;
    if (commentAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
      commentAdapter = null;
    }
    appRecyclerView.setAdapter(commentAdapter);
    AppRecyclerView appRecyclerView2 = this.recyclerView;
    if (appRecyclerView2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
      appRecyclerView2 = null;
    }
    // Load-more is switched on, and the listener set next handles both refresh and load-more with
    // empty methods.
    appRecyclerView2.setLoadingMoreEnabled(true);
    AppRecyclerView appRecyclerView3 = this.recyclerView;
    if (appRecyclerView3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
      appRecyclerView3 = null;
    }
    appRecyclerView3.setLoadingListener(new DrugCommentsActivity$LoadingListener());
    AppRecyclerView appRecyclerView4 = this.recyclerView;
    if (appRecyclerView4 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
      appRecyclerView4 = null;
    }
    LoadingManager create = LoadingManager.create(appRecyclerView4, new LoadingCallback() {
      @Override
      public void onRetryClick(View view) {
      }
      
      @Override
      public void onEmptyClick(@Nullable View view) {
        // Throws if the callback is handed a null view, so the empty view must exist whenever this
        // runs.
        Intrinsics.checkNotNull(view);
        ImageView imageView = (ImageView) view.findViewById(R.id.image_no_data);
        TextView textView = (TextView) view.findViewById(R.id.text_hint);
        TextView textView2 = (TextView) view.findViewById(R.id.submit);
        imageView.setImageResource(R.mipmap.ic_check_hint);
        textView.setText("本药品未收录相关用药点评\n欢迎提交用药点评");
        textView2.setText("我来分享心得");
        // The click goes through openAddComment, which reads drugId from the activity at click
        // time rather than at setup.
        textView2.setOnClickListener(v -> openAddComment(DrugCommentsActivity.this, v));
      }
      
      public static final void openAddComment(DrugCommentsActivity drugCommentsActivity, View view) {
        Context context = drugCommentsActivity.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // Builds the intent with DrugAddCommentActivity's companion, so the drug id travels under
        // the "drugId" extra.
        drugCommentsActivity.startActivity(DrugAddCommentActivity.companion.createIntent(context, drugCommentsActivity.drugId));
      }
    });
    Intrinsics.checkNotNullExpressionValue(create, "generate(...)");
    layoutManager = create;
    // create has already passed the non-null check above, so this branch does not throw. showEmpty
    // then displays the empty state right after setup.
    if (create == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mLayoutMgr");
      create = null;
    }
    create.showEmpty();
  }
  
  /**
   * An inner, non-static class, so it can read the activity's comments list and layout inflater.
   */
  public final class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {
    
    @Override
    @NotNull
    public CommentViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // Inflated against parent without attaching, because RecyclerView attaches the row itself.
      View inflate = getLayoutInflater().inflate(R.layout.item_drug_comment, parent, false);
      Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
      return new CommentViewHolder(inflate);
    }
    
    @Override
    public void onBindViewHolder(@NotNull CommentViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
    }
    
    @Override
    public int getItemCount() {
      // Reads the live list size, so the count matches whatever comments holds when the recycler
      // view asks.
      return comments.size();
    }
    
    
    /**
     * Looks up the four row views once per inflated row. Each lookup throws if item_drug_comment
     * lacks the id, so the layout must provide icAvatar, txtName, txtDate and txtContent.
     */
    public final class CommentViewHolder extends RecyclerView.ViewHolder {
      @NotNull
      public final CircleImageView avatarView;
      @NotNull
      public final TextView nameView;
      @NotNull
      public final TextView dateView;
      @NotNull
      public final TextView contentView;
  
      public CommentViewHolder(@NotNull View itemView) {
        super(itemView);
        View icAvatar = itemView.findViewById(R.id.icAvatar);
        Intrinsics.checkNotNullExpressionValue(icAvatar, "findViewById(...)");
        avatarView = (CircleImageView) icAvatar;
        View txtName = itemView.findViewById(R.id.txtName);
        Intrinsics.checkNotNullExpressionValue(txtName, "findViewById(...)");
        nameView = (TextView) txtName;
        View txtDate = itemView.findViewById(R.id.txtDate);
        Intrinsics.checkNotNullExpressionValue(txtDate, "findViewById(...)");
        dateView = (TextView) txtDate;
        View txtContent = itemView.findViewById(R.id.txtContent);
        Intrinsics.checkNotNullExpressionValue(txtContent, "findViewById(...)");
        contentView = (TextView) txtContent;
      }
      
      @NotNull
      public final CircleImageView getAvatarView() {
        return avatarView;
      }
      
      @NotNull
      public final TextView getContentView() {
        return contentView;
      }
      
      @NotNull
      public final TextView getDateView() {
        return dateView;
      }
      
      @NotNull
      public final TextView getNameView() {
        return nameView;
      }
    }
  }
  
  public static final class Companion {
  
    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  
    public Companion() {}
  
    @NotNull
    public final Intent createIntent(@NotNull Context context, int drugId) {
      Intrinsics.checkNotNullParameter(context, "context");
      // onCreate reads this extra with a default of 0, so callers must use this method or the same
      // key to pass a real id.
      Intent intent = new Intent(context, DrugCommentsActivity.class);
      intent.putExtra("drugId", drugId);
      return intent;
    }
  }
}
