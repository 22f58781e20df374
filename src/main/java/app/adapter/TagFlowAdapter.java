/*
 * Base for adapters that feed a TagFlowContainer: subclasses build a View per item and map each
 * item to a selection key of type S. Selection is kept twice, as a single selected key and as the
 * selectedItems set, and setSelected does not link them. Only deselectCurrent touches both,
 * removing the single key from the set. notifyChanged calls the change listener if one is set.
 */
package app.adapter;

import android.view.View;

import com.ky.medical.reference.view.TagFlowContainer;

import java.util.HashSet;
import java.util.List;

public abstract  class TagFlowAdapter  < T ,  S>  {
   public  List <T >  items;
   public   S   selected;
   public HashSet<S> selectedItems = new HashSet<S>();
   public ChangeListener changeListener;

   public abstract View createView(final TagFlowContainer tagFlowContainer, final T t, final int i);

   /**
    * The key used to test and store selection; keys are compared with equals and hashCode, since
    * the set is a HashSet.
    */
   public abstract S getValue(T item , int pos);

   public int getItemCount() {
      return items == null ? 0 : items.size();
   }

   public TagFlowAdapter(){

   }
   public TagFlowAdapter(List<T> items){
      this.items =  items;
   }
   public TagFlowAdapter(List<T> items ,   S selected){
         this.items =  items;
         setSelected(selected);
   }
   public TagFlowAdapter(List<T> items ,   S... mSelectedItems){
      this.items =  items;
      addSelected(mSelectedItems);
   }

   public TagFlowAdapter(List<T> items ,    S selected , S... mSelectedItems){
      this.items =  items;
      setSelected(selected);
      addSelected(mSelectedItems);
   }
   public T getItem(int pos) {
      return items.get(pos);
   }

   /**
    * The set ignores duplicates, and removeSelected ignores keys that are not present.
    */
   public void addSelected(S... items) {
      for (S i : items) {
         selectedItems.add(i);
      }
   }

   public S getSelected() {
      return selected;
   }

   public void removeSelected(S... items) {
      for (S i : items) {
         selectedItems.remove(i);
      }
   }
   public boolean deselect(S item) {
      return selectedItems.remove(item);
   }

   public void deselectCurrent(){
      // The single selected key stays set after this; only its membership in the set is removed.
      if (null!=selected && containsSelected(selected)){
         selectedItems.remove(selected);
      }
   }
   public void clearSelected() {
      selectedItems.clear();
   }
   public boolean containsSelected( S t){
      return selectedItems.contains(t);
   }
   /**
    * Returns the live set, raw-typed, so changes made by the caller change this adapter's
    * selection.
    */
   public HashSet getSelectedItems() {
      return selectedItems;
   }

   public List<T> getItems() {
      return items;
   }


   public boolean isSelected(S t) {
      return selectedItems.contains(t);
   }

   public void notifyChanged() {
      if (changeListener != null) {
         changeListener.onChanged();
      }
   }

   public void setChangeListener(ChangeListener changeListener) {
      this.changeListener = changeListener;
   }

    /**
     * Replaces the set by reference, so the adapter and the caller then share it.
     */
    public void  setSelectedItems(HashSet<S> selectedItems){
         this.selectedItems = selectedItems;
    }
    public void   setSelected(S selected){
       this.selected = selected;
    }
   public interface ChangeListener {
      void onChanged();
   }

}
