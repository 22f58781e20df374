/*
 * Shows a RecyclerView of saved drug-interaction checks and lets the user open or delete each one.
 * The list passed to the constructor is held by reference, so clearItems and deletions change the
 * caller's list too. Binding fills a row with the drug names and grade. It wires a tap to the
 * listener and the delete icon to the cache store, which is fetched from CacheDatabase the first
 * time a row binds if none was set.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import database.CacheDatabase;
import com.ky.medical.reference.R;
import com.ky.medical.reference.db.bean.expand.DrugDrugCheck;
import cyvovik.UserCacheStore;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class DrugInteractionAdapter extends RecyclerView.Adapter<DrugInteractionAdapter.ViewHolder> {
   @NotNull
   public final  List<DrugDrugCheck> checkList ;
   @NotNull
   public final Context context;
   @Nullable
   public OnItemActionListener<DrugDrugCheck> listener;
   /**
    * Store that removes history entries; if setChecker is never called, it is filled in during the
    * first onBindViewHolder.
    */
   @Nullable
   public UserCacheStore  checker;
   /**
    * Passed with each history deletion alongside the entry's generalIds.
    */
   public final int ownerId;
   public final void setChecker(@Nullable UserCacheStore checker) {
      this.checker = checker;
   }


   public final void setListener(@Nullable OnItemActionListener<DrugDrugCheck> listener) {
      this.listener = listener;
   }


   public final void setItemListener(@NotNull OnItemActionListener<DrugDrugCheck> listener) {
      this.listener = listener;
   }


   /**
    * Empties the shared list in place and redraws all rows.
    */
   public final void clearItems() {
      this.checkList.clear();
      notifyDataSetChanged();
   }


   @Override
   public int getItemCount() {
      return this.checkList.size();
   }


   @Override
   public int getItemViewType(int position) {
      return super.getItemViewType(position);
   }

   @Nullable
   public final UserCacheStore getChecker() {
      return this.checker;
   }


   @Nullable
   public final OnItemActionListener<DrugDrugCheck> getListener() {
      return this.listener;
   }


   @Override
   public void onBindViewHolder( @NotNull DrugInteractionAdapter.ViewHolder holder, final int position) {
      final DrugDrugCheck item = this.checkList.get(position);
      String drugOneName = item.dgDrugOneName;
      // Row text is the combined names, plus the grade in parentheses when it is non-empty: names
      // "A + B" with grade "X" show as "A + B (X)".
      holder.getNameText().setText(item.dgDrugNames);
      if(this.checker == null) {
         this.checker = CacheDatabase.getUserCacheStore(this.context);
      }

      if(!TextUtils.isEmpty(item.dgGrade))  {
         holder.getNameText().append(" (" + item.dgGrade + ')');
      }

      // The listener is read at click time, so one set after binding still receives taps; the
      // position passed is the one captured at bind time.
      holder.itemView.setOnClickListener(view -> {
         OnItemActionListener<DrugDrugCheck> currentListener = DrugInteractionAdapter.this.listener;
         if(currentListener != null) {
            currentListener.onItemAction(item, position);
         }});

      holder.getDeleteImage().setOnClickListener(view -> {
         Boolean deleted;
         UserCacheStore currentChecker = DrugInteractionAdapter.this.checker;
         if(currentChecker != null) {
            // Deletes by the entry's generalIds and this adapter's ownerId; the row is removed
            // from the list only when the store reports success.
            deleted = currentChecker.deleteInteractionHistory(item.generalIds,DrugInteractionAdapter.this.ownerId);
         } else {
            deleted = null;
         }

         if(deleted) {
            // remove(Object) drops the first element equal to item, then the whole list is redrawn
            // because later positions shift.
            DrugInteractionAdapter.this.checkList.remove(item);
            DrugInteractionAdapter.this.notifyDataSetChanged();
         }

      });
   }


   @Override
   @NotNull
   public DrugInteractionAdapter.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      View itemView = LayoutInflater.from(this.context).inflate( R.layout.item_drug_interaction_history, parent, false);
      return new DrugInteractionAdapter.ViewHolder(itemView);
   }

   public DrugInteractionAdapter(@NotNull Context context,int ownerId, @NotNull List<DrugDrugCheck> beans) {
      super();
      this.context = context;
      this.ownerId = ownerId;
      this.checkList = beans;
   }
   public final class ViewHolder extends RecyclerView.ViewHolder  {
      @NotNull
      public TextView nameText;
      @NotNull
      public ImageView deleteImage;

      @NotNull
      public final ImageView getDeleteImage() {
         return this.deleteImage;
      }

      public final void setDeleteImage(@NotNull ImageView deleteImage) {
         this.deleteImage = deleteImage;
      }

      @NotNull
      public final TextView getNameText() {
         return this.nameText;
      }

      public final void setNameText(@NotNull TextView nameText) {
         this.nameText = nameText;
      }

      /**
       * Looks up the name text and delete icon once per holder, so binding does not search the
       * view tree again.
       */
      public ViewHolder(@NotNull View itemView) {
          super(itemView);
         View view = itemView.findViewById(R.id.text_names);
         this.nameText = (TextView)view;
         view = itemView.findViewById(R.id.search_item_delete_img);
         this.deleteImage = (ImageView)view;
      }



   }}
