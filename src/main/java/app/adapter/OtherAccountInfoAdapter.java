/*
 * Backs a list widget with one text row per SchoolInfo, showing its name, in the same row layout
 * that AccountInfoAdapter uses. The list is held by reference, and setAccounts swaps it without
 * notifying the widget, so a caller must call notifyDataSetChanged itself to redraw.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.user.SchoolInfo;
import com.ky.medical.reference.R;

import java.util.ArrayList;

public class OtherAccountInfoAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<SchoolInfo> accounts;

    public OtherAccountInfoAdapter(Context context, ArrayList<SchoolInfo> accounts) {
        this.context = context;
        this.accounts = accounts;
        this.inflater = LayoutInflater.from(this.context);
    }

    public ArrayList<SchoolInfo> getAccounts() {
        return accounts;
    }

    public void setAccounts(ArrayList<SchoolInfo> accounts) {
        this.accounts = accounts;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested until one is set.
        return accounts == null ? 0 : accounts.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        OtherAccountInfoHolder holder;
        // Each call inflates a new row against viewGroup without attaching it; the passed view is
        // replaced, not filled in.
        view = inflater.inflate(R.layout.account_user_info_list_item, viewGroup, false);
        holder = new OtherAccountInfoHolder();
        holder.setNameView((TextView) view.findViewById(R.id.us_list_item));
        view.setTag(holder);

        // i stays below getCount, so the list is non-null and the index is in range here.
        SchoolInfo account = accounts.get(i);
        holder.getNameView().setText(account.name);
        return view;
    }

    public static class OtherAccountInfoHolder {

        private TextView nameView;

        public TextView getNameView() {
            return nameView;
        }

        public void setNameView(TextView nameView) {
            this.nameView = nameView;
        }
    }


}
